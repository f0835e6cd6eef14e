/*
 * Presenter for the reference-verification step. It sends the email and reference code to the data
 * manager's API on an IO thread and reports back on the main thread through the hosting activity
 * view. subscribe must run after onAttach and before any request, because it stores the context
 * used for strings and the network flag read when a request starts. A success code moves the user
 * to the forget-password screen with the same email; any other code only shows the server's
 * description as a toast.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordReferenceRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ForgetPassVerifyReferencePresenter<V : ForgetPassVerifyReferenceContract.View, VS : ForgetPassVerifyReferenceContract.ActivityView> @Inject
constructor(
        mCompositeDisposable: CompositeDisposable,
        mDataManager: DataManager,
        mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ForgetPassVerifyReferenceContract.Presenter<V, VS> {

    private val TAG = ForgetPassVerifyReferencePresenter::class.java.canonicalName
    private lateinit var mContext: Context
    // Captured once in subscribe; nothing here rechecks connectivity when a request starts.
    private var isNetworkAvailable = false
    var dataObj: ForgetPassVerifyRefenceFragmentBundle? = null

    // Each UI call forwards to viewActivity through !!, so it throws if no activity view is
    // present.
    override fun hideLoading() {
        viewActivity!!.hideLoading()
    }

    override fun requestForgetPassVerifyReferenceApi(
            dataModel: ForgetPasswordReferenceRequestModel,
            email: String
    ) {
        // Adding the call to the composite disposable means clearing that container disposes the
        // call. The network flag only picks which indicator doOnSubscribe shows. On completion,
        // loading is hidden by doOnComplete and again by the complete callback. Errors are logged
        // to Crashlytics before the generic something-wrong message is shown.
        compositeDisposable.add(
                dataManager.apiRequestForgetPassVerifyReference(
                        dataModel
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).doOnSubscribe { subscription ->
                    if (isNetworkAvailable) {
                        // show loading status
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        // show no connection state
                        showNoConnectionError()
                    }
                }.doOnComplete {
                    // hide loading status
                    hideLoading()
                }.subscribe(
                        { responseModel ->
                            if (responseModel.resCode == Constants.CODE_SUCCESS) {
                                viewActivity!!.showToast(
                                        responseModel.resDesc!!
                                )
                                // The next screen's bundle takes the email argument the fragment
                                // passed in, not this presenter's dataObj.
                                viewActivity!!.goToForgetPassFragment(
                                        ForgetPassFragmentBundle(email)
                                )
                            } else {
                                viewActivity!!.showToast(
                                        responseModel.resDesc!!
                                )
                            }
                        }, { throwable ->
                    Crashlytics.log(throwable.message.toString())

                    // raise errors
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // hide loading status
                    hideLoading()
                })
        )
    }

    override fun setTextTitleToForgetPasswordVerifyEmail(text: String) {
        viewActivity!!.changeTextTitle(text)
    }

    override fun showError(error: String) {
        viewActivity!!.showError(error)
    }

    override fun showLoading(status: String) {
        viewActivity!!.showLoading(status)
    }

    override fun showNoConnectionError() {
        viewActivity!!.showNoConnectionError()
    }

    // mContext is lateinit, so requestForgetPassVerifyReferenceApi would throw if called before
    // this.
    override fun subscribe(
            context: Context,
            isNetworkAvailable: Boolean,
            dataObj: ForgetPassVerifyRefenceFragmentBundle?
    ) {
        mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        // Both viewActivity and view are forced non-null here, which is why the fragment calls
        // onAttach just before subscribe.
        viewActivity!!.showButtonBack()
        view!!.bindView()
    }
}
