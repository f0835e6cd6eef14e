/*
 * Runs the package description screen: it passes screen setup and navigation on to two views, and
 * it makes three network calls through the DataManager, turning each response code into a view
 * action. subscribe() must run first, because it stores the Context and the network flag that
 * every request's callbacks read. After storing them it sets up the toolbar and starts the
 * check-package request. Each request runs on an io thread, delivers its results on the main
 * thread and is added to the CompositeDisposable from BasePresenter. When the stream completes,
 * the loading indicator is hidden.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesRequestModel
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.CheckPackageResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionRequestModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.reactivestreams.Subscription

/**
 * Generic over the fragment view V and the activity view VS, so any implementations of the
 * contract's two view interfaces can be attached; the injected collaborators are handed straight
 * to BasePresenter.
 */
class DescriptionPackagePresenter <V : DescriptionPackageContract.View,VS : DescriptionPackageContract.ActivityView>
@Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp)
    , DescriptionPackageContract.Presenter<V, VS> {

    private val TAG = DescriptionPackagePresenter::class.java.canonicalName
    /**
     * Bundle stored by subscribe(); it stays null until subscribe() has run.
     */
    private var dataObj: DescriptionPackageFragmentBundle? = null
    /**
     * Network state as given to the last subscribe() call; it is not refreshed, so every later
     * request checks this stored value.
     */
    private var isNetworkAvailable: Boolean = false
    /**
     * Set only in subscribe(); a request callback that reads resources before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context


    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun nextPackageSummaryFragment(model: PackageSummaryFragmentBundle?) {
        viewActivity.nextPackageSummaryFragment(model)
    }

    /**
     * Fetches package level data with no headers or body; CODE_SUCCESS refills the fragment's
     * level spinner, and any other code shows the generic error text.
     */
    override fun requestCheckPackageApi() {
        // subscribeOn moves the call to an io thread and observeOn brings callbacks back to the
        // main thread, where view methods are called; the disposable joins the shared
        // CompositeDisposable.
        compositeDisposable.add(dataManager.apiRequestCheckPackage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Subscription> {
                override fun accept(disposable: Subscription?) {
                    // The flag only chooses which message appears at subscribe time; the stream is
                    // subscribed either way.
                    if (isNetworkAvailable)
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    else
                        showNoConnectionError()
                }
            })
            .subscribe(object : Consumer<CheckPackageResponseModel> {
                override fun accept(model: CheckPackageResponseModel?) {
                    when (model?.resCode) {
                        Constants.CODE_SUCCESS -> {
                            view.updateSpinnerLevelPackageNewData(
                                dataModel = model!!
                            )
                        }
                        else -> {
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // t.message may be null, and toString() on null gives the text "null" instead
                    // of failing.
                    Crashlytics.log(t.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }
            }, object : Action {
                override fun run() {
                    // Runs when the stream completes.
                    hideLoading()
                }
            })
        )
    }

    /**
     * Confirms the chosen packages; the response code picks one outcome: the summary screen, a
     * passport confirmation alert, a pending-passport alert, session expiry, or a toast with the
     * server's description.
     */
    override fun requestConfirmPackagesApi(headers: Map<String, String>,
        dataModel: ConfirmPackagesRequestModel?) {
        // dataModel!! throws NullPointerException before any stream is built if the caller passes
        // null.
        compositeDisposable.add(dataManager.apiRequestConfirmPackages(headers, dataModel!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Subscription> {
                override fun accept(disposable: Subscription?) {
                    if (isNetworkAvailable)
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    else
                        showNoConnectionError()
                }
            })
            .subscribe(object : Consumer<ConfirmPackagesResponseModel> {
                override fun accept(model: ConfirmPackagesResponseModel?) {
                    when (model?.resCode) {
                        Constants.CODE_SUCCESS -> {
                            //NEXT TO PACKAGES SUMMARY!
                            nextPackageSummaryFragment(
                                PackageSummaryFragmentBundle.newInstance(data = model!!)
                            )
                        }
                        Constants.CODE_NO_VERIFY_PASSPORT -> {
                            view.showAlertConfirmPassport()
                        }
                        Constants.CODE_NO_VERIFY_STATUS_PENDING -> {
                            view.showAlertPendingPassport(massage = model?.resDesc!!)
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            // The server's description becomes the session-expiry message.
                            viewActivity.sessionExpire(model?.resDesc!!)
                        }
                        else -> {
                            viewActivity.showToast(model?.resDesc!!)

                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    Crashlytics.log(t.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }
            }, object : Action {
                override fun run() {
                    hideLoading()
                }
            })
        )
    }

    /**
     * Loads the package description with the given headers; it has no passport branches, and its
     * error handler shows the generic text without a Crashlytics log.
     */
    override fun requestPackageDescriptionApi(headers: Map<String, String>,
        dataModel: PackageDescriptionRequestModel?) {
        compositeDisposable.add(dataManager.apiRequestPackageDescription(headers, dataModel!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Subscription> {
                override fun accept(disposable: Subscription?) {
                    if (isNetworkAvailable)
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    else
                        showNoConnectionError()
                }
            })
            .subscribe(object : Consumer<PackageDescriptionResponseModel> {
                override fun accept(model: PackageDescriptionResponseModel?) {
                    // The same code mapping as the other calls, written as an if/else chain:
                    // success updates the fragment, token expiry ends the session, and anything
                    // else shows the server's description.
                    if (model?.resCode == Constants.CODE_SUCCESS) {
                        view.updateDescriptionModel(
                            dataModel = model!!
                        )
                    } else if (model?.resCode == Constants.CODE_TOKEN_EXPIRE) {
                        viewActivity.sessionExpire(model?.resDesc!!)
                    }
                    else {
                        viewActivity.showToast(model?.resDesc!!)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }
            }, object : Action {
                override fun run() {
                    hideLoading()
                }
            })
        )
    }

    override fun setGoToAssurePassportFragment() {
        // Opens the passport assurance screen with a new, empty bundle.
        viewActivity.goToAssurePassportFragment(AssurePassportFragmentBundle())
    }

    /**
     * This method and the three after it pass straight through to the activity view, so the stream
     * callbacks can use the presenter's own methods.
     */
    override fun showError(error: String) {
        viewActivity.showError(error = error)
    }

    override fun showLoading(status: String) {
        viewActivity.showLoading(status = status)
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    /**
     * Entry point for the screen; it must be called before any request method because it
     * initialises mContext.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean,
        dataObj: DescriptionPackageFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        view.setPackageDescriptionListAdapter()
        // Adjusts the host's chrome for this screen: the bottom bar and the other buttons are
        // hidden, the back button is shown and the title comes from resources.
        viewActivity.hideMenuBottomBar()
        viewActivity.hideButtonCancel()
        viewActivity.hideBtnLogin()
        viewActivity.hideButtonEdit()
        viewActivity.hideButtonSell()
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_package_des))
        viewActivity.showButtonBack()

        // Runs last, after the Context and the network flag are stored, because its doOnSubscribe
        // reads both.
        requestCheckPackageApi()
    }
}
