/*
 * Runs the chat list screen. subscribe stores the context and network flag, sets up the host
 * activity's bars, buttons and title, then has the view build its adapter and start fetching every
 * chat. requestUserChatApi does a fetch: the API call runs on an IO thread, results come back on
 * the main thread, and the response code decides between updating the adapter, ending the session
 * or showing a generic error. subscribe must run before any request, because the request callbacks
 * read mContext and isNetworkAvailable.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * V is the fragment-side view and VS the hosting activity's view. compositeDisposable,
 * dataManager, getView and getViewActivity come from BasePresenter.
 */
class ChatListPresenter<V : ChatListContract.View, VS : ChatListContract.ActivityView>
@Inject constructor(
    mCompositeDisposable: CompositeDisposable,
    mDataManager: DataManager,
    mSessionApp: SessionAppManager
) : BasePresenter<V, VS>(
    mCompositeDisposable, mDataManager, mSessionApp
),
    ChatListContract.Presenter<V, VS> {

    private val TAG = ChatListPresenter::class.java.canonicalName
    /**
     * Only subscribe assigns this, so every later request uses the value seen at subscribe time.
     */
    private var isNetworkAvailable: Boolean = false
    private var dataObj: ChatListFragmentBundle? = null
    /**
     * Reading this before subscribe throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    override fun subscribe(
        context: Context,
        isNetworkAvailable: Boolean,
        dataObj: ChatListFragmentBundle?
    ) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable
        // On the list screen the bottom bar is shown and the login, edit, sell and back buttons
        // are all hidden.
        getViewActivity().showMenuBottomBar()
        getViewActivity().apply {
            hideBtnLogin()
            hideButtonEdit()
            hideButtonSell()
            hideButtonBack()
            changeTextTitle(context.resources.getString(R.string.text_chat))
        }
        // The adapter is created before the first fetch is started, and that first fetch always
        // asks for TypeChatList.ALL.
        getView().initChatListAdapter()
        getView().startFetchDataChat(ChatListFragment.TypeChatList.ALL)
    }

    override fun nextChatFragment(model: ChatFragmentBundle?) {
        getViewActivity().nextChatFragment(model)
    }

    override fun requestUserChatApi(
        header: MutableMap<String, String>,
        type: ChatListFragment.TypeChatList,
        dataModel: ChatUserRequestModel
    ) {
        // The subscription goes into compositeDisposable so it is disposed with the presenter's
        // other subscriptions. Callbacks are observed on the main thread because they update
        // views.
        compositeDisposable.add(
            dataManager.apiRequestChatUser(header, dataModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // With no network the request is still made. Only the user feedback changes: a
                    // no-connection error replaces the loading message.
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe({ model: ChatUserResponseModel ->
                    if (model.resCode == Constants.CODE_SUCCESS) {
                        // type is passed through unchanged, so the view knows which list this
                        // response fills.
                        getView().updateChatListAdapter(type, model)
                    } else if (model.resCode == Constants.CODE_TOKEN_EXPIRE) {
                        // A token-expired response must carry resDesc, because a null value throws
                        // here.
                        getViewActivity().sessionExpire(model.resDesc!!)
                    } else {
                        // Every other code, including ones not listed, gives the same generic
                        // message.
                        showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, { t: Throwable ->
                    Crashlytics.log(t.message.toString())
                    // The server error text is not shown. Only the throwable's message goes to
                    // Crashlytics, and the user sees the generic string.
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    // hideLoading is called only from the completion callback, so the error
                    // callback does not reach it.
                    hideLoading()
                })
        )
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
