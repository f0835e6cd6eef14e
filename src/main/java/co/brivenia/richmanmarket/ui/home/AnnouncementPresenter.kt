/*
 * Runs the announcement list screen. It sends list, cancel, close and product-detail requests to
 * DataManager through RxJava: the network call runs on the io scheduler and results arrive on the
 * Android main thread. subscribe() must run first, because it stores the Context and network flag
 * that every request's subscription hook reads. List data goes to the fragment view, while
 * loading, toasts, errors, session expiry and navigation go to the activity view. Successful
 * cancel and close responses reload the list for the same tab type and subcategory.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailResponseModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementResponseModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CancelItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CancelItemsResponseModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CloseItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CloseItemsResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AnnouncementFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * V is the fragment view type and VS the activity view type from AnnouncementContract; the
 * injected collaborators are handed to BasePresenter.
 */
class  AnnouncementPresenter<V : AnnouncementContract.View, VS : AnnouncementContract.ActivityView>
@Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), AnnouncementContract.Presenter<V, VS> {
    private val  TAG   = AnnouncementPresenter::class.java.canonicalName

    /**
     * lateinit and set only in subscribe(); a request made before that throws
     * UninitializedPropertyAccessException when its hook reads resources.
     */
    private lateinit var  mContext : Context
    /**
     * A snapshot passed to subscribe(); requests read this stored value and do not check
     * connectivity themselves.
     */
    private var isNetworkAvailable = false
    private       var  dataObj     : AnnouncementFragmentBundle? = null
    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    /*HOME*/

    override fun requestAnnouncementListApi(type: AnnouncementFragment.TypeList, header:Map<String,String>, dataModel: AnnouncementRequestModel) {
        // Kept in the shared CompositeDisposable, so disposing it cancels this request and drops
        // its callbacks.
        compositeDisposable.add(
            dataManager.apiRequestAnnouncementList(header, dataModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe fires once when the stream is subscribed, before any response,
                    // so the loading text or the no-connection message appears at once.
                    if(isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    }else{
                        showNoConnectionError()
                    }
                }
                .subscribe({ model: AnnouncementResponseModel ->
                    if (model.resCode == Constants.CODE_SUCCESS) {
                        // On CODE_SUCCESS the response goes to the fragment together with the tab
                        // type, so the matching list is filled.
                        view.updateDataListAdapter(type,model)
                    } else if (model.resCode == Constants.CODE_TOKEN_EXPIRE){
                        // On CODE_TOKEN_EXPIRE the server's resDesc goes to the activity's
                        // session-expiry handling; the !! throws if resDesc is null.
                        viewActivity.sessionExpire(model?.resDesc!!)
                    } else {
                        // Any other code shows the server's resDesc as a toast.
                        viewActivity.showToast(model?.resDesc!!)
                    }
                }, { throwable ->
                    Crashlytics.log(throwable.message.toString())
                    // Stream failures are logged to Crashlytics with the throwable's message, and
                    // the user sees only a generic text.
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // Loading is hidden from the completion callback.
                    hideLoading()
                })
        )
    }

    /**
     * Cancels items. On success it reloads the list with AnnouncementRequestModel(subCategoryId),
     * reusing the caller's headers and tab type.
     */
    override fun requestCancelItemsApi(header: Map<String, String>, type: AnnouncementFragment.TypeList, subCategoryId: String, dataModel: CancelItemsRequestModel) {
        compositeDisposable.add(
            dataManager.apiRequestCancelItems(header, dataModel)
           .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if(isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    }else{
                        showNoConnectionError()
                    }
                }
                .subscribe({ model: CancelItemsResponseModel ->
                    if (model.resCode == Constants.CODE_SUCCESS) {
                        // resDesc is shown for both outcomes; only success triggers the reload.
                        viewActivity.showToast(model?.resDesc!!)
                        requestAnnouncementListApi(type,header, AnnouncementRequestModel(subCategoryId))
                    } else {
                        viewActivity.showToast(model?.resDesc!!)
                    }
                }, { throwable ->
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    /**
     * Same flow as requestCancelItemsApi but against the close-items endpoint, and its error path
     * also logs to Crashlytics.
     */
    override fun requestCloseItemsApi(header: Map<String, String>, type: AnnouncementFragment.TypeList, subCategoryId: String, dataModel: CloseItemsRequestModel) {
        compositeDisposable.add(
            dataManager.apiRequestCloseItems(header, dataModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if(isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                        requestAnnouncementListApi(type,header, AnnouncementRequestModel(subCategoryId))
                    }else{
                        showNoConnectionError()
                    }

                }
                .subscribe({ model: CloseItemsResponseModel ->
                    if (model.resCode == Constants.CODE_SUCCESS) {
                        viewActivity.showToast(model?.resDesc!!)
                        // Reload after a successful close, keyed by the same subcategory.
                        requestAnnouncementListApi(type,header, AnnouncementRequestModel(subCategoryId))
                    } else {
                        viewActivity.showToast(model?.resDesc!!)
                    }
                }, { throwable ->
                    Crashlytics.log(throwable.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }

    /**
     * Fetches one product's detail and, on success, opens the detail screen built from the first
     * itemDetails entry; a null list or an empty one throws instead of navigating.
     */
    override fun requestProductDetailApi(model: ProductDetailRequestModel) {
        compositeDisposable.add(
            dataManager.apiRequestProductDetail(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if(isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    }else{
                        showNoConnectionError()
                    }
                }
                .subscribe({ model: ProductDetailResponseModel ->
                    if (model.resCode == Constants.CODE_SUCCESS) {
                        viewActivity.nextProductDetailFragment(ProductDetailFragmentBundle(model?.itemDetails!![0], Constants.TAG_BACK_TO_MENU_LIST, null, true))
                    } else {
                        viewActivity.showToast(model?.resDesc!!)
                    }
                }, { throwable ->
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                })
        )
    }


    /**
     * These overrides only forward to the activity view, which owns the dialogs and messages.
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

    /**
     * Stores the context, bundle and network flag. It hides the login, back and edit buttons,
     * shows the sell button and bottom bar, and sets the announcement title. It then prepares the
     * list adapter and starts the PENDING list.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AnnouncementFragmentBundle?) {
        this.mContext            = context
        this.dataObj             = dataObj
        this.isNetworkAvailable  = isNetworkAvailable

        viewActivity.hideBtnLogin()
        viewActivity.hideButtonBack()
        viewActivity.hideButtonEdit()
        viewActivity.showButtonSell()
        viewActivity.showMenuBottomBar()
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_announce))
        view.initListAdapter()
        // The PENDING list is loaded first; the view builds that request and calls back into
        // requestAnnouncementListApi.
        view.startAnnouncementApi(AnnouncementFragment.TypeList.PENDING)
    }


}
