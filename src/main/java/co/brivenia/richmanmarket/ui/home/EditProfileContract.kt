/*
 * Declares the edit-profile screen's contract as three nested interfaces: the screen view, the
 * hosting activity view and the presenter between them. The presenter is given a Context, network
 * state and an optional bundle in subscribe(). Its profile inquiry takes headers, and its edit
 * request takes okhttp multipart pieces. The screen view receives the country list and the profile
 * together.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.EditProfileFragmentBundle

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface EditProfileContract {

    interface View : BaseContract.View {
        fun setGoBackToProfileFragment()
        fun bindView()
        /**
         * Both arguments are nullable, so implementations must handle either one being absent.
         */
        fun updateUiProfileNewData(
            listCountry: CountryResponseModel?,
            inquiryProfileModel: InquiryProfileResponseModel?
        )
    }

    /**
     * The host activity's controls: title and button visibility, navigation to password change,
     * session expiry, and loading or error feedback.
     */
    interface ActivityView : BaseContract.ViewActivity {
        fun changeTextTitle(text: String)
        fun hideButtonEdit()
        fun hideButtonSell()
        fun hideBtnLogin()
        fun hideMenuBottomBar()
        fun showButtonBack()
        fun goToChangePassFragment()
        fun goToChangePasswordFragment(model: ChangePassFragmentBundle)
        fun sessionExpire(massage: String)
        fun showNoConnectionError()
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        fun showToast(error: String)
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: EditProfileFragmentBundle?)
        fun requestGetInquiryProfile(header: Map<String, String>)
        /**
         * Text fields arrive as a name-to-RequestBody map and images as a list of
         * MultipartBody.Part, the okhttp pieces of a multipart form body.
         */
        fun requestEditProfile(headers: Map<String, String>, map: HashMap<String, RequestBody>,
            images: List<MultipartBody.Part>)
        fun goToChangePasswordFragment(model: ChangePassFragmentBundle)
        fun showNoConnectionError()
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
    }
}
