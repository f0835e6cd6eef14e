/*
 * Sends the new-password update for the fragment and passes the outcome to the activity view.
 * subscribe must run first, because it stores the context, bundle and network flag, and
 * requestUpdateForgetPasswordApi reads the lateinit mContext. The request runs on the io
 * scheduler, delivers on the main thread, and its disposable joins the composite shared with
 * BasePresenter.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.login.forget_password.UpdateForgetPasswordRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ForgetPassPresenter<V : ForgetPassContract.View, VS:ForgetPassContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ForgetPassContract.Presenter<V, VS> {
    private lateinit var mContext: Context
    private val TAG = ForgetPassPresenter::class.java.canonicalName

    private var dataObj: ForgetPassFragmentBundle? = null
    private var isNetworkAvailable: Boolean = false

    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    /**
     * A null model throws through !! before any request is made.
     */
    override fun requestUpdateForgetPasswordApi(model: UpdateForgetPasswordRequestModel?) {
        compositeDisposable.add(dataManager!!
            .apiRequestUpdateForgetPassword(model!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { s ->
                if (isNetworkAvailable) {
                    showLoading(mContext.resources.getString(R.string.text_loading))
                } else {
                    showNoConnectionError()
                }
            }
            .doOnComplete {
                hideLoading()
            }
            .subscribe(
                { responseModel ->

                    val isSuccess = responseModel.resCode == Constants.CODE_SUCCESS
                    if (isSuccess) {
                        getViewActivity().showToast(responseModel.resDesc!!)
                        getViewActivity().goToBackLoginFragment()
                    } else {
                        getViewActivity().showToast(responseModel.resDesc!!)
                    }

                }, { t: Throwable ->
                    Crashlytics.log(t.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, { hideLoading() }
            )
        )
    }

    override fun showError(error: String) {
        getViewActivity().showError(error)
    }

    override fun showLoading(status: String) {
        getViewActivity().showLoading(status)
    }

    override fun showNoConnectionError() {
        getViewActivity().showNoConnectionError()
    }

    /**
     * Stores what later calls need, then shows the back button and asks the fragment to bind its
     * fields. It must run before requestUpdateForgetPasswordApi so that mContext is set.
     */
    override fun subscribe(
        context: Context,
        isNetworkAvailable: Boolean,
        dataObj: ForgetPassFragmentBundle?
    ) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        getViewActivity().showButtonBack()
        getView().bindView()
    }
}
