/*
 * Declares the MVP contract for the email OTP step. The fragment view binds itself and receives
 * the response from a resend. The activity view handles loading, messages, the title, the back
 * button, the over-limit notice and navigation to registration detail. The per-activity presenter
 * takes the context, network flag and bundle in subscribe, and exposes the verify and resend
 * requests.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPResponseModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.VerifyOTPRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterOTPEmailFragmentBundle

interface RegisterOTPEmailContract {

    interface View : BaseContract.View {
        fun bindView()
        fun updateNewRef(resendResponseData: ResendOTPResponseModel)
    }

    interface ActivityView : BaseContract.ViewActivity {
        /**
         * The bundle is nullable, so navigation may happen without carrying data forward.
         */
        fun goToRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?)
        fun showLoading(status: String)
        fun showSuccess(text: String)
        fun showNoConnectionError()
        fun showError(error: String)
        fun hideLoading()
        fun showButtonBack()
        fun showToast(error: String)
        fun changeTextTitle(text: String)
        fun overLimitResendOTP()
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView>: BaseContract.Presenter<V,VS> {
        /**
         * A null bundle is accepted.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: RegisterOTPEmailFragmentBundle?)
        fun showLoading(status: String)
        fun showSuccess(text: String)
        fun showNoConnectionError()
        fun showError(error: String)
        fun hideLoading()
        fun requestVerifyOTP(dataModel: VerifyOTPRequestModel)
        fun requestResendOTP(dataModel: ResendOTPRequestModel)
        fun setTextTitleToRegister(text: String)
        fun overLimitResendOTP()
    }
}
