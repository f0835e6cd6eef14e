/*
 * Serves as the home screen presenter: navigation calls go straight to the activity view, and each
 * network request runs on the io scheduler, is observed on the main thread and is added to
 * compositeDisposable. subscribe() has to run before any request, because it sets mContext and
 * isNetworkAvailable, which every doOnSubscribe and callback reads; a request made earlier would
 * touch an uninitialized lateinit context. Each reply is sorted by resCode. CODE_SUCCESS updates
 * the fragment view or navigates, CODE_TOKEN_EXPIRE hands resDesc to viewActivity.sessionExpire,
 * and other codes show an error or a toast. Loading is shown when a request is subscribed and
 * hidden from its completion callback.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailResponseModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.utils.Constants.Companion.CODE_SUCCESS
import co.brivenia.richmanmarket.utils.Constants.Companion.CODE_TOKEN_EXPIRE

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * V is the fragment view, reached as view, and VS is the activity view, reached as viewActivity;
 * data results go to the first, while navigation, dialogs and loading go to the second.
 */
class HomePresenter<V : HomeContract.View, VS : HomeContract.ActivityView>
@Inject constructor(mCompositeDisposable: CompositeDisposable,
                    mDataManager: DataManager,
                    mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
        HomeContract.Presenter<V, VS> {

    /**
     * Set only in subscribe() and used in the callbacks to look up string resources.
     */
    private lateinit var mContext: Context
    private val TAG = HomePresenter::class.java.canonicalName
    private var dataObj: HomeFragmentBundle? = null
    /**
     * A snapshot passed to subscribe() and not refreshed until subscribe() is called again. It
     * only decides whether a request shows the loading text or the no-connection error, and the
     * request is made in both cases.
     */
    private var isNetworkAvailable = false

    override fun startHomeFragment() {
        viewActivity.nextHomeFragment()
    }

    override fun startChatListFragment() {
        viewActivity.nextChatListFragment(ChatListFragmentBundle())
    }

    override fun startNotificationFragment() {
        viewActivity.nextNotificationFragment(NotificationListFragmentBundle())
    }

    override fun startAccountFragment() {
        viewActivity.nextAccountFragment()
    }

    /**
     * Opens the same account fragment as startAccountFragment().
     */
    override fun startProfileFragment() {
        viewActivity.nextAccountFragment()
    }

    override fun startListFragment() {
        viewActivity.nextListFragment()
    }

    /**
     * Success shows the server's resDesc as a success message, and an expired token passes resDesc
     * to session expiry. Any other code shows resDesc as a toast instead of an error. All three
     * branches depend on resDesc being non-null.
     */
    override fun requestAddFavoriteApi(header: MutableMap<String, String>, model: AddFavoriteRequestModel) {
        compositeDisposable.add(
                dataManager.apiRequestAddFavorite(header, model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Runs on subscription. With no network it shows the no-connection
                            // error in place of loading, but the call is still made.
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources
                                        .getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe({
                            when {
                                it.resCode == CODE_SUCCESS -> showSuccess(it.resDesc!!)
                                it.resCode == CODE_TOKEN_EXPIRE -> viewActivity.sessionExpire(it.resDesc!!)
                                else -> viewActivity.showToast(it.resDesc!!)
                            }
                        },
                                {
                                    // Transport or parsing failures show a generic message, not
                                    // the server text.
                                    showError(mContext.resources
                                            .getString(R.string.text_something_wrong))
                                },
                                {
                                    hideLoading()
                                }
                        )
        )
    }

    /**
     * Loads the notification dashboard and passes the whole response to the fragment view on
     * success.
     */
    override fun requestNotificationDashBoard(headers: MutableMap<String, String>) {
        compositeDisposable.add(
                dataManager.apiRequestNotificationDashBoard(headers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources
                                        .getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe(
                                {
                                    when {
                                        it.resCode == CODE_SUCCESS -> view.updateNotificationDashBoard(it)
                                        it.resCode == CODE_TOKEN_EXPIRE -> viewActivity.sessionExpire(it.resDesc!!)
                                        else -> showError(mContext.resources
                                                .getString(R.string.text_login_failed))
                                    }
                                },
                                {
                                    showError(mContext.resources
                                            .getString(R.string.text_something_wrong))
                                },
                                {
                                    hideLoading()
                                }
                        )
        )
    }

    /**
     * Fetches another page of products for the list. Unlike the other requests, CODE_TOKEN_EXPIRE
     * gets no special handling here: every non-success code shows the generic error.
     */
    override fun requestLoadMoreItems(header: MutableMap<String, String>, model: LoadMoreItemsRequestModel) {
        compositeDisposable.add(
                dataManager.apiRequestLoadMoreItems(header, model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources
                                        .getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe(
                                {
                                    if (it.resCode == CODE_SUCCESS) {
                                        view.updateItemsListProduct(it)
                                    } else {
                                        showError(mContext.resources
                                                .getString(R.string.text_something_wrong))
                                    }
                                },
                                {
                                    showError(mContext.resources
                                            .getString(R.string.text_something_wrong))
                                },
                                {
                                    hideLoading()
                                }
                        )
        )
    }

    /**
     * Opens detail for the first entry of itemDetails only. A null list fails at the !!, and an
     * empty list fails at index 0.
     */
    override fun gotoProductDetail(model: ProductDetailResponseModel) {
        viewActivity.nextProductDetailFragment(ProductDetailFragmentBundle(
                model.itemDetails!![0]))
    }

    /**
     * Unlike the other requests it takes no header map. On success it opens the detail fragment
     * with the first item from the reply, and on failure it shows the server's resDesc.
     */
    override fun requestProductDetailApi(model: ProductDetailRequestModel) {
        compositeDisposable.add(
                dataManager.apiRequestProductDetail(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources
                                        .getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe(
                                {
                                    if (it.resCode == CODE_SUCCESS) {
                                        viewActivity.nextProductDetailFragment(
                                                ProductDetailFragmentBundle(it.itemDetails!![0]))
                                    } else {
                                        showError(it.resDesc!!)
                                    }
                                },
                                {
                                    // The error message is logged to Crashlytics before the
                                    // generic error is shown.
                                    Crashlytics.log(it.message.toString())
                                    showError(mContext.resources
                                            .getString(R.string.text_something_wrong))
                                },
                                {
                                    hideLoading()
                                }
                        )
        )
    }

    override fun startChatFragment() {
        viewActivity.nextChatFragment(ChatFragmentBundle())
    }

    override fun startAddProductFragment(model: AddProductFragmentBundle?) {
        viewActivity.goToAddProductFragment(model)
    }

    /**
     * Going back from the description package screen does not navigate; it only asks the activity
     * to show the cancel confirmation alert.
     */
    override fun startBackDescriptionPackageFragment(model: DescriptionPackageFragmentBundle?) {
        viewActivity.showAlertGoToCancel()
    }

    /**
     * Loads categories, banner images and the product list together for the home screen. The three
     * sources are built first, each with its own schedulers, and then handed to
     * apiWrapperFetchAll, whose single result holds all three responses.
     */
    override fun fetchAllData(header: MutableMap<String, String>) {
        val wrapperCategory = dataManager.apiRequestListCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val wrapperBanner = dataManager.apiRequestShowImages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The product list request is sent with the given header and a ListsProductRequestModel
        // built from null.
        val wrapperListProduct = dataManager.apiRequestListsProduct(header, ListsProductRequestModel(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
                dataManager.apiWrapperFetchAll(wrapperCategory, wrapperBanner, wrapperListProduct)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            if (isNetworkAvailable) {
                                showLoading(mContext.resources
                                        .getString(R.string.text_loading))
                            } else {
                                showNoConnectionError()
                            }
                        }
                        .subscribe(
                                {
                                    // The view is updated only when all three responses report
                                    // CODE_SUCCESS. A null response makes its ?. comparison false,
                                    // so that case is not treated as success.
                                    if (it.listCategoryResponseModel?.resCode == CODE_SUCCESS
                                            && it.showImagesResponseModel?.resCode == CODE_SUCCESS
                                            && it.listsProductResponseModel?.resCode == CODE_SUCCESS) {
                                        view.updateNewData(it)
                                    } else if (it.listCategoryResponseModel?.resCode == CODE_TOKEN_EXPIRE
                                            || it.showImagesResponseModel?.resCode == CODE_TOKEN_EXPIRE
                                            || it.listsProductResponseModel?.resCode == CODE_TOKEN_EXPIRE) {
                                        // The message always comes from the product list response,
                                        // even when a different response expired. If that response
                                        // or its resDesc is null, the !! fails here.
                                        viewActivity.sessionExpire(it.listsProductResponseModel?.resDesc!!)
                                    }
                                },
                                {
                                    Crashlytics.log(it.message.toString())
                                    showError(mContext.resources
                                            .getString(R.string.text_something_wrong))
                                },
                                {
                                    hideLoading()
                                }
                        )
        )
    }

    /**
     * Called when the home fragment becomes active. It stores the context, the bundle and the
     * network flag for later requests, then resets the activity toolbar and bottom bar to the home
     * state.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: HomeFragmentBundle?) {
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        // Every optional toolbar button is hidden first, so that only the button chosen by the
        // login check below remains visible.
        viewActivity.showButtonHomeActive()
        viewActivity.hideButtonCancel()
        viewActivity.hideBtnLogin()
        viewActivity.hideButtonBack()
        viewActivity.hideButtonEdit()
        viewActivity.hideButtonSell()

        viewActivity.showMenuBottomBar()
        viewActivity.showLogoTitle()
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_home))

        // sessionAppManager.isLoginApp() is read on every subscribe(), so returning to home after
        // logging in or out shows the matching button.
        if (sessionAppManager.isLoginApp()) {
            viewActivity.showButtonSell()
        } else {
            viewActivity.showBtnLogin()
        }
        // The adapters are set after the toolbar setup, which leaves the lists ready before
        // fetchAllData or load-more results call back into the view.
        view.setMenuListAdapter()
        view.setProductListAdapter()
    }

    override fun goToSubMenuFragment(dataObj: SubMenuFragmentBundle) {
        viewActivity.nextSubMenuFragment(dataObj)
    }

    override fun setGoToLoginActivity(dataObj: Parcelable?) {
        viewActivity.goToLoginActivity(dataObj)
    }

    /**
     * These wrappers forward to the activity view, so the request callbacks above send all loading
     * and message feedback through the activity.
     */
    override fun showLoading(status: String) {
        viewActivity.showLoading(status)
    }

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    override fun showError(error: String) {
        viewActivity.showError(error)
    }

    override fun showSuccess(text: String) {
        viewActivity.showSuccess(text)
    }

    /**
     * Forwards the badge refresh to the activity view; this presenter holds no badge count.
     */
    override fun updateBadger() {
        viewActivity.updateBadger()
    }
}
