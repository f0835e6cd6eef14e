/*
 * Shows a payment gateway page in a WebView and reads the gateway's result out of the page markup.
 * After each page load, onPageFinished runs a script that hands the whole document to
 * MyJavaScriptInterface.showHTML. That method parses res_desc and calls onTransactionSuccess or
 * onTransactionFailed on this fragment. Success asks the presenter to navigate on. Failure hides
 * the WebView and shows a dialog tagged TAG_PAYMENT_FAILED, whose positive button sends the user
 * back. dataObj, which carries the gateway URL, comes from the arguments on first creation and
 * from saved state afterwards.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.customviewtab.CustomTabActivityHelper
import co.brivenia.richmanmarket.utils.customviewtab.WebviewFallback

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.interfaces.AmericanExpressListener
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.ConfigurationListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.interfaces.UnionPayListener
import com.braintreepayments.api.models.AmericanExpressRewardsBalance
import com.braintreepayments.api.models.Configuration
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.UnionPayCapabilities
import com.braintreepayments.cardform.OnCardFormFieldFocusedListener
import com.braintreepayments.cardform.OnCardFormSubmitListener
import com.braintreepayments.cardform.utils.CardType
import com.braintreepayments.cardform.view.CardEditText
import com.braintreepayments.cardform.view.CardForm
import com.braintreepayments.cardform.view.SupportedCardTypesView
import com.evernote.android.state.State

import im.delight.android.webview.AdvancedWebView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Acts as the presenter's view, the JavaScript bridge's TransactionListener, the dialogs' listener
 * and the AdvancedWebView listener, so all of their events come back into this one instance.
 */
