/*
 * Drives the email one-time-code step of registration: it sends resend and verify requests through
 * the data manager, runs each call on the IO scheduler, and delivers the result on the Android
 * main thread. Loading, error and success states go to the activity view, and new code data goes
 * to the fragment view. subscribe must run first, because it sets the context and the network flag
 * that every request's loading step reads. Both request chains are added to the composite
 * disposable passed to the base presenter.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPResponseModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.VerifyOTPRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.VerifyOTPResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterOTPEmailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.crashlytics.android.Crashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.reactivestreams.Subscription

class RegisterOTPEmailPresenter<V : RegisterOTPEmailContract.View, VS : RegisterOTPEmailContract.ActivityView>
@Inject constructor(mCompositeDisposable: CompositeDisposable, mDataManager: DataManager, mSessionApp: SessionAppManager):
        BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), RegisterOTPEmailContract.Presenter<V, VS> {

    private val TAG : String = RegisterOTPEmailPresenter::class.java.canonicalName

    /**
     * Set only in subscribe; the request chains read string resources from it, so a request made
     * before subscribe throws because the property is lateinit.
     */
    private lateinit var mContext : Context

    private var dataObj : RegisterOTPEmailFragmentBundle? = null

    /**
     * Captured once in subscribe and never refreshed, so every later request sees the connectivity
     * given at subscribe time.
     */
    private var isNetworkAvailable : Boolean = false

    override fun hideLoading() {
        this.viewActivity!!.hideLoading()
    }

    override fun overLimitResendOTP() {
        this.viewActivity!!.overLimitResendOTP()
    }

    /**
     * A response whose resCode equals Constants.CODE_SUCCESS shows resDesc as a success and passes
     * the whole model to the fragment through updateNewRef. Any other code shows resDesc as a
     * toast, and a failed stream shows a generic error string.
     */
    override fun requestResendOTP(dataModel: ResendOTPRequestModel) {
        compositeDisposable.add(dataManager.apiRequestResendOTP(dataModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // When the flag is false, only the no-connection message is shown; the request
                // chain itself still goes ahead.
                if (isNetworkAvailable) {
                    showLoading(mContext.resources.getString(R.string.text_loading))
                } else
                    showNoConnectionError()
            }
            .doOnComplete {
                hideLoading()
            }
            .subscribe({ model->
                hideLoading()
                if (model.resCode == Constants.CODE_SUCCESS) {
                    showSuccess(model.resDesc)
                    view.updateNewRef(model)
                } else {
                    viewActivity!!.showToast(model.resDesc)
                }
            }, {
                showError(mContext.resources.getString(R.string.text_something_wrong))
            }, {
                hideLoading()
            }))
    }

    /**
     * On success, the activity opens the detail step with a bundle built from the email the
     * response returns; otherwise resDesc is shown as a toast. A stream error has its message
     * logged to Crashlytics before the generic error is shown.
     */
    override fun requestVerifyOTP(dataModel: VerifyOTPRequestModel) {
        compositeDisposable.add(dataManager.apiRequestVerifyOTP(dataModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isNetworkAvailable) {
                    showLoading(mContext.resources.getString(R.string.text_loading))
                } else
                    showNoConnectionError()
            }
            .doOnComplete {
                hideLoading()
            }
            .subscribe({ model->
                hideLoading()
                if (model.resCode == Constants.CODE_SUCCESS) {
                    viewActivity!!.goToRegisterDetailFragment(RegisterDetailFragmentBundle(model.email))
                } else {
                    viewActivity!!.showToast(model?.resDesc!!)
                }
            }, {
                Crashlytics.log(it.message.toString())
                showError(mContext.resources.getString(R.string.text_something_wrong))
            }, {
                hideLoading()
            }))
    }

    override fun setTextTitleToRegister(text: String) {
        this.viewActivity!!.changeTextTitle(text)
    }

    override fun showError(error: String) {
        this.viewActivity!!.showError(error)
    }

    override fun showLoading(status: String) {
        this.viewActivity!!.showLoading(status)
    }

    override fun showNoConnectionError() {
        this.viewActivity!!.showNoConnectionError()
    }

    override fun showSuccess(text: String) {
        this.viewActivity!!.showSuccess(text)
    }

    /**
     * Stores the context, bundle and network flag for later requests, then shows the activity's
     * back button and asks the fragment to bind its views. Both view references must already be
     * attached, or the !! throws.
     */
    override fun subscribe(context: Context, isNetworkAvailable : Boolean, dataObj : RegisterOTPEmailFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        this.viewActivity!!.showButtonBack()

        this.view!!.bindView()
    }
}
