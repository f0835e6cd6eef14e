/*
 * Shows the logged-in user's notification dashboard in a RecyclerView and sends each tap to the
 * presenter, which marks the item as read. onCreate injects dependencies and reads the bundle
 * argument only on a fresh start, because the @State fields are restored from saved state
 * otherwise. initView registers a local chat-counter receiver, attaches the presenter and then
 * either requests the dashboard or shows a login dialog. The NotificationListContract.View
 * overrides build the adapter, fill it and show alerts. Teardown is split: the receiver and the
 * presenter's view link are released in onDestroyView, and the presenter is fully detached in
 * onDestroy.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.chat.ChatHelper
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.chat.detail.ForChatResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.StampsReadChatRequestModel
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class NotificationListFragment : BaseFragment(), NotificationListAdapter.OnItemNotificationClickListener, NotificationListContract.View  {

    enum class ListType {
        CHAT, NOTIFICATION
    }

    /**
     * Passed to setCurrentView in onCreate to identify this screen.
     */
    private val TAG_FRAGMENT = NotificationListFragment::class.java.canonicalName
    private val REQUEST_CODE_CHOOSE = 23

    companion object {

        /**
         * Stores the bundle under Constants.KEY_BUNDLE, the same key restoreArguments reads back
         * in onCreate.
         */
        fun newInstance(dataObj: NotificationListFragmentBundle): NotificationListFragment {
            val fragment = NotificationListFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Saved and restored under the key "DataObj" by the matching StateSaver, so arguments are only
     * read when there is no saved state.
     */
    @State
    var dataObj: NotificationListFragmentBundle? = null

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @State
    var   forChatDao: ForChatResponseModel?  = null

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var mPresenter: NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>

    @Inject
    lateinit var mChatHelper: ChatHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so injected fields and countOld
        // survive rotation.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

    }

    private fun restoreArguments(arguments: Bundle?) {
        dataObj = arguments?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * Builds a new map for every request: the fixed authorization value plus the session token
     * from dataManager.
     */
    private fun getHeader(): HashMap<String, String> {
        val headers =  hashMapOf<String, String>()
        headers.put(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE)
        headers.put(Constants.TOKEN, dataManager.provideToken()!!)
        return headers
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_list, container, false)
    }




    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // This listens for chat counter updates with each view; the matching unregister happens in
        // onDestroyView.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(chatBroadCastReceiver, IntentFilter(Constants.CHAT_INTENT_SERVICE_UPDATE))
        // The presenter must be attached before subscribe and the dashboard request, so that its
        // callbacks have a view to update.
        mPresenter.onAttach(this)
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)

        if (sessionApp.isLoginApp()) {
            mPresenter.requestNotificationDashBoardApi( header = getHeader() )
        } else {
            val body = resources.getString(R.string.text_body_please_login)
            val btnConfirm = resources.getString(R.string.text_login)
            val btnConfirmCancel = resources.getString(R.string.text_register)
            showCustomDialog(body, btnConfirm, btnConfirmCancel, Constants.TAG_NO_LOGIN, false  )
        }

    }



    /**
     * Creates a vertical list with a fresh NotificationListAdapter; updateNotificationListAdapter
     * later casts the RecyclerView's adapter to this type.
     */
    override fun initNotificationListAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.recycleViewNotificationList).apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            isFocusable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            this.adapter = NotificationListAdapter()
            (adapter as NotificationListAdapter).setOnItemClickListener(this@NotificationListFragment)
        }

    }


    /**
     * Highest chat counter seen so far; it starts at 0 and only ever grows within this instance.
     */
    private var countOld = 0
    private val chatBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val count  = intent.getIntExtra(Constants.COUNTER,0)
            // Only a rising counter triggers a refresh: broadcasts of 2, 2, 1, 3 refresh on the
            // first 2 and on the 3, and ignore the rest.
            if (count > countOld) {
                countOld = count
                val rmIdList = ChatCountBadgerSgt.instance.getRmIdGreetList()
                // Refreshes only when the shared ChatCountBadgerSgt holds at least one greet rmId.
                if (rmIdList?.size!! > 0 ) {
                    mPresenter.requestNotificationDashBoardApi(header = getHeader())
                }
            }


        }
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }
    override fun onDestroyView() {
        // Pairs with the registration in initView, so each created view holds exactly one
        // registration.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(chatBroadCastReceiver)
        mPresenter.onDetachView()
        mChatHelper.onDestroy()
        super.onDestroyView()
    }


    /**
     * Repeats the login check from initView, so the dashboard is requested again every time the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        if (sessionApp.isLoginApp()) {
            mPresenter.requestNotificationDashBoardApi( header = getHeader() )
        } else {
            val body = resources.getString(R.string.text_body_please_login)
            val btnConfirm = resources.getString(R.string.text_login)
            val btnConfirmCancel = resources.getString(R.string.text_register)
            showCustomDialog(body, btnConfirm, btnConfirmCancel, Constants.TAG_NO_LOGIN, false  )
        }
    }

    override fun onStop() {
        mChatHelper.onStop()
        super.onStop()
    }

// actions ***********************************
    override fun onClickedItems(chanel: NotificationListAdapter.Chanel, message: String, position: Int, notificaitonId: String, rmId: String, urlImage: String?, userName: String?) {
        // Both branches mark the item read; chat taps send the chat channel value with an empty
        // message, and every other channel sends the notification channel value with the tapped
        // message.
        when (chanel) {
            NotificationListAdapter.Chanel.CHANEL_CHAT -> {
                mPresenter.requestStampReadChatApi(header = getHeader(), dataModel = StampsReadChatRequestModel(notificaitonId, NotificationListAdapter.Chanel.CHANEL_CHAT.value), chanel = chanel, rmId = rmId, urlImage = urlImage, userName = userName, message = "")
            }
            else -> {
                mPresenter.requestStampReadChatApi(header = getHeader(), dataModel = StampsReadChatRequestModel(notificaitonId, NotificationListAdapter.Chanel.CHANEL_NOTIFICATION.value),chanel = chanel, rmId = rmId, urlImage = urlImage, userName = userName, message = message )
            }
        }

    }





    // dialog action
    override fun showAlertContentNotification(message: String ) {
        // Only a dismiss button; the empty second label leaves no other choice.
        super.showCustomDialogNotification(message, getString(R.string.text_dismiss), "", Constants.TAG_ALERT_SHOW_CONTENT_NOTIFICATION, true   )
    }



    //    updateUI
    // dashBoard
    override fun updateNotificationListAdapter(dataModel: NotificationDashBoardResponseModel) {
        // Looks up the adapter installed by initNotificationListAdapter and appends the dashboard
        // entries to it.
        val adapter = view!!.findViewById<RecyclerView>(R.id.recycleViewNotificationList).adapter
        (adapter as NotificationListAdapter).addDataList(dataModel.notificationDashboard )
    }

}
