/*
 * Declares the passport-assurance screen's contract: what the fragment view, the host activity and
 * the presenter each expose. The presenter fetches countries for the view's spinner and submits
 * the form as multipart data, with text fields as named RequestBody parts and images as
 * MultipartBody parts.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.menu.list.Country
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface AssurePassportContract {
    interface View : BaseContract.View{
        /**
         * Receives the fetched countries; the list is nullable, so implementations must handle
         * null.
         */
        fun  updateNewDataSpinnerCountryView(listCountryName: List<Country>?)
        fun  bindView()

    }
    interface ActivityView : BaseContract.ViewActivity {
        fun hideBtnLogin()
        fun showLoading(status: String)
        fun hideLoading()
        fun sessionExpire(massage: String)
        fun showToast(error: String)
        fun hideButtonSell()
        fun changeTextTitle(text:String)
        fun hideButtonEdit()
        fun hideMenuBottomBar()
        fun showError(error: String)
        fun showNoConnectionError()
        fun goToBackDescriptionPackageFragment()
    }
    /**
     * Scoped per activity by the DI graph.
     */
    @PerActivity
    interface  Presenter<V : View,VS  : ActivityView> : BaseContract.Presenter<V,VS>{
        fun fetchCountryApi()
        fun requestAssurePassportApi(
            headers: Map<String, String>,
            map: HashMap<String, RequestBody>,
            images: List<MultipartBody.Part>)
        fun showNoConnectionError()
        fun hideLoading()
        fun showError(error: String)
        /**
         * Passes in the context, the network flag and the optional screen bundle.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AssurePassportFragmentBundle?)
        fun showLoading(status: String)
    }
}
