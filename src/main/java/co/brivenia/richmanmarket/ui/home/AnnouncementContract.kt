/*
 * Defines the MVP contract for the announcement list screen, split into three parts. View is the
 * fragment side, which owns the list adapter and its refreshes. ActivityView is the host activity
 * side, which shows messages, loading state and toolbar buttons and navigates to product detail.
 * Presenter is typed on both views and issues the list, detail, cancel and close requests. It
 * receives its context, network flag and optional bundle through subscribe.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementResponseModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CancelItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CloseItemsRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.AnnouncementFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle

interface AnnouncementContract {

    interface View : BaseContract.View {
        fun initListAdapter()
        /**
         * Fills the adapter for the given TypeList with a received response.
         */
        fun updateDataListAdapter(type: AnnouncementFragment.TypeList, dataModel: AnnouncementResponseModel)
        fun startAnnouncementApi(type: AnnouncementFragment.TypeList)
    }
    interface ActivityView : BaseContract.ViewActivity {
        fun showToast(error: String)
        fun sessionExpire(massage: String)
        fun showError(error: String)
        fun hideLoading()
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun hideBtnLogin()
        fun showMenuBottomBar()
        fun hideButtonBack()
        fun hideButtonEdit()
        fun showButtonSell()
        fun changeTextTitle(text: String)
        /**
         * The detail bundle may be passed as null here.
         */
        fun nextProductDetailFragment(dataObj: ProductDetailFragmentBundle?)
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun hideLoading()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        /**
         * Takes the context, a network flag and an optional bundle, in the same way as the
         * add-product presenter's subscribe.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AnnouncementFragmentBundle?)
        fun requestAnnouncementListApi(type: AnnouncementFragment.TypeList, header: Map<String, String>, dataModel: AnnouncementRequestModel)
        fun requestProductDetailApi(model: ProductDetailRequestModel)
        /**
         * Cancel and close both carry the TypeList and a subCategoryId alongside the header and
         * request body, unlike the detail request, which takes only its model.
         */
        fun requestCancelItemsApi(header: Map<String, String>,
                                  type: AnnouncementFragment.TypeList,
                                  subCategoryId: String,
                                  dataModel: CancelItemsRequestModel)
        fun requestCloseItemsApi(header: Map<String, String>,
                                 type: AnnouncementFragment.TypeList,
                                 subCategoryId: String,
                                 dataModel: CloseItemsRequestModel)
    }
}
