/*
 * Declares the contract for the email-verification step of a password reset. The fragment View
 * only binds its widgets. The Presenter receives the context, network flag and the screen's bundle
 * in subscribe, and sends a question request together with an email. The ActivityView provides the
 * title, loading, error, toast and back-button display, and moves on to the reference-verification
 * step with its own bundle.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordQuestionRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle

interface ForgetPassVerifyEmailContract {
    interface View : BaseContract.View {
        fun bindView()
    }

    @PerActivity
    interface Presenter<V: View, VS:ActivityView>: BaseContract.Presenter<V, VS> {
        fun hideLoading()
        /**
         * The email is passed beside the request model rather than read from it.
         */
        fun requestForgetPassVerifyEmail(dataModel: ForgetPasswordQuestionRequestModel, email: String)
        fun setTextTitleToForgetPasswordVerifyEmail(text: String)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun subscribe(
            context: Context,
            isNetworkAvailable: Boolean,
            dataModel: ForgetPassVerifyEmailFragmentBundle?
        )
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun changeTextTitle(text: String)
        /**
         * The bundle for the next step may be null.
         */
        fun goToForgetPassVerifyReferenceFragment(dataObj: ForgetPassVerifyRefenceFragmentBundle?)
        fun hideLoading()
        fun showButtonBack()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun showToast(error: String)
    }
}
