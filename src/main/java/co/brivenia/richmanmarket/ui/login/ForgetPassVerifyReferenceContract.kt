/*
 * Declares the contracts for the reference-verification step. View only needs bindView.
 * ActivityView is the host activity's surface for title, back button, loading, errors, toasts and
 * navigation to the forgot-password fragment. Presenter, scoped @PerActivity, sends the reference
 * request with the email carried over from the previous step. subscribe receives
 * ForgetPassVerifyRefenceFragmentBundle, which the email screen's presenter builds from the
 * entered address.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordReferenceRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle

interface ForgetPassVerifyReferenceContract {

    interface View : BaseContract.View{
        fun bindView()
    }
    interface ActivityView : BaseContract.ViewActivity{
        fun changeTextTitle(text: String)
        fun goToForgetPassFragment(dataObj: ForgetPassFragmentBundle?)
        fun hideLoading()
        fun showButtonBack()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun showToast(error: String)
    }
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS>{
        fun hideLoading()
        /**
         * email is passed alongside the request model so that the next bundle can carry it
         * forward.
         */
        fun requestForgetPassVerifyReferenceApi(dataModel: ForgetPasswordReferenceRequestModel, email: String)
        fun setTextTitleToForgetPasswordVerifyEmail(text: String)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataModel: ForgetPassVerifyRefenceFragmentBundle?)
    }

}
