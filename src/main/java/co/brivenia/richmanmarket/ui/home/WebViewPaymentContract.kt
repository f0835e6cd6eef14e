/*
 * Declares the contract between the web-view payment screen's fragment, presenter and hosting
 * activity. The fragment only initialises its web view. The presenter receives a context, a
 * network flag and an optional bundle in subscribe. It then asks the activity to navigate, open
 * card payment, show loading or errors, and adjust the toolbar.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle

interface WebViewPaymentContract {

    interface View : BaseContract.View {

        fun initWebView()

    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {

        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: WebViewPaymentFragmentBundle?)

        fun setGoToBackDescriptionPackageFragment()

        fun setGoToPackageFragment()

        /**
         * The three nullable strings match ActivityView.openCardPayment, so an implementation can
         * pass them through unchanged.
         */
        fun openCardPayment(tokenGetWay: String?, cardNumber: String?, expirationDate: String?)

        fun showLoading(status: String)

        fun hideLoading()

        fun showError(error: String)

        fun showNoConnectionError()

    }

    interface ActivityView : BaseContract.ViewActivity {

        fun goToBackDescriptionPackageFragment()

        fun goToPackageFragment()

        fun openCardPayment(tokenGetWay: String?, cardNumber: String?, expirationDate: String?)

        fun showLoading(status: String)

        fun hideLoading()

        fun showError(error: String)

        /**
         * A toast is offered only on ActivityView, with no matching Presenter method.
         */
        fun showToast(error: String)

        fun showNoConnectionError()

        fun hideBtnLogin()

        fun changeTextTitle(text: String)

        fun hideMenuBottomBar()

        fun hideButtonBack()

        fun showButtonCancel()

        fun hideButtonEdit()

        fun hideButtonSell()

        /**
         * Receives the message to show when the session has ended.
         */
        fun sessionExpire(massage: String)

    }

}
