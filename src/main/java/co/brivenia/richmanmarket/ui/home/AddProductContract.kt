/*
 * Defines the contract between the add-product fragment, its presenter and the host activity. The
 * fragment view rebuilds its photo list and the country and sub-category spinners, and restores
 * the data of a product being edited. The presenter loads those choices and uploads a new or
 * edited product as multipart form data. The activity view covers the title, buttons, loading and
 * error display, session expiry and moving on to the product detail screen.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.list.MultiCountrySubCategoryWrapperModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface AddProductContract {

    interface View : BaseContract.View {

        fun bindView()

        fun updateUiListAdapter()

        fun setPhotoListAdapter()

        fun updateNewDataSpinnerCountryAndCategories(multiCountrySubCategoryWrapperModel: MultiCountrySubCategoryWrapperModel)

        fun restoreDataEditProduct()
    }

    /**
     * The presenter is bound to the PerActivity dependency-injection scope.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {

        fun showLoading(status: String)

        fun hideLoading()

        fun showError(error: String)

        fun showNoConnectionError()

        fun requestCountrySubCategoryApi()

        /**
         * The upload combines text parts keyed in a HashMap of RequestBody values with a list of
         * image file parts, both as OkHttp multipart types.
         */
        fun requestAddProductItemsApi(headers: Map<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>)

        fun requestEditProductApi(headers: Map<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>)

        /**
         * Receives the context, the network flag and an optional bundle; the bundle is nullable.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AddProductFragmentBundle?)

    }

    interface ActivityView : BaseContract.ViewActivity {

        fun changeTextTitle(text: String)

        fun hideButtonSell()

        fun hideButtonEdit()

        fun hideMenuBottomBar()

        fun showButtonBack()

        fun showError(error: String)

        fun showLoading(status: String)

        fun hideLoading()

        fun showNoConnectionError()

        fun showToast(error: String)

        fun sessionExpire(massage: String)

        /**
         * Shows an alert carrying the given message that leads to the package description.
         */
        fun showAlertGoToPackageDescription(massage: String)

        fun nextProductDetailFragment(dataObj: ProductDetailFragmentBundle?)
    }


}
