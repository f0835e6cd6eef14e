/*
 * Declares the contract for the change-password screen. It covers the presenter, the fragment view
 * it binds, and the activity view that handles loading, errors, navigation and toolbar controls.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordRequestModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password.UpdateNewPasswordRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle

interface ChangePassContract {

    @PerActivity
    interface Presenter<V : View, VS: ActivityView> : BaseContract.Presenter<V,VS>{
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj : ChangePassFragmentBundle?)
        fun showError(error : String)
        fun hideLoading()
        fun showLoading(status : String)
        fun showNoConnectionError()
        /**
         * Takes the new password alongside the old-password check model, and that model may be
         * null.
         */
        fun requestCheckOldPasswordApi(header :Map<String, String>, model: CheckOldPasswordRequestModel?, newPassword : String)
        fun requestUpdateNewPasswordApi(header : Map<String, String>, model: UpdateNewPasswordRequestModel?)
    }

    interface View : BaseContract.View {
        fun bindView()
    }

    /**
     * Activity-level calls are kept apart from View, so one presenter can steer both the fragment
     * and the activity's bottom bar, title, buttons and session expiry.
     */
    interface ActivityView : BaseContract.ViewActivity {
        fun showError(error : String)
        fun hideMenuBottomBar()
        fun hideButtonEdit()
        fun hideButtonSell()
        fun showButtonBack()
        fun hideLoading()
        fun showLoading(status : String)
        fun hideBtnLogin()
        fun showNoConnectionError()
        fun changeTextTitle(text : String)
        fun setGoBackToProfileFragment()
        fun showToast(error: String)
        fun sessionExpire(massage : String)
    }
}
