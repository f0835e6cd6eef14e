/*
 * Presenter for the account screen that passes navigation, loading and error calls through to the
 * activity view and runs the profile, logout and notification dashboard API requests. subscribe
 * must run before any request, because the request callbacks read the lateinit context and the
 * network flag it stores. Each request is built by the data manager, runs on the IO scheduler and
 * is observed on the main thread. Each is also added to the shared CompositeDisposable. The
 * response's resCode then sends the result to the fragment view on success, to the activity's
 * sessionExpire on token expiry, or to a toast or error message otherwise.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.logout.LogoutResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AccountFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.reactivestreams.Subscription

class AccountPresenter<V : AccountContract.View, VS : AccountContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), AccountContract.Presenter<V, VS> {

    private val TAG = AccountPresenter::class.java.canonicalName

    /**
     * Holds the bundle passed to subscribe; it may be null.
     */
    private var dataObj: AccountFragmentBundle? = null
    /**
     * A snapshot taken when subscribe runs, not re-checked per request; each request's
     * doOnSubscribe uses it to pick between the loading indicator and the no-connection error.
     */
    private var isNetworkAvailable: Boolean = false
    /**
     * Set by subscribe and used to look up string resources; touching it before subscribe throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context


    override fun goToConditionFragment(model: ConditionFragmentBundle) {
        viewActivity.goToConditionFragment(model)
    }

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun nextHomeFragment() {
        viewActivity.nextHomeFragment()
    }


    /**
     * Fetches the profile with the given headers and adds the subscription to compositeDisposable
     * so it is tracked along with the other requests.
     */
    override fun requestInquiryProFileApi(headers: Map<String, String>) {

        compositeDisposable.add(
            dataManager.apiRequestInquiryProfile(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(object : Consumer<Subscription> {
                    @Throws(Exception::class)
                    override fun accept(@NonNull subscription: Subscription) {
                        // The flag only chooses what the UI shows when the subscription starts;
                        // the request is subscribed whether or not it is set.
                        if (isNetworkAvailable) {
                            showLoading(mContext.resources.getString(R.string.text_loading))
                        } else {
                            showNoConnectionError()
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<InquiryProfileResponseModel> {
                    @Throws(Exception::class)
                    override fun accept(model: InquiryProfileResponseModel) {

                        // Success gives the whole profile model to the fragment view, token expiry
                        // passes resDesc to sessionExpire, and any other code shows resDesc as a
                        // toast.
                        when (model.resCode) {

                            Constants.CODE_SUCCESS -> {
                                view.updateNewDataProfileView(model)
                            }

                            Constants.CODE_TOKEN_EXPIRE -> {
                                // If resDesc is null, !! throws inside onNext, and RxJava then
                                // routes that exception to the error consumer below.
                                viewActivity.sessionExpire(model?.resDesc!!)
                            }

                            else -> {
                                viewActivity.showToast(model?.resDesc!!)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(@NonNull throwable: Throwable) {
                        // Only the throwable's message goes to Crashlytics; the user sees a
                        // generic text_something_wrong string.
                        Crashlytics.log("${throwable.message}")
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        // This action runs only when the stream completes, not after an error.
                        hideLoading()
                    }
                }))
    }


    /**
     * Built the same way as the profile request; on success the fragment view is asked to clear
     * the session.
     */
    override fun requestLogoutApi(headers: Map<String, String>) {

        compositeDisposable.add(
            dataManager.apiRequestLogout(headers).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(object : Consumer<Subscription> {
                    @Throws(Exception::class)
                    override fun accept(@NonNull subscription: Subscription) {
                        if (isNetworkAvailable) {
                            showLoading(mContext.resources.getString(R.string.text_loading))
                        } else {
                            showNoConnectionError()
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<LogoutResponseModel> {
                    @Throws(Exception::class)
                    override fun accept(model: LogoutResponseModel) {
                        // The same three-way split on resCode as the profile request, with resDesc
                        // shown as a toast for unknown codes.
                        when (model.resCode) {

                            Constants.CODE_SUCCESS -> {
                                view.clearSessionApp()
                            }

                            Constants.CODE_TOKEN_EXPIRE -> {
                                viewActivity.sessionExpire(model?.resDesc!!)
                            }

                            else -> {
                                viewActivity.showToast(model?.resDesc!!)
                            }
                        }

                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(@NonNull throwable: Throwable) {
                        // Unlike the profile request, nothing is logged to Crashlytics here.
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        hideLoading()
                    }
                }))
    }

    /**
     * There is only one observeOn(mainThread), placed before doOnSubscribe, and it still delivers
     * the result on the main thread; no completion action is passed to subscribe.
     */
    override fun requestNotificationDashBoard(headers: Map<String, String>) {

        compositeDisposable.add(
            dataManager.apiRequestNotificationDashBoard(headers).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(object : Consumer<Subscription> {
                    @Throws(Exception::class)
                    override fun accept(@NonNull subscription: Subscription) {
                        if (isNetworkAvailable) {
                            showLoading(mContext.resources.getString(R.string.text_loading))
                        } else {
                            showNoConnectionError()
                        }
                    }
                })
                .subscribe(object : Consumer<NotificationDashBoardResponseModel> {
                    @Throws(Exception::class)
                    override fun accept(model: NotificationDashBoardResponseModel) {

                        when (model.resCode) {

                            Constants.CODE_SUCCESS -> {
                                view.updateNotificationDashBoard(model)
                            }

                            Constants.CODE_TOKEN_EXPIRE -> {
                                viewActivity.sessionExpire(model?.resDesc!!)
                            }

                            else -> {
                                // Codes other than success and token expiry show the
                                // text_login_failed string, not the server's resDesc.
                                showError(mContext.resources.getString(R.string.text_login_failed))
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(@NonNull e: Throwable) {
                        // In this chain, only the error consumer hides the loading indicator, and
                        // it shows no message.
                        hideLoading()

                    }
                }))

    }

    override fun setGoToContactUsFragment() {
        viewActivity.goToContactUsFragment()
    }


    override fun setGoToEditProfileFragment() {
        viewActivity.goToEditProfileFragment()
    }

    override fun setGoToFavoriteFragment() {
        viewActivity.goToFavoriteFragment()
    }

    override fun setGoToPackageFragment() {
        viewActivity.goToPackageFragment()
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

    /**
     * Stores the context, bundle and network flag for later requests, then sets up the account
     * screen's chrome: the title text, hidden back and sell buttons, and a visible bottom menu
     * bar.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AccountFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_account))
        viewActivity.hideButtonBack()
        viewActivity.hideButtonSell()
        viewActivity.showMenuBottomBar()
    }

    override fun updateBadger() {
        viewActivity.updateBadger()
    }


}
