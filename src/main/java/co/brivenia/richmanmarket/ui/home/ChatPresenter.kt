/*
 * Runs a single chat room screen. subscribe stores the context, passes the bundle's room name to
 * the view, sets up the adapter, loads all chat data and sets up the host activity's title, bottom
 * bar and buttons. requestStampsChatApi sends a stamp request off the main thread and, only if the
 * server reports success, tells the view to send the message to Firebase. Any other result shows
 * the server's description as a toast. setGoToLoginActivity sends the user to login.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.chat.ChatStampsRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatStampsResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Built by injection with the same three dependencies as the other home presenters, which it
 * passes to BasePresenter.
 */
class ChatPresenter<V : ChatContract.View, VS : ChatContract.ActivityView>
@Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(
    mCompositeDisposable, mDataManager, mSessionApp
), ChatContract.Presenter<V, VS> {

    private val TAG = ChatPresenter::class.java.canonicalName
    private var dataObj: ChatFragmentBundle? = null
    private var isNetworkAvailable: Boolean = false
    /**
     * Read only by the error callback, so a failure before subscribe has run throws on access.
     */
    private lateinit var mContext: Context

    override fun requestStampsChatApi(
        header: Map<String, String>,
        model: ChatStampsRequestModel?
    ) {
        // model must not be null. A null model throws at the call, before any subscription is
        // added.
        compositeDisposable.add(
            dataManager.apiRequestStampsChat(header, model!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .subscribe({ response: ChatStampsResponseModel ->
                    if (response.resCode == Constants.CODE_SUCCESS) {
                        // The Firebase send happens only after the server accepts the stamp
                        // request, so a rejected request never reaches Firebase.
                        getView().sendMessageToFirebase()
                    } else {
                        // Any non-success code shows the server's own text, so resDesc must be
                        // non-null here.
                        getViewActivity().showToast(response.resDesc!!)
                    }
                }, { t: Throwable ->
                    Crashlytics.log(t.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // This method never calls showLoading itself. hideLoading here only clears a
                    // loading state started elsewhere.
                    hideLoading()
                })
        )
    }

    override fun setGoToLoginActivity() {
        // Login always starts from a new, empty LoginFragmentBundle.
        getViewActivity().goToLoginActivity(LoginFragmentBundle())
    }

    override fun subscribe(
        context: Context,
        isNetworkAvailable: Boolean,
        dataObj: ChatFragmentBundle?
    ) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        // A null bundle passes a null room name instead of throwing.
        getView().setRoomChatName(dataObj?.roomChatName)
        getView().setChatAdapter()
        getView().getAllDataChat()
        getViewActivity().changeTextTitle(context.resources.getString(R.string.text_chat))
        // Unlike the chat list, the chat room hides the bottom bar.
        getViewActivity().hideMenuBottomBar()
        getViewActivity().apply {
            hideButtonSell()
            hideButtonBack()
        }
    }

    override fun hideLoading() {
        getViewActivity().hideLoading()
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
}
