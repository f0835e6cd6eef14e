/*
 * Drives the package confirmation screen by forwarding UI commands to the host activity and
 * running the buy-package and package-list API calls. subscribe must run first, because it stores
 * the Context, the network flag and the screen bundle, sets up the activity toolbar, and asks the
 * fragment to build its adapter and refresh. Both requests run on an IO thread and deliver results
 * on the main thread. They show a loading message or a no-connection error when subscribed, branch
 * on the response's resCode, and hide the indicator on completion. Most other methods simply
 * delegate to viewActivity.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.buy_package.BuyPackagesRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * V is the fragment view and VS the host activity view. The view, viewActivity,
 * compositeDisposable and dataManager used below are inherited from BasePresenter.
 */
class PackageSummaryPresenter <V : PackageSummaryContract.View, VS : PackageSummaryContract.ActivityView> @Inject constructor
    (mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), PackageSummaryContract.Presenter<V, VS> {

    private val TAG = PackageSummaryPresenter::class.java.canonicalName
    // This is assigned only in subscribe and is read for string resources in both request chains,
    // so calling either request before subscribe throws on this lateinit property.
    private lateinit var mContext: Context
    private var dataObj: PackageSummaryFragmentBundle? = null
    // This is a snapshot taken in subscribe and is not rechecked. It only chooses between the
    // loading message and the no-connection error, and the request is subscribed either way.
    private var isNetworkAvailable = false

    override fun goToAssurePassportFragment(model : AssurePassportFragmentBundle?) {
        viewActivity.goToAssurePassportFragment(model)
    }

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun requestBuyPackagesApi(header: Map<String, String>, model: BuyPackagesRequestModel?) {
        // Adding the subscription to compositeDisposable ties its lifetime to that shared
        // container.
        compositeDisposable.add(dataManager.apiRequestBuyPackages(header,model!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs when the chain is subscribed, so the indicator or the offline
                    // error appears before any response arrives.
                    if (isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading))
                    else showNoConnectionError()
                }
                .subscribe({ data ->
                    when (data.resCode) {
                        Constants.CODE_SUCCESS -> {
                            // On success, the whole response is wrapped in a bundle for the
                            // payment web view screen.
                            viewActivity.goToWebViewPaymentFragment(WebViewPaymentFragmentBundle(data))
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            // An expired token is handed to the activity together with the
                            // server's description text.
                            viewActivity.sessionExpire(data.resDesc!!)
                        } else -> {
                        // Any other resCode shows the server-supplied description as the error.
                        showError(data.resDesc!!
                        )}
                    }
                }, { e ->
                    Crashlytics.log("${e.message}")
                    // Failures are logged to Crashlytics and shown as a generic message. No
                    // completion callback follows an error, so this path does not call hideLoading
                    // itself.
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // hideLoading runs only on the completion signal.
                    hideLoading()
                })
        )
    }

    // This uses the same scheduling, loading and error handling as requestBuyPackagesApi.
    override fun requestPackageListApi(header: Map<String, String>) {
        compositeDisposable.add(dataManager.apiRequestListPackages(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading))
                    else showNoConnectionError()
                }
                .subscribe({ data ->
                    when (data.resCode) {
                        // A successful response is accepted without passing any data to the view.
                        Constants.CODE_SUCCESS -> {
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            viewActivity.sessionExpire(data.resDesc!!)
                        } else -> {
                            showError(data.resDesc!!
                            )
                        }
                    }
                }, { e ->
                    Crashlytics.log("${e.message}")
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    override fun setGoToDescriptionPackageFragment() {
        viewActivity.goToDescriptionPackageFragment()
    }

    override fun showError(error: String) {
        viewActivity.showError(error)
    }

    override fun showLoading(status: String) {
        viewActivity.showLoading(status)
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    // This is the entry point that the other methods depend on. It must be called before either
    // API request so that mContext is initialized.
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: PackageSummaryFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        // These calls strip the activity chrome down to a back button and a title for this screen.
        viewActivity.hideMenuBottomBar()
        viewActivity.hideBtnLogin()
        viewActivity.hideButtonEdit()
        viewActivity.hideButtonSell()
        viewActivity.showButtonBack()
        viewActivity.changeTextTitle(context.getString(R.string.text_confirm_package))
        // The adapter is initialized before updateUi asks the fragment to refresh.
        view.initPackageListAdapter()
        view.updateUi()
    }

}
