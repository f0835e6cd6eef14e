/*
 * Sends a registration email-verification request through the data manager and sends the result to
 * the activity view. The call runs on the IO scheduler and its results arrive on the Android main
 * thread. A success code moves to the OTP email step, and any other code shows the response
 * description as a toast. A failure is logged to Crashlytics and shown as a generic error.
 * subscribe must run first, because it sets the context, network flag and bundle that
 * requestVerifyEmail reads.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.register.verifyemail.VerifyEmailRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.login.bundle.RegisterOTPEmailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RegisterVerifyEmailPresenter<V : RegisterVerifyEmailContract.View, VS : RegisterVerifyEmailContract.ActivityView>
@Inject constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager) :
    BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
    RegisterVerifyEmailContract.Presenter<V, VS> {

    /**
     * Set only in subscribe and not checked again for each request. It decides whether a loading
     * message or a no-connection error is shown, but the request is sent either way.
     */
    private var isNetworkAvailable: Boolean = false
    var dataObj: RegisterVerifyEmailFragmentBundle? = null
    private lateinit var mContext: Context

    private val TAG: String = RegisterVerifyEmailPresenter::class.java.canonicalName

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun requestVerifyEmail(dataModel: VerifyEmailRequestModel) {
        // The subscription goes into the base presenter's composite disposable, so disposing that
        // container also cancels the call.
        compositeDisposable.add(dataManager.apiRequestVerifyEmail(dataModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the subscription starts, before any response. It reads mContext, so
                // this needs subscribe to have run already.
                if (isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading))
                else showNoConnectionError()
            }
            .doOnComplete { hideLoading() }
            .subscribe({ response ->
                if (response.resCode == Constants.CODE_SUCCESS) {
                    // Pairs the server's ref with the email taken from the request model, not from
                    // the response, to build the bundle for the OTP step.
                    viewActivity.goToRegisterOTPEmailFragment(
                        RegisterOTPEmailFragmentBundle(
                            response.ref,
                            dataModel.email
                        )
                    )
                } else {
                    viewActivity.showToast(response.resDesc!!)
                }
            }, { error ->
                Crashlytics.log("${error.message}")
                // The error's own message goes only to the Crashlytics log; the user sees the
                // fixed string resource.
                showError(mContext.resources.getString(R.string.text_something_wrong))
            }, { hideLoading() }
            ))
    }

    override fun setTextTitleToRegister(text: String) {
        viewActivity.changeTextTitle(text)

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

    override fun subscribe(
        context: Context,
        isNetworkAvailable: Boolean,
        dataObj: RegisterVerifyEmailFragmentBundle?
    ) {
        // mContext is lateinit, so calling requestVerifyEmail before this assignment throws
        // UninitializedPropertyAccessException.
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.showButtonBack()
        view.bindView()
    }

}
