/*
 * Declares the contact-us screen's contract. View is implemented by the fragment. ActivityView
 * covers the host activity's bars, buttons, title and loading, error and toast feedback. The
 * Presenter is started by subscribe with a context, a network flag and an optional bundle, and
 * sends the contact request with header values.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.contact.ContactUsRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ContactUsFragmentBundle

interface ContactUsContract {
    interface View : BaseContract.View {
        fun bindView()
        fun backToAccount()
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun hideMenuBottomBar()
        fun hideBtnLogin()
        fun showButtonBack()
        fun hideButtonEdit()
        fun hideButtonSell()
        fun changeTextTitle(text: String)
        fun showSuccess(text: String)
        fun showToast(error: String)
        fun hideLoading()
        fun showLoading(status: String)
        fun showError(error: String)

        fun showNoConnectionError()

        fun sessionExpire(massage: String)
    }

    /**
     * The presenter interface carries the project's PerActivity scope annotation.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun subscribe(
            context: Context,
            isNetworkAvailable: Boolean,
            dataObj: ContactUsFragmentBundle?
        )

        /**
         * The request model is non-null, so the caller must build it before calling.
         */
        fun requestContactUsApi(
            header: MutableMap<String, String>,
            model: ContactUsRequestModel
        )

        fun hideLoading()

        fun showLoading(status: String)

        fun showError(error: String)

        fun showNoConnectionError()
    }
}