class WebViewPaymentFragment : BaseFragment(), AlertDialogStyleAppHandler.OnDialogListener,
    TransactionListener, WebViewPaymentContract.View, CustomTabActivityHelper.CustomTabFallback,
    AmericanExpressListener, BraintreeCancelListener, BraintreeErrorListener,
    ConfigurationListener, PaymentMethodNonceCreatedListener, UnionPayListener, OnCardFormFieldFocusedListener, OnCardFormSubmitListener, CardEditText.OnCardTypeChangedListener, AdvancedWebView.Listener{

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var mPresenter: WebViewPaymentContract.Presenter<WebViewPaymentContract.View,
                                   WebViewPaymentContract.ActivityView>

    /**
     * Holds the gateway URL at dataModelBuyPackagesResponse.urlGateway; the generated state saver
     * stores it under "DataObj" so it survives recreation.
     */
    @State
    var dataObj: WebViewPaymentFragmentBundle? = null

    private var mWebView: AdvancedWebView? = null
    private var webSettings: WebSettings? = null

    private var mCustomTabActivityHelper: CustomTabActivityHelper? = null
    /**
     * Passed to setCurrentView in onCreate.
     */
    private val TAG_FRAGMENT = WebViewPaymentFragment::class.java.canonicalName

    private var mCardForm: CardForm? = null
    private var mSupportedCardTypesView: SupportedCardTypesView? = null
    /**
     * All eight types are shown while no card number is typed; see onCardTypeChanged.
     */
    private val SUPPORTED_CARD_TYPES = arrayOf(
        CardType.VISA, CardType.MASTERCARD, CardType.DISCOVER, CardType.AMEX, CardType.DINERS_CLUB, CardType.JCB,
        CardType.MAESTRO, CardType.UNIONPAY
    )

    private var mBraintreeFragment: BraintreeFragment? = null
    /**
     * Filled asynchronously by the DataCollector callback in onConfigurationFetched; stays empty
     * until then.
     */
    private var mDeviceData = ""

    companion object
    {
        // Stores the bundle under Constants.KEY_BUNDLE, the same key restoreArguments reads back.
        fun newInstance(dataObj: WebViewPaymentFragmentBundle): WebViewPaymentFragment {
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            val fragment = WebViewPaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds a new map on every access; the !! throws NullPointerException when dataManager has no
     * token.
     */
    private val header: HashMap<String, String>
        get() {
            val mMap = HashMap<String, String>()
            mMap[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
            mMap[Constants.TOKEN] = dataManager.provideToken()!!
            return mMap
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes instead of recreating it.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        // Arguments are read only on first creation; on recreation, dataObj comes from the saved
        // state instead.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview_payment, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        // context!! requires the fragment to be attached; the presenter receives network
        // availability and the current dataObj.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)

        // The login dialog uses TAG_NO_LOGIN, and neither button handler in this class acts on
        // that tag.
        if (!sessionApp.isLoginApp()){
            val message = resources.getString(R.string.text_body_please_login)
            val loginLabel = resources.getString(R.string.text_login)
            val registerLabel = resources.getString(R.string.text_register)
            showCustomDialog(message, loginLabel, registerLabel, Constants.TAG_NO_LOGIN,false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initWebView() {
        // view!! requires onCreateView to have run already.
        mWebView = view!!.findViewById(R.id.webView)
        mWebView?.webViewClient = WebViewClient()

        webSettings = mWebView?.settings!!
        webSettings?.javaScriptEnabled = true
        // JavaScript must be enabled for the bridge to work; the name "HtmlViewer" must match the
        // object the script in onPageFinished calls.
        mWebView?.addJavascriptInterface(MyJavaScriptInterface(context!!, this), "HtmlViewer")

        mWebView?.setListener(activity, this)
        mWebView?.loadUrl(dataObj?.dataModelBuyPackagesResponse?.urlGateway)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment lifecycle so the WebView resumes and pauses together with it.
        mWebView?.onResume()
    }

    override fun onPause() {
        mWebView?.onPause()
        super.onPause()
    }

    class MyJavaScriptInterface constructor(private val mContext: Context, private val mCallback: TransactionListener) {

        // Takes the res_desc value from the gateway's JSON reply; res_code 00000 means the payment went through.
        @JavascriptInterface
        fun showHTML(html: String) {

            // Example: markup with {"res_code":"00000","res_desc":"Paid"} takes the text after the
            // first "{", then the text after res_desc":, then the part between the first pair of
            // quotes, giving "Paid". If the markup has no "{" or no res_desc key, indexing [1]
            // throws IndexOutOfBoundsException.
            if (html.contains("\"res_code\":\"00000\"")){

                val res = html
                        .split("{")[1]
                        .split("res_desc\":")[1]
                        .split("\"")[1]
                        .split("\"}")

                mCallback.onTransactionSuccess(res[0])
            }else{

                val res = html
                        .split("{")[1]
                        .split("res_desc\":")[1]
                        .split("\"")[1]
                        .split("\"}")

                mCallback.onTransactionFailed(res[0])
            }
        }
    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) { }

    override fun onExternalPageRequest(url: String?) { }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) { }

    // Passes the loaded page's markup to the HtmlViewer interface.
    override fun onPageFinished(url: String?) {
        // Runs after every finished load, including intermediate gateway pages, so showHTML sees
        // each page in turn.
        mWebView?.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) { }

    override fun onCancel(requestCode: Int) { }

    override fun onError(error: Exception?) {
        if (error is ErrorWithResponse) {

            val cardErrors = error.errorFor("creditCard")
            if (cardErrors != null) {
                cardErrors.errorFor("expirationMonth")
            }
        }
    }

    override fun onCapabilitiesFetched(capabilities: UnionPayCapabilities?) { }

    override fun onConfigurationFetched(configuration: Configuration?) {
        // Device data arrives in a callback and is stored in mDeviceData.
        DataCollector.collectDeviceData(mBraintreeFragment) { deviceData -> mDeviceData = deviceData }
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
        paymentMethodNonce?.nonce
    }

    override fun onCardFormSubmit() {
        if (!mCardForm!!.isValid()){
            mCardForm!!.validate()
        }
    }

    override fun onCardTypeChanged(cardType: CardType?) {

        // EMPTY means no card number has been detected yet, so all supported types are listed
        // again; otherwise only the detected type is highlighted.
        if (cardType == CardType.EMPTY) {
            mSupportedCardTypesView?.setSupportedCardTypes(*SUPPORTED_CARD_TYPES)
        } else {
            mSupportedCardTypesView?.setSelected(cardType)
        }
    }

    override fun onCardFormFieldFocused(field: View?) { }

    override fun onTransactionSuccess(massage: String) {

        // Called from the bridge thread; it touches no views and only asks the presenter to
        // navigate.
        mPresenter.setGoToPackageFragment()
    }

    override fun onTransactionFailed(massage: String) {

        // Posting to the UI thread is needed because the bridge calls this from a background
        // thread. activity!! throws if the fragment has already been detached.
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {

                // Hides the gateway page so only the failure dialog is visible.
                mWebView?.visibility = View.GONE
                showAlertDialog(massage)
            }
        })
    }


    override fun onSmsCodeSent(enrollmentId: String?, smsCodeRequired: Boolean) { }

    override fun onRewardsBalanceFetched(rewardsBalance: AmericanExpressRewardsBalance?) {}

    private fun onPurchase(v: View) { }

    /**
     * Opens the gateway URL in a Custom Tab with the primary colour and title shown, and passes
     * WebviewFallback to the helper as the fallback.
     */
    private fun openCustomTab() {
        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.enableUrlBarHiding()
        intentBuilder.setShowTitle(true)
        intentBuilder.setToolbarColor(ContextCompat.getColor(context!!, R.color.colorPrimary))

        val customTabsIntent = intentBuilder.build()
        CustomTabActivityHelper.openCustomTab(activity!!,
                customTabsIntent,
                Uri.parse(dataObj?.dataModelBuyPackagesResponse?.urlGateway),
                WebviewFallback()
        )
    }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    private fun setAnimation(intentBuilder: CustomTabsIntent.Builder) {
        intentBuilder.setStartAnimations(context!!, android.R.anim.slide_out_right, android.R.anim.slide_in_left)
        intentBuilder.setExitAnimations(context!!, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    private fun setupCustomTabHelper() {
        mCustomTabActivityHelper = CustomTabActivityHelper()
        mCustomTabActivityHelper?.setConnectionCallback(mConnectionCallback)
        mCustomTabActivityHelper?.mayLaunchUrl(
                Uri.parse(dataObj?.dataModelBuyPackagesResponse?.urlGateway),
                Bundle(),
                ArrayList()
        )
    }

    private val mConnectionCallback: CustomTabActivityHelper.ConnectionCallback = object : CustomTabActivityHelper.ConnectionCallback {

        override fun onCustomTabsConnected() { }
        override fun onCustomTabsDisconnected() { }
    }

    /**
     * CustomTabFallback implementation: loads the URI into this fragment's own WebView instead of
     * a tab.
     */
    override fun openUri(activity: Activity, uri: Uri) { mWebView?.loadUrl(uri.toString()) }

    override fun onNegativeButtonClick(tag: String) { }

    override fun onPositiveButtonClick(tag: String) {

        // Only the failure dialog triggers navigation; its tag comes from showAlertDialog.
        if (tag == Constants.TAG_PAYMENT_FAILED){

            mPresenter.setGoToBackDescriptionPackageFragment()

        }
    }

    private fun showAlertDialog(massage: String) {
        // Single-button dialog with the close icon shown; the TAG_PAYMENT_FAILED tag links its
        // positive click back to onPositiveButtonClick.
        AlertDialogStyleAppHandler.Builder()
            .setMessage(massage)
            .setPositive(resources.getString(R.string.text_button_ok))
            .setNegative(resources.getString(R.string.text_cancel))
            .setHideIconClose(false)
            .setTypeSingleButton(true)
            .build()
            .show(childFragmentManager, Constants.TAG_PAYMENT_FAILED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCloseButtonClick(tag: String) { }
}
