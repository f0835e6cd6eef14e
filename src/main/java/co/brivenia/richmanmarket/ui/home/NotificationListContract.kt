package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.StampsReadChatRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle

/**
 * Pairs the fragment view, the hosting activity view and the presenter that drives both.
 */
interface NotificationListContract {

    interface View : BaseContract.View {
        fun showAlertContentNotification(message: String)
        fun initNotificationListAdapter()
        fun updateNotificationListAdapter(dataModel: NotificationDashBoardResponseModel)
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun showError(error: String)
        fun showToast(error: String)
        fun showNoConnectionError()
        fun showLoading(status: String)
        fun hideLoading()
        /**
         * Chat and notification counts are set separately.
         */
        fun setCountNotificationChat(count: Int)
        fun setCountNotification(count: Int)
        fun sessionExpire(massage: String)
        fun nextChatFragment(model: ChatFragmentBundle?)
        fun changeTextTitle(text: String)
        fun hideButtonSell()
        fun hideMenuBottomBar()
        fun showMenuBottomBar()
        fun hideButtonBack()
        fun goToLoginActivity(dataObj: Parcelable?)
    }

    /**
     * V is the fragment view and VS the activity view it is hosted in.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun showError(error: String)
        fun showLoading(status: String)
        fun hideLoading()
        fun nextChatFragment(model: ChatFragmentBundle?)
        fun showNoConnectionError()
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: NotificationListFragmentBundle?)
        fun requestNotificationDashBoardApi(header: Map<String, String>)
        /**
         * Receives the adapter's click values except position and notification id. The chanel
         * tells which kind of row was tapped.
         */
        fun requestStampReadChatApi(header: Map<String, String>, dataModel: StampsReadChatRequestModel, chanel: NotificationListAdapter.Chanel, rmId: String, urlImage: String?, userName: String?, message: String)
    }
}
