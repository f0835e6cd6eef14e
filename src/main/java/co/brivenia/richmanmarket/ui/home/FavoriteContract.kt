/*
 * Declares the contract for the favorites screen, made of three parts. The fragment View can set
 * up its product adapter, start the favorite-list request and show a loaded product list. The host
 * ActivityView owns loading, error, toast and session-expiry feedback, the title, the button and
 * menu visibility, and the move to a product's detail. The Presenter joining them receives a
 * context, a network flag and an optional bundle through subscribe, and offers list, detail and
 * add-favorite requests.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.FavoriteFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle

interface FavoriteContract {

    interface View : BaseContract.View {
        fun setProductListAdapter()
        fun startRequestFavoriteListApi()
        fun updateUiListProduct(model: ListsProductResponseModel)
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun changeTextTitle(text: String)
        fun nextProductDetailFragment(dataObj: ProductDetailFragmentBundle?)
        fun showButtonBack()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun showSuccess(text: String)
        fun showToast(error: String)
        fun hideLoading()
        fun hideMenuBottomBar()
        fun hideBtnLogin()
        fun hideButtonEdit()
        fun hideButtonSell()
        fun sessionExpire(massage: String)
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        /**
         * dataObj is nullable, so an implementation has to cope with the screen opening without a
         * bundle.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: FavoriteFragmentBundle?)
        fun showError(error: String)
        fun hideLoading()
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun requestProductDetailApi(model: ProductDetailRequestModel)
        fun showSuccess(text: String)
        fun requestFavoriteListApi(header: Map<String, String>)
        /**
         * Takes the same header map as the list request, plus an AddFavoriteRequestModel.
         */
        fun requestAddFavoriteApi(header: Map<String, String>, model: AddFavoriteRequestModel)
    }
}
