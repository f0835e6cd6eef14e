/*
 * Declares the contract among the product detail fragment, its presenter and the host activity.
 * The presenter receives photo clicks, subscription data and navigation requests. Its loading,
 * error and navigation methods mirror those of ActivityView, which handles the toolbar, the bottom
 * bar, the session expiry, and movement to login, register or chat.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.CombinedResults
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle

interface ProductDetailContract {
    /**
     * These are fragment-side hooks for setting up the photo pager and slide adapters and for
     * previewing a chosen photo.
     */
    interface View : BaseContract.View {
        fun updateNewData()
        fun setViewPaperProductAdapter()
        fun setChangePhotoListsPreview(data: CombinedResults)
        fun setSlideProductListAdapter()
    }

    /**
     * The presenter is scoped with PerActivity.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        /**
         * This receives the CombinedResults that the photo list adapter emits on a tap.
         */
        fun onPhotoListsClick(data: CombinedResults)
        /**
         * This receives the Context, the network flag and the screen bundle from the fragment.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ProductDetailFragmentBundle?)
        fun goToRegisterFragment(dataObj: Parcelable?)
        fun goToLoginActivity(dataObj: Parcelable?)
        fun nextChatFragment(model: ChatFragmentBundle?)
        fun hideLoading()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
    }

    /**
     * These are implemented by the host activity, which owns the shared toolbar, the bottom bar
     * and navigation.
     */
    interface ActivityView : BaseContract.ViewActivity {

        fun hideLogoTitle()
        fun hideMenuBottomBar()
        fun showMenuBottomBar()
        fun hideButtonEdit()
        fun showButtonEdit()
        fun hideButtonSell()
        fun showButtonSell()
        fun showButtonBack()
        fun hideBtnLogin()
        /**
         * The message passed here is the server's description of the expired session.
         */
        fun sessionExpire(massage: String)
        fun hideLoading()
        fun showError(error : String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun goToLoginActivity(dataObj : Parcelable?)
        fun goToRegisterFragment(dataObj : Parcelable?)
        fun nextChatFragment(model: ChatFragmentBundle?)
        fun showToast(error: String)
    }
}
