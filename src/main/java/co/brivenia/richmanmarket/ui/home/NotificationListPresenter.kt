/*
 * Drives the notification list screen: it loads the notification dashboard and marks notifications
 * or chats as read through DataManager, then sends the results to the fragment view and the host
 * activity view. subscribe must run first, because it sets the lateinit context and the network
 * flag that both request methods read once their streams are subscribed. Each request runs on the
 * io scheduler, delivers its result on the main thread, and is added to compositeDisposable. The
 * response code decides the outcome: success updates the UI, an expired token triggers session
 * expiry, and any other code shows a generic error.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.StampsReadChatRequestModel
import co.brivenia.richmanmarket.data.model.home.list_noti.StampsReadChatResponseModel
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.crashlytics.android.Crashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.leolin.shortcutbadger.ShortcutBadger

class NotificationListPresenter<V : NotificationListContract.View, VS : NotificationListContract.ActivityView>
@Inject constructor(
        mCompositeDisposable: CompositeDisposable,
        mDataManager: DataManager,
        mSessionApp: SessionAppManager)
    : BasePresenter<V, VS>(
        mCompositeDisposable, mDataManager, mSessionApp),
        NotificationListContract.Presenter<V, VS> {

    /**
     * Assigned only in subscribe; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Holds the network state passed to subscribe and is not refreshed here, so each later request
     * uses that same value.
     */
    private var isNetworkAvailable: Boolean = false
    private var dataObj: NotificationListFragmentBundle? = null
    private val TAG: String = NotificationListPresenter::class.java.canonicalName

    override fun hideLoading() {
        getViewActivity().hideLoading()
    }

    override fun nextChatFragment(model: ChatFragmentBundle?) {
        getViewActivity().nextChatFragment(model)
    }

    override fun requestNotificationDashBoardApi(header: Map<String, String>) {
        // The subscription is added to compositeDisposable, so clearing that container cancels a
        // request that is still in flight.
        compositeDisposable.add(dataManager
                .apiRequestNotificationDashBoard(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This branch only chooses between the loading indicator and the no-connection
                    // message; the API call is subscribed in both cases.
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe({ response: NotificationDashBoardResponseModel ->
                    when (response.resCode) {
                        Constants.CODE_SUCCESS -> {
                            // The fragment view must be attached here, or the !! throws.
                            getView()!!.updateNotificationListAdapter(response)
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            // A token-expired response must carry a non-null resDesc, which
                            // becomes the session-expiry message.
                            getViewActivity().sessionExpire(response.resDesc!!)
                        }
                        else -> showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, { throwable ->
                    Crashlytics.log(throwable.message.toString())
                    // The throwable's message is logged to Crashlytics, and the user sees the same
                    // generic text as for an unknown response code.
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, { hideLoading() }))
    }

    /**
     * Marks an item as read, and on success stores the returned chat and notification counts,
     * pushes them to the activity and the launcher badge, then continues according to the channel.
     */
    override fun requestStampReadChatApi(header: Map<String, String>,
                                         dataModel: StampsReadChatRequestModel,
                                         chanel: NotificationListAdapter.Chanel,
                                         rmId: String, userName: String?, userImageUrl: String?, message: String) {
        compositeDisposable.add(dataManager
                .apiRequestStampsReadChat(header, dataModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isNetworkAvailable) {
                        showLoading(mContext.resources.getString(R.string.text_loading))
                    } else {
                        showNoConnectionError()
                    }
                }
                .subscribe({ response: StampsReadChatResponseModel ->
                    when (response.resCode) {
                        Constants.CODE_SUCCESS -> {
                            // A chat item opens the chat screen, and any other channel reloads the
                            // dashboard and shows the notification text.
                            if (chanel == NotificationListAdapter.Chanel.CHANEL_CHAT) {
                                // Both popupCountChat and popup must be non-null on success; they
                                // are stored first and then read back through the provide methods,
                                // so the UI shows whatever DataManager holds.
                                dataManager.storeCountChat(response.popupCountChat!!)
                                dataManager.storeCountNotification(response.popup!!)
                                getViewActivity().setCountNotificationChat(dataManager.provideCountChat())
                                getViewActivity().setCountNotification(dataManager.provideCountNotification())
                                // Sets the launcher icon badge to the stored notification count.
                                ShortcutBadger.applyCount(mContext, dataManager.provideCountNotification())
                                nextChatFragment(ChatFragmentBundle(rmId, userName, userImageUrl))
                            } else {
                                dataManager.storeCountChat(response.popupCountChat!!)
                                dataManager.storeCountNotification(response.popup!!)
                                getViewActivity().setCountNotificationChat(dataManager.provideCountChat())
                                getViewActivity().setCountNotification(dataManager.provideCountNotification())
                                ShortcutBadger.applyCount(mContext, dataManager.provideCountNotification())
                                // The dashboard is requested again with the same header so that
                                // the list reflects the new read state.
                                requestNotificationDashBoardApi(header)
                                getView()!!.showAlertContentNotification(message)
                            }
                        }
                        Constants.CODE_TOKEN_EXPIRE -> {
                            getViewActivity().sessionExpire(response.resDesc!!)
                        }
                        else -> showError(mContext.resources.getString(R.string.text_something_wrong))
                    }
                }, { throwable ->
                    Crashlytics.log(throwable.message.toString())
                    showError(mContext.resources.getString(R.string.text_something_wrong))
                }, {
                    hideLoading()
                }))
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
     * Stores the context, bundle and network flag before touching the views, so later requests can
     * build their strings and pick the loading behaviour.
     */
    override fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: NotificationListFragmentBundle?) {
        this.mContext = context
        this.dataObj = dataObj
        this.isNetworkAvailable = isNetworkAvailable

        getViewActivity().showMenuBottomBar()
        getViewActivity().hideButtonBack()
        getViewActivity().hideButtonSell()
        getViewActivity().changeTextTitle(context.getString(R.string.text_title_notification))
        getView()!!.initNotificationListAdapter()
    }
}
