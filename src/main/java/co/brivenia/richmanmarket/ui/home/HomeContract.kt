/*
 * Declares the home screen's three-part contract. View is the fragment-side surface that renders
 * home data. ActivityView is the hosting activity's surface for navigation, the title bar, bottom
 * bar, buttons, badges and shared feedback. Presenter is generic over both view types, so one
 * implementation can hold a typed reference to each. Its subscribe call takes a context, a network
 * flag and a nullable bundle, and its other methods request data or ask for navigation.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.FetchAllDataHomeWrapperModel
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailResponseModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle

interface HomeContract {

    /**
     * Fragment-side methods: two adapter setup calls, a refresh, and three update methods that
     * each take a whole response or wrapper model.
     */
    interface View: BaseContract.View {

        fun refreshUi()
        fun setMenuListAdapter()
        fun setProductListAdapter()
        fun updateNewData(fetchAllDataHomeModel: FetchAllDataHomeWrapperModel)
        fun updateItemsListProduct(model: ListsProductResponseModel)
        fun updateNotificationDashBoard(model: NotificationDashBoardResponseModel)

    }

    /**
     * Most navigation methods take a nullable bundle, so callers may pass null. The show/hide
     * pairs, changeTextTitle, showLogoTitle and the count setters control the activity's chrome.
     * The show* feedback methods report loading, success and errors.
     */
    interface ActivityView: BaseContract.ViewActivity{

        fun nextListFragment()
        fun nextChatListFragment(model: ChatListFragmentBundle?)
        fun nextNotificationFragment(model: NotificationListFragmentBundle?)
        fun nextChatFragment(model: ChatFragmentBundle?)
        fun nextAccountFragment()
        fun nextHomeFragment()
        /**
         * Together with goToChangePasswordFragment, this is one of only two bundle-taking
         * navigation methods here whose argument is non-nullable.
         */
        fun nextSubMenuFragment(dataObj: SubMenuFragmentBundle)
        fun nextProductDetailFragment(dataObj: ProductDetailFragmentBundle?)
        /**
         * Takes a plain Parcelable rather than a specific bundle type, so any parcelable payload
         * can be forwarded to login.
         */
        fun goToLoginActivity(dataObj: Parcelable?)
        fun goToAddProductFragment(model: AddProductFragmentBundle?)
        fun goToAssurePassportFragment(model: AssurePassportFragmentBundle?)
        fun goToChangePasswordFragment(model: ChangePassFragmentBundle)
        fun goToBackHomeFragment()
        fun goToBackDescriptionPackageFragment()
        fun goToWebViewPaymentFragment(dataObj: WebViewPaymentFragmentBundle?)
        fun nextPackageSummaryFragment(model: PackageSummaryFragmentBundle?)
        fun changeTextTitle(text: String)
        fun showLoading(status: String)
        fun hideLoading()
        fun showSuccess(text: String)
        fun showError(error: String)
        fun showToast(error: String)
        fun showNoConnectionError()
        fun showButtonBack()
        fun hideButtonBack()
        fun showMenuBottomBar()
        fun hideMenuBottomBar()
        fun showBtnLogin()
        fun hideBtnLogin()
        fun showButtonSell()
        fun hideButtonSell()
        fun showButtonEdit()
        fun hideButtonEdit()
        fun showButtonCancel()
        fun hideButtonCancel()
        fun showButtonHomeActive()
        fun showAlertGoToCancel()
        fun updateBadger()
        /**
         * Separate Int counters for general notifications and for chat; updateBadger is declared
         * both here and on Presenter.
         */
        fun setCountNotification(count: Int)
        fun setCountNotificationChat(count: Int)

        fun showLogoTitle()

        /*for session expire when any token invalid*/
        fun sessionExpire(massage: String)

    }

    /**
     * Marked with the PerActivity scope annotation. V and VS let an implementation be typed to
     * both the fragment view and the activity view.
     */
    @PerActivity
    interface Presenter<V: View, VS: ActivityView>: BaseContract.Presenter<V, VS> {

        fun hideLoading()
        fun showLoading(status: String)
        fun showError(error: String)
        fun showSuccess(text: String)
        fun showNoConnectionError()
        fun setGoToLoginActivity(dataObj: Parcelable?)
        /**
         * Header maps are mutable here, unlike the read-only Map taken by FavoritePresenter's
         * request methods, so an implementation may add entries before sending.
         */
        fun fetchAllData(header: MutableMap<String, String>)
        fun requestLoadMoreItems(header: MutableMap<String, String>, model: LoadMoreItemsRequestModel)
        fun requestNotificationDashBoard(headers: MutableMap<String, String>)
        /**
         * requestProductDetailApi takes the request model, while gotoProductDetail takes an
         * already-loaded ProductDetailResponseModel.
         */
        fun requestProductDetailApi(model: ProductDetailRequestModel)
        fun updateBadger()
        fun requestAddFavoriteApi(header: MutableMap<String, String>, model: AddFavoriteRequestModel)
        fun gotoProductDetail(model: ProductDetailResponseModel)
        /**
         * Single setup call carrying the context, the network flag and a nullable
         * HomeFragmentBundle.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: HomeFragmentBundle?)
        fun startAddProductFragment(model: AddProductFragmentBundle?)
        /**
         * Presenter-side navigation requests: startAddProductFragment and
         * startBackDescriptionPackageFragment take nullable bundles, goToSubMenuFragment requires
         * a non-null one, and the rest take no arguments.
         */
        fun startChatListFragment()
        fun startNotificationFragment()
        fun startChatFragment()
        fun startAccountFragment()
        fun startProfileFragment()
        fun startHomeFragment()
        fun goToSubMenuFragment(dataObj: SubMenuFragmentBundle)
        fun startListFragment()
        fun startBackDescriptionPackageFragment(model: DescriptionPackageFragmentBundle?)

    }

}
