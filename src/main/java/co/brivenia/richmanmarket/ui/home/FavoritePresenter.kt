/*
 * Drives the favorites screen: it sets up the host activity's chrome, then runs three network
 * calls (add a favorite, load the favorites list, open one product's detail). It routes each
 * result to either the fragment-level view or the activity-level viewActivity. Every call follows
 * the same pattern: the Rx chain is added to compositeDisposable, runs on the io scheduler and is
 * observed on the main thread. On subscription it shows a loading or no-connection message, then
 * it branches on resCode. subscribe must run before any request, because it sets mContext and the
 * network flag that every chain reads.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.FavoriteFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * V receives the list updates and adapter setup, and VS receives loading, error, title and
 * navigation calls. view, viewActivity, dataManager and compositeDisposable are used here without
 * being declared, so they come from BasePresenter.
 */
class FavoritePresenter<V : FavoriteContract.View, VS : FavoriteContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), FavoriteContract.Presenter<V, VS> {

    /**
     * Set only in subscribe. Reading it earlier throws UninitializedPropertyAccessException, and
     * every request chain reads it for string resources.
     */
    private lateinit var mContext: Context
    private val TAG = FavoritePresenter::class.java.canonicalName
    private var dataObj: FavoriteFragmentBundle? = null
    /**
     * Captured once in subscribe, so it reflects connectivity at the time the screen was set up,
     * not when a later request starts.
     */
    private var isNetworkAvailable: Boolean = false

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    /**
     * On success it shows the server's resDesc and then reloads the list with the same header, so
     * the new favorite appears. A token-expire code passes resDesc to sessionExpire, and any other
     * code shows resDesc as a toast rather than the generic error string.
     */
    override fun requestAddFavoriteApi(header: Map<String, String>, model: AddFavoriteRequestModel) {
        compositeDisposable.add(
            dataManager
                .apiRequestAddFavorite(header, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The flag only chooses which indicator to show; the request is subscribed in
                    // both cases.
                    if (isNetworkAvailable){
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    }else{
                        showNoConnectionError()
                    }
                }
                .subscribe({ response ->
                    when(response.resCode){
                        Constants.CODE_SUCCESS -> {

                            showSuccess(response.resDesc!!)
                            // Starts a second, independent chain with the same header. It shows
                            // loading again when it subscribes, and its own completion hides it.
                            requestFavoriteListApi(header)

                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            viewActivity.sessionExpire(response?.resDesc!!)
                        }
                        else ->{
                            viewActivity.showToast(response?.resDesc!!)
                        }
                    }
                },
                    { error ->
                        Crashlytics.log(error.message.toString())
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    },
                    {
                        hideLoading()
                    })
        )
    }

    /**
     * On success the whole response model goes to view.updateUiListProduct. Unlike the add call,
     * an unrecognised code shows the generic string instead of the server's resDesc.
     */
    override fun requestFavoriteListApi(header: Map<String, String>) {
        compositeDisposable.add(
            dataManager
                .apiRequestFavoriteList(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isNetworkAvailable){
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    }else{
                        showNoConnectionError()
                    }
                }
                .subscribe({ model ->
                    when(model.resCode){
                        Constants.CODE_SUCCESS -> {
                            view.updateUiListProduct(model)
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            viewActivity.sessionExpire(model?.resDesc!!)
                        }
                        else -> {
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }
                    }
                },
                    { error ->
                        Crashlytics.log(error.message.toString())
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    },
                    {
                        hideLoading()
                    })
        )
    }

    /**
     * Unlike the other two calls, this one has no token-expire branch and logs nothing to
     * Crashlytics on error. On success it takes only the first entry of itemDetails and opens the
     * detail screen with TAG_BACK_TO_PROFILE, so itemDetails must be non-null and non-empty.
     */
    override fun requestProductDetailApi(model: ProductDetailRequestModel) {
        compositeDisposable.add(
            dataManager
                .apiRequestProductDetail(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isNetworkAvailable){
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    }else{
                        showNoConnectionError()
                    }
                }
                .subscribe({ model ->
                    when(model.resCode){
                        Constants.CODE_SUCCESS -> {
                            viewActivity.nextProductDetailFragment(
                                ProductDetailFragmentBundle(model.itemDetails!![0], Constants.TAG_BACK_TO_PROFILE)
                            )
                        }
                        else -> {
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }
                    }
                },
                    { error ->
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    },
                    {
                        hideLoading()
                    })
        )
    }

    /**
     * These four helpers forward straight to viewActivity; the request chains use them for
     * loading, success and error feedback.
     */
    override fun showError(error: String) {
        viewActivity.showError(error)
    }

    override fun showLoading(status: String) {
        viewActivity.showLoading(status)
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    override fun showSuccess(text: String) {
        viewActivity.showSuccess(text)
    }

    /**
     * The view calls this first. It stores the context, bundle and network flag, hides the bottom
     * bar and the login, edit and sell buttons, and sets the favorites title with a back button.
     * Only then does it ask the view to set its product adapter and call
     * startRequestFavoriteListApi, in that order.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: FavoriteFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.hideMenuBottomBar()
        viewActivity.hideBtnLogin()
        viewActivity.hideButtonEdit()
        viewActivity.hideButtonSell()
        viewActivity.hideMenuBottomBar()
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_favorite))
        viewActivity.showButtonBack()
        view.setProductListAdapter()
        view.startRequestFavoriteListApi()
    }

}
