/*
 * Drives the registration-detail screen. On subscribe it stores the context, bundle and network
 * flag, shows the back button, binds the view and loads the country list. Registration chains
 * three steps: the register call; on success, a Firebase sign-in with the returned token; and on
 * success of that, a local save and login flag, after which the view triggers the notification
 * dashboard request, whose success navigates home. Each request is added to the shared
 * CompositeDisposable, subscribes on the io scheduler, delivers on the main thread, and shows
 * loading or a no-connection error when subscribed.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics
import com.google.firebase.auth.FirebaseUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

class RegisterDetailPresenter<V : RegisterDetailContract.View, VS : RegisterDetailContract.ActivityView>
@Inject
constructor(mCompositeDisposable: CompositeDisposable,
            mDataManager: DataManager,
            mSessionApp: SessionAppManager) :
        BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
        RegisterDetailContract.Presenter<V, VS> {

    private val TAG = RegisterDetailPresenter::class.java.canonicalName

    /**
     * Set only in subscribe. Any request method that reads string resources before subscribe has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext : Context
    /**
     * Captured once in subscribe and never re-checked. When it is false, the requests are still
     * made; only the loading message is replaced by the no-connection error.
     */
    private var isNetworkAvailable: Boolean = false

    private var dataObj : RegisterDetailFragmentBundle? = null

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj : RegisterDetailFragmentBundle?) {
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.showButtonBack()
        view.bindView()
        // The country list is requested as soon as the screen is subscribed, so the spinner fills
        // without user action.
        fetchCountryApi()
    }


    override fun fetchCountryApi() {
        compositeDisposable.add(
                dataManager.apiRequestGetCountry()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // doOnSubscribe runs when the chain is subscribed, before any response
                            // arrives.
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources.getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    if (response.resCode == Constants.CODE_SUCCESS) {
                                        // Only a CODE_SUCCESS response fills the spinner. Any
                                        // other code leaves it unchanged and shows the generic
                                        // error.
                                        view.updateNewDataSpinnerCountryView(response.country)
                                    } else {
                                        showError(mContext.resources.getString(R.string.text_something_wrong))
                                    }
                                },
                                {
                                    Crashlytics.log(it.message.toString())
                                    showError(mContext.resources.getString(R.string.text_something_wrong))
                                },
                                {
                                    // Loading is hidden in the completion callback, which is not
                                    // reached after an error.
                                    hideLoading()
                                }
                        )
        )
    }

    /**
     * Sends the headers, the multipart text fields and the image parts in one register call. A
     * successful response is reused as the user data for the Firebase step.
     */
    override fun requestRegister(headers: MutableMap<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>) {
        compositeDisposable.add(
                dataManager.apiRequestRegister(headers, map, images)
                        .delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // The one-second delay above holds back the response, not this
                            // callback, so loading appears immediately.
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources.getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .doOnNext { hideLoading() }
                        .subscribe(
                                { response ->
                                    if (response.resCode == Constants.CODE_SUCCESS) {
                                        // On success the response itself becomes dataUser. A null
                                        // firebaseToken throws here, inside the success lambda.
                                        requestFireBaseAuth(response.firebaseToken!!, response)
                                    } else {
                                        // A non-success code shows the server's description as a
                                        // toast rather than the generic error dialog.
                                        viewActivity.showToast(response.resDesc!!)
                                    }
                                },
                                {
                                    Crashlytics.log(it.message.toString())
                                    showError(mContext.resources.getString(R.string.text_something_wrong))
                                }
                        )
        )
    }


    /**
     * Second step of registration, reached only from a successful register response.
     */
    override fun requestFireBaseAuth(token : String, dataUser : UserDataResponseModel) {
        compositeDisposable.add(
                dataManager
                        .fireBaseRequestAuth(token, dataUser)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources.getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .doOnNext { hideLoading() }
                        .subscribe(
                                { response ->
                                    if (response.isSuccess) {
                                        // Both the Firebase user and the user data must be
                                        // present. A missing one throws a NullPointerException
                                        // inside the success lambda.
                                        saveLoggedFireBaseAuth(response.fireBaseUser ?: throw NullPointerException(), response.dataUser ?: throw NullPointerException())
                                    } else {
                                        showError(mContext.resources.getString(R.string.text_something_wrong))
                                        // A failed sign-in sends the user back to the login
                                        // fragment after the error is shown.
                                        viewActivity.goToBackLoginFragment()
                                    }
                                },
                                {
                                    // Unlike the other chains, this error path does not log to
                                    // Crashlytics.
                                    showError(mContext.resources.getString(R.string.text_something_wrong))
                                    viewActivity.goToBackLoginFragment()
                                }
                        )
        )

    }

    /**
     * Order: the user is saved to the database, the session is marked logged in, then the user is
     * stored. The dashboard request starts only after these steps.
     */
    override fun saveLoggedFireBaseAuth(user : FirebaseUser, dataUser : UserDataResponseModel) {
        dataManager.saveUserDetailToDatabase(dataUser)
        sessionAppManager.setLoginApp()
        dataManager.storeUser(dataUser)
        // Control passes to the view here; navigation home happens only in
        // requestNotificationDashBoard's success branch.
        view.requestNotificationDashBoardApi()
    }

    override fun requestNotificationDashBoard(headers : Map<String, String>) {
        compositeDisposable.add(
                dataManager
                        .apiRequestNotificationDashBoard(headers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources.getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe(
                                { response ->
                                    if (response.resCode == Constants.CODE_SUCCESS) {
                                        // The view is updated before the home activity opens, with
                                        // an empty HomeFragmentBundle.
                                        view.updateNotificationDashBoard(response)
                                        viewActivity.goToHomeActivity(HomeFragmentBundle())
                                    } else {
                                        // A non-success code here shows the login-failed text, not
                                        // the generic error.
                                        showError(mContext.resources.getString(R.string.text_login_failed))
                                    }
                                },
                                {
                                    // This is the error handler, since only two lambdas are
                                    // passed. A failed call hides loading, logs the error and
                                    // shows a message.
                                    hideLoading()
                                    Crashlytics.log(it.message.toString())
                                    showError(mContext.resources.getString(R.string.text_something_wrong))
                                }
                        )
        )
    }

    /**
     * These methods forward to the activity view; the request chains call them instead of
     * viewActivity directly.
     */
    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun showError(error : String) {
        viewActivity.showError(error)
    }

    override fun showLoading(status : String) {
        viewActivity.showLoading(status)
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    override fun goToConditionFragment(model: ConditionFragmentBundle) {
        viewActivity.goToConditionFragment(model)
    }

    override fun setTextTitleToRegister(text: String) {
        viewActivity.changeTextTitle(text)
    }

    /**
     * Opens home with an empty bundle, without the dashboard update that the success path does
     * first.
     */
    override fun goToHomActivity() {
        viewActivity.goToHomeActivity(HomeFragmentBundle())
    }

    override fun startSettingApp() {
        viewActivity.startSettingApp()
    }
}
