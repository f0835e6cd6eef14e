/*
 * Presenter for the terms screen. subscribe stores the fragment's context, network flag and
 * bundle, adjusts the activity chrome, then fetches the terms. The result goes either to the view
 * as a URL or to the activity as an error message. The remaining methods forward directly to the
 * activity view.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ConditionPresenter<V : ConditionContract.View, VS : ConditionContract.ActivityView> @Inject
constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ConditionContract.Presenter<V, VS> {
    private var dataObj: ConditionFragmentBundle? = null
    // Set only in subscribe. requestTermAndConditionApi reads it inside its callbacks, so it must
    // run after subscribe.
    private lateinit var mContext: Context
    private var isNetworkAvailable: Boolean = false

    private val TAG = ConditionPresenter::class.java.canonicalName

    override fun goToBackRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?) {
        viewActivity.goToBackRegisterDetailFragment(dataObj)
    }

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    // The request runs on the IO scheduler and its results are handled on the main thread. The
    // disposable is added to the shared composite so detaching can cancel it.
    override fun requestTermAndConditionApi() {
        compositeDisposable.add(
            dataManager.apiRequestTermAndCondition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This only chooses the message shown. The request is still subscribed when
                    // offline.
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe({ data ->
                    if (data.resCode == Constants.CODE_SUCCESS) {
                        // A resCode other than CODE_SUCCESS gets the generic error message
                        // instead.
                        view.updateNewDataTermAndConditionView(data.websiteUrl)
                    } else {
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, { throwable ->
                    Crashlytics.log(throwable.message.toString())
                    // Errors are logged to Crashlytics and then shown as the same generic message.
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // Hiding the loading indicator is done in the completion callback.
                    hideLoading()
                })
        )
    }

    override fun setActivityListener(callback: LoginActivity.ActivityListener) {
        viewActivity.setActivityListener(callback)
    }

    override fun showError(error: String) {
        viewActivity.showError(error)
    }

    override fun showLoading(status: String) {
        viewActivity.showLoading(status)
    }

    override fun showNoConnectionError(){
        viewActivity.showNoConnectionError()
    }

    // The fields are assigned before requestTermAndConditionApi because its callbacks read
    // mContext and isNetworkAvailable.
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ConditionFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        // The bottom bar is hidden only outside the registration flow, while the back button is
        // shown in every mode.
        if (dataObj?.tagBackFragment != Constants.TAG_BACK_TO_REGISTER_DETAIL) {
            viewActivity.hideMenuBottomBar()
        }
        viewActivity.showButtonBack()
        requestTermAndConditionApi()
    }
}
