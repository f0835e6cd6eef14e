/*
 * Drives the payment web-view screen by passing loading, error, connectivity and navigation
 * requests on to the hosting activity view. subscribe is the entry point. It stores the context,
 * bundle and network flag, and sets the activity's toolbar and bars up for payment. Only after
 * that does it ask the fragment view to build its web view.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WebViewPaymentPresenter<V : WebViewPaymentContract.View, VS : WebViewPaymentContract.ActivityView>
@Inject constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager) :
    BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
    WebViewPaymentContract.Presenter<V, VS> {


    /**
     * Assigned only in subscribe, so it is null before that call and can stay null because the
     * bundle argument is nullable.
     */
    private var dataObj: WebViewPaymentFragmentBundle? = null
    private var isNetworkAvailable = false
    private val TAG = WebViewPaymentPresenter::class.java.canonicalName
    private var mContext: Context? = null


    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    /**
     * Token, card number and expiry date are handed on exactly as received, nulls included, with
     * no checks in this presenter.
     */
    override fun openCardPayment(tokenGetWay: String?, cardNumber: String?, expirationDate: String?) {
        getViewActivity().openCardPayment(tokenGetWay, cardNumber, expirationDate)
    }

    override fun setGoToBackDescriptionPackageFragment() {
        getViewActivity().goToBackDescriptionPackageFragment()
    }

    override fun setGoToPackageFragment() {
        getViewActivity().goToPackageFragment()
    }

    override fun showError(error: String) {
        getViewActivity().showError(error)
    }

    override fun showLoading(status: String) {
        getViewActivity().showLoading(status)
    }

    override fun showNoConnectionError() {
        getViewActivity().showNoConnectionError()
    }

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: WebViewPaymentFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        // All toolbar changes run before initWebView below, so cancel is shown, the title reads
        // payment, and back, login, edit and sell are hidden before the fragment builds its web
        // view.
        getViewActivity().showButtonCancel()
        getViewActivity().hideMenuBottomBar()
        getViewActivity().hideBtnLogin()
        getViewActivity().hideButtonEdit()
        getViewActivity().hideButtonSell()
        getViewActivity().changeTextTitle(context.getString(R.string.text_payment))
        getViewActivity().hideButtonBack()
        getView().initWebView()
    }


}
