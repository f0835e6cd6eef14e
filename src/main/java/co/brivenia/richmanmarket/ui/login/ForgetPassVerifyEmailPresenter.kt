/*
 * Sends the forgot-password email request and routes the results to the host activity view.
 * subscribe must run first: it stores the context and network flag that
 * requestForgetPassVerifyEmail reads, and mContext is lateinit, so a request made before it
 * throws. The request runs on the io scheduler with callbacks on the main thread. A success code
 * shows a toast and moves to the reference screen carrying the email, and any other code only
 * shows a toast. Each subscription is added to the composite disposable from BasePresenter.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordQuestionRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.crashlytics.android.Crashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

public class ForgetPassVerifyEmailPresenter<V : ForgetPassVerifyEmailContract.View, VS : ForgetPassVerifyEmailContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ForgetPassVerifyEmailContract.Presenter<V, VS> {

    private val TAG = ForgetPassVerifyEmailPresenter::class.java.canonicalName
    var dataObj: ForgetPassVerifyEmailFragmentBundle? = null

    /**
     * Captured once in subscribe and not refreshed afterwards, so it reflects connectivity at
     * screen setup.
     */
    private var isNetworkAvailable: Boolean = false
    private lateinit var mContext: Context

    override fun hideLoading() {
        viewActivity.hideLoading()
    }

    override fun requestForgetPassVerifyEmail(dataModel: ForgetPasswordQuestionRequestModel, email: String) {
        compositeDisposable.add(
                dataManager.apiRequestForgetQuestion(dataModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // The flag only chooses between the loading indicator and the
                            // no-connection error. The request is subscribed either way.
                            if (isNetworkAvailable) showLoading(mContext.resources.getString(R.string.text_loading)) else showNoConnectionError()
                        }
                        .doOnComplete {
                            hideLoading()
                        }
                        .subscribe(
                                {
                                    // resDesc!! throws if the response has no description. On the
                                    // success code, the entered email goes into
                                    // ForgetPassVerifyRefenceFragmentBundle for the next step.
                                    if (it.resCode == Constants.CODE_SUCCESS){
                                        viewActivity.showToast(it?.resDesc!!)
                                        viewActivity.goToForgetPassVerifyReferenceFragment(ForgetPassVerifyRefenceFragmentBundle(email = email))
                                    }else{
                                        viewActivity.showToast(it?.resDesc!!)
                                    }
                                },
                                {
                                    // The error is logged to Crashlytics, and the user sees only a
                                    // generic message.
                                    Crashlytics.log(it.message.toString())
                                    showError(mContext.resources.getString(R.string.text_something_wrong))
                                },
                                {
                                    hideLoading()
                                }
                        )
        )
    }

    override fun setTextTitleToForgetPasswordVerifyEmail(text: String) {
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

    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ForgetPassVerifyEmailFragmentBundle?) {
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        viewActivity.showButtonBack()
        // view!! throws if no view is attached. This line calls back into the fragment's bindView.
        view!!.bindView()
    }

}
