/*
 * Declares the MVP contract for the email-entry step of registration. View holds the fragment
 * callbacks, and ActivityView holds what the hosting activity must serve, such as loading, errors,
 * toasts and the move to the OTP step. Presenter takes requests from the fragment and relays UI
 * changes to both views.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import co.brivenia.richmanmarket.data.model.register.verifyemail.VerifyEmailRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.RegisterOTPEmailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle

interface RegisterVerifyEmailContract {
    interface View : BaseContract.View {
        fun bindView()
        fun showVerified(error : String)
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun changeTextTitle(text: String)
        fun goToRegisterOTPEmailFragment(dataObj: RegisterOTPEmailFragmentBundle?)
        fun hideLoading()
        fun showButtonBack()
        fun showError(error : String)
        fun showLoading(status : String)
        fun showNoConnectionError()
        fun showToast(error : String)
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun hideLoading()
        fun requestVerifyEmail(dataModel: VerifyEmailRequestModel)
        fun setTextTitleToRegister(text: String)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        /**
         * Takes the context, the current connectivity state and the fragment's argument bundle,
         * which may be null.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataModel: RegisterVerifyEmailFragmentBundle?)
    }
}
