/*
 * Drives the sell/edit product screen. It sends multipart product uploads and edits to
 * DataManager, and fetches the country and sub-category lists together for the form's spinners. It
 * then turns the server's response codes into navigation, alerts, toasts or session expiry on the
 * host activity. subscribe must run first, because it stores the Context, the bundle and the
 * network flag that every request's doOnSubscribe reads. Each request runs on the io scheduler,
 * delivers on the main thread, and is added to the shared CompositeDisposable from BasePresenter.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.edit_product.EditProductResponseModel
import co.brivenia.richmanmarket.data.model.home.list.MultiCountrySubCategoryWrapperModel
import co.brivenia.richmanmarket.data.model.home.list.SubCategoryResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.AddProductResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.reactivestreams.Subscription

import javax.inject.Inject

class AddProductPresenter<V : AddProductContract.View, VS : AddProductContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), AddProductContract.Presenter<V, VS> {

    /**
     * Set only in subscribe, so any request made before that call throws when doOnSubscribe reads
     * its resources.
     */
    private lateinit var mContext: Context
    private var dataObj: AddProductFragmentBundle? = null
    /**
     * Captured once in subscribe and never refreshed. It only chooses between showing the loading
     * indicator and the no-connection error; the request is subscribed either way.
     */
    private var isNetworkAvailable: Boolean = false
    private val TAG = AddProductPresenter::class.java.canonicalName


    /**
     * Creates a new listing from the text parts in map and the image parts. On CODE_SUCCESS it
     * opens the detail of the first returned item with TAG_BACK_TO_MENU_LIST. Any exception thrown
     * inside the success lambda, such as from a null or empty itemDetail or a null resDesc, is
     * routed by RxJava to the error lambda and shows the generic message.
     */
    override fun requestAddProductItemsApi(headers: Map<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>) {
        compositeDisposable.add(dataManager
            .apiRequestAddProductItems(headers, map, images)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isNetworkAvailable) {
                    showLoading(mContext.resources.getString(R.string.text_loading))
                } else {
                    showNoConnectionError()
                }
            }
            .doOnComplete { hideLoading() }
            .subscribe({ model ->
                val resCode = model.resCode
                if (resCode == Constants.CODE_SUCCESS) {
                    getViewActivity().nextProductDetailFragment(
                        ProductDetailFragmentBundle(model.itemDetail!![0],
                            Constants.TAG_BACK_TO_MENU_LIST, null, false, true)
                    )
                } else if (resCode == Constants.CODE_OVER_LIMIT_PRICE) {
                    // Both over-limit codes, price and item count, lead to the same
                    // package-description alert carrying the server's text.
                    getViewActivity().showAlertGoToPackageDescription(model.resDesc!!)
                } else if (resCode == Constants.CODE_OVER_LIMIT_Items) {
                    getViewActivity().showAlertGoToPackageDescription(model.resDesc!!)
                } else if (resCode == Constants.CODE_TOKEN_EXPIRE) {
                    // CODE_TOKEN_EXPIRE hands the server message to the activity's session-expiry
                    // handling.
                    getViewActivity().sessionExpire(model.resDesc!!)
                } else {
                    getViewActivity().showToast(model.resDesc!!)
                }
            }, { throwable ->
                showError(mContext.resources.getString(R.string.text_something_wrong)) //Response Error
            }, { hideLoading() })
        )
    }

    /**
     * The two source streams are only built here; they are subscribed through the combined stream
     * that apiWrapperCountrySubCategory returns.
     */
    override fun requestCountrySubCategoryApi() {
        val getCountry = dataManager.apiRequestGetCountry()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val getCategory = dataManager.apiRequestSubCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(dataManager.apiWrapperCountrySubCategory(getCountry, getCategory)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isNetworkAvailable) {
                    showLoading(mContext.resources.getString(R.string.text_loading))
                } else {
                    showNoConnectionError()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mapData ->
                if (mapData.listResponseCountry?.resCode == Constants.CODE_SUCCESS
                    && mapData.listResponseCategory?.resCode == Constants.CODE_SUCCESS) {
                    // Reached only when both responses are present and report CODE_SUCCESS. A null
                    // response fails the safe-call check and falls to the generic error below.
                    view.updateNewDataSpinnerCountryAndCategories(mapData)
                } else {
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }
            }, { throwable ->
                Crashlytics.log(throwable.message.toString())
                // Unlike the response-code failure branch, transport or parsing errors are also
                // logged to Crashlytics.
                showError(mContext.resources.getString(R.string.text_something_wrong))
            }, { hideLoading() })
        )
    }

    /**
     * Follows the same flow as requestAddProductItemsApi, with three differences. On success the
     * detail opens with TAG_BACK_TO_HOME through the two-argument bundle constructor.
     * CODE_OVER_LIMIT_PRICE only shows a toast. There is no item-limit branch, so that code falls
     * through to the toast below.
     */
    override fun requestEditProductApi(headers: Map<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>) {
        compositeDisposable.add(dataManager
            .apiRequestEditProduct(headers, map, images)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isNetworkAvailable) {
                    showLoading(mContext.resources.getString(R.string.text_loading))
                } else {
                    showNoConnectionError()
                }
            }
            .doOnComplete { hideLoading() }
            .subscribe({ model ->
                val resCode = model.resCode
                if (resCode == Constants.CODE_SUCCESS) {
                    getViewActivity().nextProductDetailFragment(ProductDetailFragmentBundle(
                        model.itemDetail[0], Constants.TAG_BACK_TO_HOME
                    ))

                } else if (resCode == Constants.CODE_OVER_LIMIT_PRICE) {
                    getViewActivity().showToast(model.resDesc!!)

                } else if (resCode == Constants.CODE_TOKEN_EXPIRE) {
                    getViewActivity().sessionExpire(model.resDesc!!)

                } else {
                    getViewActivity().showToast(model.resDesc!!)
                }
            }, { throwable ->
                Crashlytics.log(throwable.message.toString())
                showError(mContext.resources.getString(R.string.text_something_wrong)) //Response Error
            }, { hideLoading() })
        )
    }

    /**
     * These four helpers satisfy the presenter contract by delegating straight to the activity
     * view, so loading and error indicators live in the host activity.
     */
    override fun hideLoading() { getViewActivity().hideLoading() }
    override fun showError(error: String) { getViewActivity().showError(error) }
    override fun showLoading(status: String) {getViewActivity().showLoading(status) }
    override fun showNoConnectionError() { getViewActivity().showNoConnectionError() }

    /**
     * Must be the first call on the presenter, because the request methods read the context and
     * network flag it stores.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AddProductFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        // A null bundle makes the !! throw a NullPointerException, so callers must pass one even
        // though the type allows null. Edit mode titles the screen with text_edit; otherwise it
        // uses text_sell.
        if (dataObj?.isEditProduct!!) {
            getViewActivity().changeTextTitle(mContext.resources.getString(R.string.text_edit))
        } else {
            getViewActivity().changeTextTitle(mContext.resources.getString(R.string.text_sell))
        }

        // Sets the host chrome for a form screen: the bottom bar, sell button and edit button are
        // hidden, and only the back button is shown.
        getViewActivity().hideMenuBottomBar()
        getViewActivity().hideButtonSell()
        getViewActivity().showButtonBack()
        getViewActivity().hideButtonEdit()

        // The photo adapter is attached before bindView runs.
        view.setPhotoListAdapter()
        view.bindView()
    }
}
