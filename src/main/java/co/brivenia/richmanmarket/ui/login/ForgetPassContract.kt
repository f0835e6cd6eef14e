/*
 * Contract for the forgot-password screen, its presenter and the hosting login activity. The
 * fragment calls subscribe with context, network state and its bundle. The presenter handles the
 * update request and sends loading, error and navigation calls to ActivityView.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.data.model.login.forget_password.UpdateForgetPasswordRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassFragmentBundle

interface ForgetPassContract {
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun hideLoading()
        /**
         * The model is nullable, and the interface defines no handling for null.
         */
        fun requestUpdateForgetPasswordApi(model: UpdateForgetPasswordRequestModel?)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        /**
         * It receives the same context, network flag and bundle arguments as the other
         * login-screen presenters.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ForgetPassFragmentBundle?)
    }

    interface View : BaseContract.View {
        /**
         * The presenter calls this so the fragment can set up its views.
         */
        fun bindView()
    }

    interface ActivityView : BaseContract.ViewActivity {
        /**
         * Navigates from the forgot-password screen back to the login fragment.
         */
        fun goToBackLoginFragment()
        fun hideLoading()
        fun showButtonBack()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun showToast(error: String)
    }
}
