/*
 * Drives the edit-profile screen. subscribe stores the context, a network flag and the screen
 * bundle, sets up the host activity's title and buttons, and then asks the view to bind. Both API
 * calls run on the io scheduler, deliver on the main thread and are added to the
 * CompositeDisposable passed to BasePresenter. When a call is subscribed it shows either a loading
 * message or a no-connection error, chosen by the flag saved in subscribe, and it hides the
 * loading on completion. Both request methods read mContext, so subscribe must run before either
 * of them.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.EditProfileFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditProfilePresenter<V : EditProfileContract.View, VS : EditProfileContract.ActivityView> @Inject constructor(
        mCompositeDisposable: CompositeDisposable,
        mDataManager: DataManager,
        mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
        EditProfileContract.Presenter<V, VS> {

    private val TAG = EditProfilePresenter::class.java.canonicalName

    /**
     * This is lateinit, so calling a request method before subscribe throws
     * UninitializedPropertyAccessException as soon as the string resources are read.
     */
    private lateinit var mContext: Context
    private var dataObj: EditProfileFragmentBundle? = null
    /**
     * This is a snapshot taken in subscribe; it is not updated if connectivity changes later.
     */
    private var isNetworkAvailable: Boolean = false

    override fun goToChangePasswordFragment(model: ChangePassFragmentBundle) {
        viewActivity.goToChangePasswordFragment(model)
    }

    override fun hideLoading() {
        (viewActivity.hideLoading())
    }

    override fun requestEditProfile(headers: Map<String, String>, map: HashMap<String, RequestBody>, images: List<MultipartBody.Part>) {
        compositeDisposable.add(dataManager.apiRequestEditProfile(headers, map, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only the feedback depends on the flag; the request is subscribed whether or
                    // not the network was available.
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe(Consumer{
                    // A success code sends the view back to the profile screen. A token-expired
                    // code ends the session with the server's description. Any other code shows
                    // that description as a toast.
                    if (it!!.resCode == Constants.CODE_SUCCESS) {
                        view.setGoBackToProfileFragment()
                    } else if (it!!.resCode == Constants.CODE_TOKEN_EXPIRE) {
                        viewActivity.sessionExpire(it?.resDesc!!)
                    } else {
                        viewActivity.showToast(it?.resDesc!!)
                    }
                }, Consumer{
                    // A transport or parsing error shows a generic message rather than a server
                    // description.
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                },Action{
                    hideLoading()
                }))
    }

    override fun requestGetInquiryProfile(header: Map<String, String>) {
        // The two upstream calls are only built here; neither runs until the combined wrapper
        // below is subscribed.
        var requestCountry = dataManager.apiRequestGetCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        var requestInquiry = dataManager.apiRequestInquiryProfile(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(dataManager.apiWrapperCountryGetInquiryProfile(requestCountry, requestInquiry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe(Consumer {
                    // Elvis binds tighter than ==, so a missing country list or profile model
                    // gives null, which fails the comparison. Both parts must carry CODE_SUCCESS.
                    // For example, a successful country list paired with a failed profile response
                    // goes to the generic error.
                    if (it!!.listResponseCountry?.resCode ?: null == Constants.CODE_SUCCESS && it!!.inquiryProfileModel?.resCode ?: null == Constants.CODE_SUCCESS) {
                        view.updateUiProfileNewData(it!!.listResponseCountry, it!!.inquiryProfileModel)
                    } else {
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, Consumer {
                    // The throwable's message is logged to Crashlytics before the generic error is
                    // shown; a null message is logged as the text "null".
                    Crashlytics.log(it?.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, Action {
                    hideLoading()
                }))
    }

    override fun showError(error: String) {
        viewActivity.showError(error)
    }

    override fun showLoading(status: String) {
        (viewActivity.showLoading(status))
    }

    override fun showNoConnectionError() {
        viewActivity.showNoConnectionError()
    }

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: EditProfileFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        viewActivity.hideMenuBottomBar()
        viewActivity.hideBtnLogin()
        viewActivity.hideButtonEdit()
        viewActivity.hideButtonSell()
        viewActivity.hideMenuBottomBar()
        viewActivity.showButtonBack()
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_edit_profile))

        // bindView runs last, after the fields above are set, so anything it starts can already
        // use mContext and the network flag.
        view.bindView()
    }
}
