/*
 * Defines the MVP contract for the sub-menu screen as three nested interfaces: Presenter for the
 * presenter, View for the fragment and ActivityView for the hosting activity. The presenter starts
 * in subscribe with a context, a network flag and a SubMenuFragmentBundle. It issues API requests
 * built from header maps and request models, and pushes the results to View as
 * ListsProductResponseModel updates. Navigation, loading, error, toast and bottom-bar changes go
 * through ActivityView. Presenter extends BaseContract.Presenter with V and VS bound to this
 * contract's View and ActivityView, and it is marked @PerActivity.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.data.model.home.product.search.SearchProductListRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle

interface SubMenuContract {

    /* MVP - Presenter Layer will be implementing */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V,VS> {
        fun hideLoading()
        fun requestAddFavoriteApi(header: MutableMap<String,String>, model: AddFavoriteRequestModel)
        fun requestLoadMoreItems(header: MutableMap<String, String>, model: LoadMoreItemsRequestModel)
        /**
         * This is the only request method here that takes no header map.
         */
        fun requestProductDetailApi(model: ProductDetailRequestModel)
        /**
         * The search and sub-list requests both accept a null model.
         */
        fun requestSearchProductListApi(headers: MutableMap<String, String>, model: SearchProductListRequestModel?)
        fun requestSubListProductDetailApi(headers: MutableMap<String, String>, model: ListsProductRequestModel?)
        fun setGoToLoginActivity()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: SubMenuFragmentBundle?)
    }

    /* MVP - View Layer will be implementing */
    interface View : BaseContract.View {
        fun initSubMenuAdapter()
        fun setSubListAdapter()
        fun setSubMenuListAdapter()
        fun updateItemsListProduct(model: ListsProductResponseModel)
        fun updateUiListDetailNewData(dataObj: ListsProductResponseModel)
        fun updateUiListSearchNewData(dataObj: ListsProductResponseModel)
    }

    /* MVP - Shared Activity View method will be implementing */
    interface ActivityView : BaseContract.ViewActivity {
        fun goToLoginActivity(dataObj: Parcelable?)
        fun hideLoading()
        fun hideMenuBottomBar()
        fun nextProductDetailFragment(dataObj: ProductDetailFragmentBundle?)
        fun sessionExpire(massage: String)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showMenuBottomBar()
        fun showNoConnectionError()
        fun showSuccess(text: String)
        fun showToast(error: String)
    }
}
