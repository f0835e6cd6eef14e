/*
 * Lists chat users under three tabs: all, buyer and seller. Each tab tap restyles the tab buttons,
 * then startFetchDataChat asks the injected presenter for that tab's users, with or without a
 * token header depending on login state. Results come back through updateChatListAdapter into the
 * ChatListAdapter that initChatListAdapter installs. Click subscriptions live in disposeBag from
 * initView until onDestroyView, which also detaches the presenter and chat helper. dataObj is read
 * from the arguments on first creation and passed to the presenter when it subscribes.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.chat.ChatCallback
import co.brivenia.richmanmarket.chat.ChatHelper
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserRequestModel
import co.brivenia.richmanmarket.data.model.home.chat.ChatUserResponseModel
import co.brivenia.richmanmarket.data.model.home.chat.UserList
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ChatListFragment: BaseFragment(), ChatListContract.View, ChatListAdapter.OnItemProductClickListener,
    ChatCallback {

    /**
     * Handed to setCurrentView in onCreate.
     */
    private val TAG_FRAGMENT = ChatListFragment::class.java.canonicalName
    private val REQUEST_CODE_CHOOSE = 23
    @Inject
    lateinit var dataManager : DataManager
    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var mChatHelper: ChatHelper
    @Inject
    lateinit var mPresenter : ChatListContract.Presenter<ChatListContract.View,ChatListContract.ActivityView>

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @State var dataObj: ChatListFragmentBundle? = null

    companion object {
        /**
         * Stores the bundle under Constants.KEY_BUNDLE, the same key restoreArguments reads back
         * in onCreate.
         */
        fun newInstance(dataObj: ChatListFragmentBundle) : ChatListFragment {
            val fragment = ChatListFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE,dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The `!!` throws if provideToken returns null, so startFetchDataChat only uses this header
     * when isLoginApp is true.
     */
    private fun getHeader() : HashMap<String,String>{
        val header = hashMapOf<String,String>()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        header[Constants.TOKEN] = dataManager.provideToken()!!

        return header
    }

    // TODO : Request API Without Token
    private fun getHeaderNoToken() : HashMap<String,String>{
        val header = hashMapOf<String,String>()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE

        return header
    }

    //TODO : Handle For View Menu OnClicked
    private fun handleViewMenuOnClicked(view: View){
        // Exactly one button gets a white "cha" background and the other two get plain ones shaped
        // for their position. For example, tapping seller gives all bg_button_left, buyer
        // bg_button_left_right and seller bg_button_white_cha_right. An id outside these three
        // changes nothing.
        when (view.id) {
            R.id.btnMenuBuyer -> {
                val btnMenuAll :Button = this.view!!.findViewById(R.id.btnMenuAll)
                btnMenuAll.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left)
                val btnMenuBuyer :Button = this.view!!.findViewById(R.id.btnMenuBuyer)
                btnMenuBuyer.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_white_cha_left_right)
                val btnMenuSeller :Button = this.view!!.findViewById(R.id.btnMenuSeller)
                btnMenuSeller.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_right)
            }

            R.id.btnMenuAll -> {
                val btnMenuAll :Button = this.view!!.findViewById(R.id.btnMenuAll)
                btnMenuAll.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_white_cha_left)
                val btnMenuBuyer :Button = this.view!!.findViewById(R.id.btnMenuBuyer)
                btnMenuBuyer.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left_right)
                val btnMenuSeller :Button = this.view!!.findViewById(R.id.btnMenuSeller)
                btnMenuSeller.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_right)
            }

            R.id.btnMenuSeller -> {
                val btnMenuAll :Button = this.view!!.findViewById(R.id.btnMenuAll)
                btnMenuAll.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left)
                val btnMenuBuyer :Button = this.view!!.findViewById(R.id.btnMenuBuyer)
                btnMenuBuyer.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left_right)
                val btnMenuSeller :Button = this.view!!.findViewById(R.id.btnMenuSeller)
                btnMenuSeller.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_white_cha_right)
            }
        }
    }

    // TODO : Start Fetch Data Chat List
    override fun startFetchDataChat(type: TypeChatList) {
        // Maps the enum to the string sent in the request body; for example, BUYER becomes
        // "BUYER". The enum itself is also passed on so the reply can be matched to its tab.
        var typeData = ""
        when (type) {
            TypeChatList.ALL -> {
                typeData = "ALL"
            }
            TypeChatList.BUYER -> {
                typeData = "BUYER"
            }
            TypeChatList.SELLER -> {
                typeData = "SELLER"
            }
        }
        // Guests get the header without a token, which keeps the `!!` in getHeader from being
        // reached.
        if (sessionApp.isLoginApp()){
            mPresenter.requestUserChatApi(getHeader(), type, ChatUserRequestModel(typeData))
        }
        else{
            mPresenter.requestUserChatApi(getHeaderNoToken(), type, ChatUserRequestModel(typeData))
        }
    }

    // TODO : Update Chat List Adapter
    override fun updateChatListAdapter(type: TypeChatList, dataModel: ChatUserResponseModel) {
        // Needs the view and the ChatListAdapter from initChatListAdapter to be in place;
        // otherwise the `!!` or the cast throws. The new users are added for the given tab.
        val recyclerView : RecyclerView = view!!.findViewById(R.id.recycleViewChatList)
        val adapter = recyclerView.adapter as ChatListAdapter
        adapter.addDataList(type, dataModel.userList)
    }

    // TODO : Restore Arguments
    private fun restoreArguments(args: Bundle?) {
        // Null arguments, or a missing key, leave dataObj null.
        dataObj = args?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so the injected fields and dataObj
        // survive with it.
        retainInstance = true
        // Injection must run before anything touches the lateinit fields.
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)

        // With saved state present, the arguments are not read again, so they cannot overwrite the
        // value restored into dataObj.
        if (savedInstanceState==null){
            this.restoreArguments(this@ChatListFragment.arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_chat_list, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The presenter and chat helper are attached before the presenter subscribes below, so
        // they can call back into this view.
        mPresenter.onAttach(this)
        mChatHelper.onAttachView(this)
        // Each tab click restyles the buttons before fetching that type. The subscriptions go into
        // disposeBag, so this.view must already be inflated when initView runs.
        RxView.clicks(this.view!!.findViewById(R.id.btnMenuAll) as Button)
            .subscribe{
                val btnMenuAll = this.view!!.findViewById(R.id.btnMenuAll) as Button
                handleViewMenuOnClicked(view = btnMenuAll)
                startFetchDataChat(TypeChatList.ALL)
            }
            .addTo(disposeBag)
        RxView.clicks(this.view!!.findViewById(R.id.btnMenuBuyer) as Button)
            .subscribe{
                val btnMenuBuyer = this.view!!.findViewById(R.id.btnMenuBuyer) as Button
                handleViewMenuOnClicked(view = btnMenuBuyer)
                startFetchDataChat(TypeChatList.BUYER)
            }
            .addTo(disposeBag)
        RxView.clicks(this.view!!.findViewById(R.id.btnMenuSeller) as Button)
            .subscribe{
                val btnMenuSeller = this.view!!.findViewById(R.id.btnMenuSeller) as Button
                handleViewMenuOnClicked(view = btnMenuSeller)
                startFetchDataChat(TypeChatList.SELLER)
            }
            .addTo(disposeBag)

        // Runs after the tab clicks are wired, passing the current network status and dataObj.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)

        // TODO : Dialog Show For Not Login
        if (!sessionApp.isLoginApp()){
            val text = resources.getString(R.string.text_body_please_login)
            val positive = resources.getString(R.string.text_login)
            val negative  = resources.getString(R.string.text_register)
            super.showCustomDialog(
                message = text,
                positive = positive,
                negative = negative,
                tag = Constants.TAG_NO_LOGIN,
                singleButton = false
            )
        }
    }

    /**
     * Subscriptions are dropped first so no tap can reach the presenter after it detaches. The
     * chat helper is destroyed before the view goes.
     */
    override fun onDestroyView() {
        disposeBag.clear()
        mPresenter.onDetachView()
        mChatHelper.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Full presenter detach happens only here; the view-level detach already ran in
        // onDestroyView.
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun initChatListAdapter() {
        // A vertical list with fixed size and up to 5 cached item views.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        val recycleView  : RecyclerView = view!!.findViewById(R.id.recycleViewChatList)
        recycleView.layoutManager = layoutManager
        recycleView.itemAnimator = DefaultItemAnimator()
        recycleView.isFocusable = true
        recycleView.isFocusableInTouchMode = true
        recycleView.isNestedScrollingEnabled = true
        recycleView.setHasFixedSize(true)
        recycleView.setItemViewCacheSize(5)
        // Each call installs a fresh adapter, which drops any earlier items, and registers this
        // fragment for item taps.
        recycleView.adapter = ChatListAdapter()
        (recycleView.adapter as ChatListAdapter).setOnItemClickListener(this)

    }

    override fun onClickedItems(type: TypeChatList, position: Int, item: UserList, urlImage : String?) {
        // Builds the next chat screen's bundle from the tapped user's id and name and the image
        // URL, then lets the presenter open it.
        var bundle = ChatFragmentBundle(
            urlImage = urlImage,
            rmIdSomeOne = item.userId,
            roomChatName = item.userName
        )
        mPresenter.nextChatFragment(bundle)
    }

    override fun showLoading() {
        // Shows the presenter's loading indicator with a blank message.
        mPresenter.showLoading(getString(R.string.text_blank))
    }

    override fun showErrorSendPhoto() {

    }

    override fun hideLoading() {
        mPresenter.hideLoading()
    }

    override fun showToast(message: String) {

    }

    override fun onError(throwable: Throwable) {

    }



    override fun addMessage(messageEntity: MessageModel) {
        // An incoming message only hides loading; the list is not changed.
        mPresenter.hideLoading()
    }

    override fun cancelMessage(messageEntity: String) {

    }

    override fun changeMessage(messageEntity: MessageModel) {

    }

    override fun refresh() {
        // Asks the chat helper to pull new messages.
        mChatHelper.getNewChatMessages()
    }

    override fun removeMessage(messageEntity: MessageModel) {

    }

    override fun setMessages(messageEntities: MutableList<MessageModel>) {

    }

    override fun onStop() {
        // The chat helper is stopped before the fragment's own onStop.
        mChatHelper.onStop()
        super.onStop()
    }

    /**
     * Tab kinds; startFetchDataChat sends each one by its name.
     */
    enum class TypeChatList{
        ALL,BUYER,SELLER
    }

}
