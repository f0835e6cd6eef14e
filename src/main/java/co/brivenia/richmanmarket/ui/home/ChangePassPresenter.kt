/*
 * Runs a two-step password change. It first asks the data layer to check the old password, and
 * only when that reply carries the success code does it send the new password. Both requests run
 * on the io scheduler and deliver results on the main thread. Each request is added to the shared
 * composite disposable. subscribe must run first, because it stores the context and network flag
 * that both request chains read.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordRequestModel
import co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password.UpdateNewPasswordRequestModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChangePassPresenter <V : ChangePassContract.View, VS : ChangePassContract.ActivityView> @Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager) :
    BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp), ChangePassContract.Presenter<V, VS> {

    private var dataObj: ChangePassFragmentBundle? = null
    private val TAG = ChangePassPresenter::class.java.canonicalName
    /**
     * Set only in subscribe; any request made before subscribe fails with
     * UninitializedPropertyAccessException when the chain reads it.
     */
    private lateinit var mContext: Context
    /**
     * A snapshot taken in subscribe and never refreshed. It only chooses between the loading
     * message and the no-connection message; the request is sent either way.
     */
    private var isNetworkAvailable: Boolean = false

    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    override fun requestCheckOldPasswordApi(
        header: Map<String, String>,
        model: CheckOldPasswordRequestModel?,
        newPassword: String
    ) {
        // model!! throws before any request is built if model is null. doOnNext hides the loading
        // indicator as soon as a reply arrives, and the error handler hides it itself.
        compositeDisposable.add(dataManager.apiRequestCheckOldPassword(header, model!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (isNetworkAvailable) this.showLoading(mContext.resources.getString(R.string.text_loading)) else this.showNoConnectionError() }
            .doOnNext { this.hideLoading() }
            .subscribe(
                { response ->
                    if (response.resCode == Constants.CODE_SUCCESS)
                        // Reuses the same header. The second chain's doOnSubscribe shows the
                        // loading indicator again.
                        requestUpdateNewPasswordApi(header, UpdateNewPasswordRequestModel(newPassword))
                    else
                        getViewActivity().showToast(response?.resDesc!!)
                }, { e -> hideLoading(); showError(mContext.resources.getString(R.string.text_something_wrong)) })
        )
    }

    override fun requestUpdateNewPasswordApi(header: Map<String, String>, model: UpdateNewPasswordRequestModel?) {
        // Unlike the old-password check, loading is hidden on completion rather than per reply,
        // and the error handler also hides it.
        compositeDisposable.add(dataManager.apiRequestUpdateNewPassword(header, model!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (isNetworkAvailable) this.showLoading(mContext.resources.getString(R.string.text_loading)) else this.showNoConnectionError() }
            .doOnComplete { this.hideLoading() }
            .subscribe(
                {   model ->
                    if (model.resCode == Constants.CODE_SUCCESS) {
                        // On success the server's message is shown, and then the activity is told
                        // to return to the profile screen.
                        getViewActivity().showToast(model?.resDesc!!)
                        getViewActivity().setGoBackToProfileFragment()
                    } else {
                        getViewActivity().showToast(model?.resDesc!!)
                    }
                }, { e -> hideLoading(); showError(mContext.resources.getString(R.string.text_something_wrong))})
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
     * Stores state before touching the view so later calls can read it, sets up the activity's
     * bars and buttons, then binds the fragment view last.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ChangePassFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        getViewActivity().hideMenuBottomBar()
        getViewActivity().hideBtnLogin()
        getViewActivity().hideButtonEdit()
        getViewActivity().hideButtonSell()
        getViewActivity().hideMenuBottomBar()
        getViewActivity().showButtonBack()
        getViewActivity().changeTextTitle(context.resources.getString(R.string.text_change_password))
        getView().bindView()
    }
}
