/*
 * Runs the login flow as a chain of steps. The credentials request, on a success code, starts
 * Firebase sign-in with the returned token, and a successful sign-in saves the user and session.
 * The view is then asked to start the notification dashboard request, whose success opens the home
 * activity. Each request is an Rx chain run on the io scheduler, observed on the main thread and
 * held in compositeDisposable. subscribe must come first, since every chain reads the context and
 * network flag it stores.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.login.LoginAuthWithFireBaseResponse
import co.brivenia.richmanmarket.data.model.login.LoginRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics
import com.google.firebase.auth.FirebaseUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Generic over the fragment view V and the hosting activity view VS. The base presenter supplies
 * view, viewActivity, dataManager, sessionAppManager and compositeDisposable.
 */
class LoginPresenter<V: LoginContract.View, VS: LoginContract.ActivityView>@Inject
constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager,
                     mSessionApp: SessionAppManager):
    BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
    LoginContract.Presenter<V, VS> {

    private val TAG = LoginPresenter::class.java.canonicalName
    private lateinit var mContext: Context
    // Captured once in subscribe. When a request starts, it only chooses between the loading
    // dialog and the no-connection error, and the request is sent either way.
    private var isNetworkAvailable: Boolean = false
    private var dataObj: LoginFragmentBundle? = null

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: LoginFragmentBundle?){
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.showButtonBack()
        view.bindView()
        // The title is read from resources through mContext, so the context must already be stored
        // above.
        viewActivity.changeTextTitle(mContext.resources.getString(R.string.text_login))
    }

    override fun requestLogin(headers: MutableMap<String, String>, dataModel: LoginRequestModel) {

        compositeDisposable.add(dataManager
                .apiRequestLogin(headers, dataModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, before the request goes out.
                    if(isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading))
                    else showNoConnectionError()
                }
                .subscribe ({
                    loginResponseModel: UserDataResponseModel ->
                    if (loginResponseModel.resCode == Constants.CODE_SUCCESS){
                        requestFireBaseAuth(loginResponseModel.firebaseToken!!, loginResponseModel)
                    } else if (loginResponseModel.resCode == Constants.CODE_PLEASE_LOGIN_AGAIN){
                        showError(loginResponseModel.resDesc!!)
                    }else {
                        view.clearFieldPassword()
                        viewActivity.showToast(loginResponseModel.resDesc!!)

                    }
                }, {
                    error: Throwable ->
                    Crashlytics.log(error.message.toString())
                    // The raw message goes to Crashlytics; the user sees only the generic
                    // login-failed text.
                    showError(mContext.resources.getString(R.string.text_login_failed))
                })
        )
    }

    // Firebase sign-in with the token from the login API. Loading is hidden when the result
    // arrives, before the dashboard request it may start shows its own.
    override fun requestFireBaseAuth(token: String, dataUser: UserDataResponseModel) {
        compositeDisposable.add(dataManager.fireBaseRequestAuth(token, dataUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    if(isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading))
                    else showNoConnectionError()
                }
                .doOnNext { hideLoading() }
                .subscribe ({
                    response: LoginAuthWithFireBaseResponse ->
                    if(response.isSuccess == true){
                        saveLoggedFireBaseAuth(response.fireBaseUser!!, response.dataUser!!)
                    }else {
                        showError(mContext.resources.getString(R.string.text_login_failed))
                    }

                }, {

                    showError(mContext.resources.getString(R.string.text_login_failed))
                }))
    }

    override fun requestNotificationDashBoard(headers: MutableMap<String, String>) {
        compositeDisposable.add(dataManager.apiRequestNotificationDashBoard(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    if(isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading))
                    else showNoConnectionError()
                }
                .subscribe ({
                    notificationDashBoardResponseModel: NotificationDashBoardResponseModel ->
                    if(notificationDashBoardResponseModel.resCode == Constants.CODE_SUCCESS){
                        // On success the dashboard model is handed to the view before navigating,
                        // and home starts with an empty HomeFragmentBundle.
                        view.updateNotificationDashBoard(notificationDashBoardResponseModel)
                        viewActivity.goToHomeActivity(HomeFragmentBundle())
                    }else {
                        showError(mContext.resources.getString(R.string.text_login_failed))
                    }

                }, {
                    error: Throwable ->
                    hideLoading()
                    showError(mContext.resources.getString(R.string.text_login_failed))
                }))
    }

    // Stores the user in the database and in the data manager, and marks the session logged in.
    // Only then does it let the view start the dashboard request, which carries the flow on.
    override fun saveLoggedFireBaseAuth(user: FirebaseUser, dataUser: UserDataResponseModel) {
        dataManager.saveUserDetailToDatabase(dataUser)
        sessionAppManager.setLoginApp()
        dataManager.storeUser(dataUser)
        view.requestNotificationDashBoardApi()
    }

    // The methods below forward to viewActivity with no logic of their own, so the activity
    // decides how dialogs, titles and navigation appear.
    override fun showLoading(status: String){
        viewActivity.showLoading(status)
    }

    override fun hideLoading(){
        viewActivity.hideLoading()
    }

    override fun showError(error: String) {
        viewActivity.showError(error)
    }

    override fun showSuccess(text: String) {
        viewActivity.showSuccess(text)
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    // dataObj may be null and is passed through unchanged.
    override fun setGoToHomeActivity(dataObj: Parcelable?) {
        viewActivity.goToHomeActivity(dataObj)
    }

    override fun setGoToForgetPassVerifyEmailFragment() {
        viewActivity.setGoToForgetPassVerifyEmailFragment()
    }

    override fun goToRegisterVerifyEmailFragment() {
        viewActivity.goToRegisterVerifyEmailFragment()
    }

    override fun setTextTitleToLogin(text: String) {
        viewActivity.changeTextTitle(text)
    }


}
