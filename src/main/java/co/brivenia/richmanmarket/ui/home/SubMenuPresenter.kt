/*
 * Drives the sub-menu screen by sending five kinds of API requests through DataManager and routing
 * each reply to the fragment view or to the hosting activity view. subscribe must run before any
 * request, because it stores the context, the screen bundle and the network flag that the requests
 * read later. Each request runs on the io scheduler and delivers on the main thread. When
 * subscribed, it shows a loading text or a no-connection message. It then branches on resCode and
 * hides loading when the stream completes. The loading and error helpers at the end forward
 * straight to the activity view.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductRequestModel
import co.brivenia.richmanmarket.data.model.home.product.search.SearchProductListRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * V is the fragment-level view and VS the activity-level view; the three injected collaborators
 * are handed to BasePresenter rather than stored here.
 */
class SubMenuPresenter<V : SubMenuContract.View, VS : SubMenuContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable,
    mDataManager, mSessionApp), SubMenuContract.Presenter<V, VS> {

    private val TAG = SubMenuPresenter::class.java.canonicalName
    /**
     * Set only in subscribe, and every request reads it for string resources, so a request made
     * before subscribe throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Nullable bundle kept from subscribe and forwarded unchanged when a product detail screen is
     * opened.
     */
    private var dataObj: SubMenuFragmentBundle ?= null
    /**
     * Connectivity snapshot taken in subscribe; doOnSubscribe checks this stored value, not the
     * live network state, so it changes only when subscribe is called again.
     */
    private var isNetworkAvailable: Boolean = false

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: SubMenuFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        // Both views are nullable here, so each call is skipped when no view is attached.
        getViewActivity()?.hideMenuBottomBar()
        view?.setSubMenuListAdapter()
        view?.setSubListAdapter()
        view?.initSubMenuAdapter()
    }

    override fun setGoToLoginActivity() {
        getViewActivity()?.goToLoginActivity(LoginFragmentBundle())
    }

    override fun requestAddFavoriteApi(
        header: MutableMap<String, String>,
        model: AddFavoriteRequestModel
    ) {
        // Keeping the Disposable in compositeDisposable lets every pending request be disposed
        // together with the container.
        compositeDisposable.add(
            dataManager.apiRequestAddFavorite(header, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { t ->
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe ({ response ->
                    if (response!!.resCode == Constants.CODE_SUCCESS){
                        getViewActivity()!!.showSuccess(response.resDesc!!)
                    } else if (response.resCode == Constants.CODE_TOKEN_EXPIRE){
                        getViewActivity()!!.sessionExpire(response!!.resDesc!!)
                    } else {
                        showError(response.resDesc!!)
                    }
                }, {
                    // Only the throwable's message is logged, and the user sees the generic error
                    // text instead.
                    Crashlytics.log(it.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // hideLoading runs only in the completion callback, not in the error callback.
                    hideLoading()
                })
        )
    }

    override fun requestLoadMoreItems(
        header: MutableMap<String, String>,
        model: LoadMoreItemsRequestModel
    ) {
        compositeDisposable.add(
            dataManager.apiRequestLoadMoreItems(header, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { t ->
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe ({ response ->
                    if (response!!.resCode == Constants.CODE_SUCCESS){
                        // The whole response goes to the view, which appends the extra items.
                        view?.updateItemsListProduct(response)
                    } else {
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, {
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    override fun requestProductDetailApi(model: ProductDetailRequestModel) {
        compositeDisposable.add(
            dataManager.apiRequestProductDetail(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { t ->
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe ({ response ->
                    if (response!!.resCode == Constants.CODE_SUCCESS){
                        // Only the first element of itemDetails is used, so a successful reply
                        // must carry at least one item. dataObj is forwarded, and the null and two
                        // false arguments fill the other bundle fields.
                        getViewActivity()!!.nextProductDetailFragment(ProductDetailFragmentBundle(response.itemDetails!![0], null, dataObj, false, false))
                    } else {
                        // Token expiry is not handled separately for this request, so it falls
                        // into this error branch.
                        showError(response.resDesc!!)
                    }
                }, {
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    override fun requestSearchProductListApi(
        headers: MutableMap<String, String>,
        model: SearchProductListRequestModel?
    ) {
        compositeDisposable.add(
            dataManager.apiRequestSearchListProduct(headers, model!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { t ->
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe ({ response ->
                    if (response!!.resCode == Constants.CODE_SUCCESS){
                        // Search results replace the list through the view; when no view is
                        // attached they are dropped.
                        view?.updateUiListSearchNewData(response)
                    } else {
                        showError(response.resDesc!!)
                    }
                }, {
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    override fun requestSubListProductDetailApi(
        headers: MutableMap<String, String>,
        model: ListsProductRequestModel?
    ) {
        // Same flow as the favorite request, with one difference: a success code refreshes the
        // detail list in the view rather than showing a message.
        compositeDisposable.add(
            dataManager.apiRequestListsProduct(headers, model!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { t ->
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe ({ response ->
                    if (response!!.resCode == Constants.CODE_SUCCESS){
                        view?.updateUiListDetailNewData(response)
                    } else if (response.resCode == Constants.CODE_TOKEN_EXPIRE){
                        getViewActivity()!!.sessionExpire(response!!.resDesc!!)
                    } else {
                        showError(response.resDesc!!)
                    }
                }, {
                    // As in the favorite request, the failure is logged before the generic text is
                    // shown.
                    Crashlytics.log(it.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    /**
     * These four helpers dereference the activity view with !!, so they need an attached activity
     * view whenever a stream callback fires.
     */
    override fun showLoading(status: String) {
        getViewActivity()!!.showLoading(status)
    }

    override fun hideLoading() {
        getViewActivity()!!.hideLoading()
    }

    override fun showError(error: String) {
        getViewActivity()!!.showError(error)
    }

    override fun showNoConnectionError() {
        getViewActivity()!!.showNoConnectionError()
    }
}
