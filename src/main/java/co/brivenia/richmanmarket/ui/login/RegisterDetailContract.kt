/*
 * Defines the register-detail screen's contract in three parts. View is what the presenter drives
 * in the fragment, ActivityView covers navigation, dialogs, toasts and the title in the hosting
 * activity, and Presenter is typed by both. Besides the registration request, the presenter
 * declares the same Firebase auth, save and dashboard steps that the login presenter runs.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.Country
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle

import com.google.firebase.auth.FirebaseUser

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RegisterDetailContract {


    interface View: BaseContract.View{

        fun bindView()
        /**
         * The list may be null, so implementations must handle a missing country list.
         */
        fun updateNewDataSpinnerCountryView(listCountryName: List<Country>?)
        fun requestLoginWithFireBaseAuth(token: String, dataUser: UserDataResponseModel)
        fun requestNotificationDashBoardApi()
        fun updateNotificationDashBoard(model: NotificationDashBoardResponseModel)

    }

    /**
     * Covers screen changes and shared UI such as the loading dialog, toasts and title bar.
     */
    interface ActivityView: BaseContract.ViewActivity{
        fun goToHomeActivity(dataObj: Parcelable?)
        fun goToConditionFragment(model: ConditionFragmentBundle)
        fun goToBackLoginFragment()
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        fun showToast(error: String)
        fun changeTextTitle(text: String)
        fun startSettingApp()
        fun showButtonBack()
        fun showNoConnectionError()
    }

    @PerActivity
    interface Presenter<V: View, VS: ActivityView>: BaseContract.Presenter<V, VS> {

        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: RegisterDetailFragmentBundle?)
        fun goToConditionFragment(model: ConditionFragmentBundle)
        fun setTextTitleToRegister(text: String)
        fun goToHomActivity()
        /**
         * Text fields go as RequestBody values keyed by field name, and images go as ready-built
         * multipart parts, so the request is sent as a multipart form.
         */
        fun requestRegister(headers: MutableMap<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>)
        /**
         * Takes a read-only Map, unlike requestRegister and the login presenter's MutableMap
         * headers.
         */
        fun requestNotificationDashBoard(headers: Map<String, String>)
        fun fetchCountryApi()
        fun startSettingApp()
        fun saveLoggedFireBaseAuth(user: FirebaseUser, dataUser: UserDataResponseModel)
        fun showError(error: String)
        fun showLoading(status: String)
        fun hideLoading()
        fun showNoConnectionError()
        fun requestFireBaseAuth(token: String, dataUser: UserDataResponseModel)
    }
}
