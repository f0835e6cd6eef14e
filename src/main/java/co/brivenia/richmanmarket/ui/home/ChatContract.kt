/*
 * Declares the MVP contract for the chat screen: a PerActivity-scoped Presenter typed over the
 * chat View and its host ActivityView. Loading, error and no-connection calls exist on both
 * Presenter and ActivityView with matching signatures. View handles the chat itself, while
 * ActivityView controls the host's bars, title and navigation.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.chat.ChatStampsRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle

interface ChatContract {

    @PerActivity
    interface Presenter<V : ChatContract.View, VS : ChatContract.ActivityView> : BaseContract.Presenter<V, VS> {
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ChatFragmentBundle?)
        fun setGoToLoginActivity()
        fun requestStampsChatApi(header: Map<String, String>, model: ChatStampsRequestModel?)
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        fun showNoConnectionError()
    }

    interface View : BaseContract.View {
        fun setChatAdapter()
        fun sendMessageToFirebase()
        fun getAllDataChat()
        /**
         * The name may be omitted, in which case it defaults to an empty string.
         */
        fun setRoomChatName(name : String? = "")
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun hideMenuBottomBar()
        fun showMenuBottomBar()
        fun changeTextTitle(text: String)
        fun hideButtonBack()
        fun hideButtonSell()
        fun goToLoginActivity(dataObj: Parcelable?)
        fun showToast(error: String)
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        fun showNoConnectionError()
        fun sessionExpire(massage : String)

    }

}
