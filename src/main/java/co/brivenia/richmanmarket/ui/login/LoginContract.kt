/*
 * Declares the login screen's contract in three parts: the presenter, the fragment view and the
 * hosting activity view, each extending its base contract counterpart. The presenter is generic
 * over the two view types, so it can call either side without casts. Its subscribe takes a
 * context, a network flag and an optional bundle, the same shape the reference-verification
 * presenter uses. The presenter issues the login, Firebase and notification requests. The view
 * exposes the matching hooks to clear the password field, start Firebase sign-in and refresh
 * dashboard data.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.login.LoginRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle

import com.google.firebase.auth.FirebaseUser

interface LoginContract {

    @PerActivity
    interface Presenter<V : LoginContract.View, VS : LoginContract.ActivityView> : BaseContract.Presenter<V, VS> {
        fun goToRegisterVerifyEmailFragment()

        fun hideLoading()

        fun requestFireBaseAuth(token: String, dataUser: UserDataResponseModel)

        /**
         * Headers travel separately from the request body model, in the same mutable-map form
         * requestNotificationDashBoard takes.
         */
        fun requestLogin(headers: MutableMap<String, String>, dataModel: LoginRequestModel)

        fun requestNotificationDashBoard(headers: MutableMap<String, String>)

        fun saveLoggedFireBaseAuth(user: FirebaseUser, dataUser: UserDataResponseModel)

        fun setGoToForgetPassVerifyEmailFragment()

        fun setGoToHomeActivity(dataObj: Parcelable?)

        fun setTextTitleToLogin(text: String)

        fun showError(error: String)

        fun showLoading(status: String)

        fun showNoConnectionError()

        fun showSuccess(text: String)

        /**
         * dataObj is nullable, so the presenter must cope with a screen opened without a
         * LoginFragmentBundle.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: LoginFragmentBundle?)
    }

    interface View: BaseContract.View {
        fun bindView()
        fun clearFieldPassword()
        fun requestLoginWithFireBaseAuth(token: String, dataUser: UserDataResponseModel)
        fun requestNotificationDashBoardApi()
        fun updateNotificationDashBoard(model: NotificationDashBoardResponseModel)
    }

    /**
     * Navigation, title, logo, back-button and feedback calls go through this activity-level view
     * rather than the fragment view.
     */
    interface ActivityView: BaseContract.ViewActivity {
        fun changeTextTitle(text: String)

        fun goToBackLoginFragment()

        fun goToHomeActivity(dataObj: Parcelable?)

        fun goToRegisterVerifyEmailFragment()

        fun hideButtonBack()

        fun hideLoading()

        fun hideLogoTitle()

        fun overLimitResendOTP()

        fun setGoToForgetPassVerifyEmailFragment()

        fun showButtonBack()

        fun showError(error: String)

        fun showLoading(status: String)

        fun showLogoTitle()

        fun showNoConnectionError()

        fun showSuccess(text: String)

        fun showToast(error: String)

        fun startSettingApp()
    }
}
