/*
 * Drives the passport verification screen. subscribe stores the context and network flag, hides
 * unrelated activity controls, binds the view and loads the country list. Both API calls run on
 * the io scheduler and deliver their results on the main thread. Loading, errors and navigation
 * are forwarded to the activity view. Every request is added to the CompositeDisposable handed in
 * by injection.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MultipartBody

class AssurePassportPresenter<V : AssurePassportContract.View, VS : AssurePassportContract.ActivityView> @Inject constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager) : BasePresenter<V, VS>(mCompositeDisposable,
        mDataManager,mSessionApp), AssurePassportContract.Presenter<V, VS> {

    /**
     * Set only by subscribe, and the API calls read it for strings, so calling them before
     * subscribe throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext : Context
    private var dataObj : AssurePassportFragmentBundle? = null
    /**
     * Taken once, when subscribe runs; it is not refreshed before later requests.
     */
    private var isNetworkAvailable = false
    private val TAG = AssurePassportPresenter::class.java.canonicalName

    override fun fetchCountryApi() {
        compositeDisposable.add(dataManager.apiRequestGetCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    // When offline, the no-connection error is shown in place of the loading text,
                    // and the request still goes ahead.
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // Only a success code fills the spinner; any other code shows the generic
                    // error.
                    if(it.resCode == Constants.CODE_SUCCESS){
                        view.updateNewDataSpinnerCountryView(it.country)
                    }else{
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }

                }, {
                    // A failure is logged to Crashlytics with its message before the generic error
                    // is shown.
                    Crashlytics.log("${it.message}")
                    showError(mContext.resources.getString(R.string.text_something_wrong))

                }, {
                    hideLoading()
                }))
    }

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    /**
     * Uploads the form fields and the image parts with the given headers as one multipart request.
     */
    override fun requestAssurePassportApi(headers: Map<String, String>, map: java.util.HashMap<String, okhttp3.RequestBody>, images: List<MultipartBody.Part>) {
        compositeDisposable.add(dataManager.apiRequestAssurePassport(headers,map,images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A success code returns to the package description screen, and an expired
                    // token passes the server's description to sessionExpire. Any other code shows
                    // the generic error.
                    when(it.resCode){
                        Constants.CODE_SUCCESS -> {
                            viewActivity.goToBackDescriptionPackageFragment()
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            viewActivity.sessionExpire(it?.resDesc!!)
                        }
                        else -> {
                            showError(mContext.resources.getString(R.string.text_something_wrong))
                        }
                    }

                }, {
                    showError(mContext.resources.getString(R.string.text_something_wrong))

                }, {
                    hideLoading()
                }))
    }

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
     * Must run before either API call, since it sets the context they use; it ends by fetching
     * countries, so the spinner is filled after bindView.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: AssurePassportFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.hideMenuBottomBar()
        viewActivity.hideBtnLogin()
        viewActivity.hideButtonEdit()
        viewActivity.hideButtonSell()
        viewActivity.hideMenuBottomBar()
        viewActivity.changeTextTitle(context.resources.getString(R.string.text_verify_identity))
        view.bindView()
        fetchCountryApi()
    }


}
