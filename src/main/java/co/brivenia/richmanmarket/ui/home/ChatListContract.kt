/*
 * Defines how the chat list screen's fragment view, its host activity view and a presenter typed
 * on both fit together. The fragment side receives chat user data through updateChatListAdapter.
 * Loading, errors, navigation, toolbar buttons, title text and session handling belong to the
 * activity side. The presenter declares several of those activity methods again, such as
 * showLoading and nextChatFragment, next to subscribe and the chat user API call.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.os.Parcelable
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.ChatListFragment.TypeChatList
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle

interface ChatListContract {
    interface View : BaseContract.View {
        fun initChatListAdapter()
        fun updateChatListAdapter(type: TypeChatList, dataModel: ChatUserResponseModel)
        /**
         * The TypeChatList given here is the same one that requestUserChatApi and
         * updateChatListAdapter carry, so each list kind keeps its type through a fetch.
         */
        fun startFetchDataChat(type: TypeChatList)
    }

    interface ActivityView : BaseContract.ViewActivity {

        fun hideLoading()
        fun showLoading(status: String)
        fun showToast(error: String)
        fun showError(error: String)
        fun nextChatFragment(model: ChatFragmentBundle?)

        fun showMenuBottomBar()
        fun hideButtonBack()
        fun hideButtonEdit()
        fun hideButtonSell()
        fun hideBtnLogin()
        fun changeTextTitle(text: String)
        fun sessionExpire(massage: String)
        fun showNoConnectionError()
        fun goToLoginActivity(dataObj: Parcelable?)
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        /**
         * Gets network availability up front along with the screen's bundle, which may be null.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ChatListFragmentBundle?)
        fun requestUserChatApi(header: MutableMap<String, String>, type: TypeChatList, dataModel: ChatUserRequestModel)
        fun nextChatFragment(model: ChatFragmentBundle?)
        fun hideLoading()
        fun showLoading(status: String)
        fun showError(error: String)
        fun showNoConnectionError()
    }
}
