/*
 * Shows the user's items in three tabs (ONLINE, PENDING, EXPIRE), loads each tab's list through
 * the injected presenter, and lets the user close or cancel an item after a confirmation dialog. A
 * tab click restyles the buttons, then startAnnouncementApi records mType and subCategoryId and
 * asks the presenter for the list; updateDataListAdapter appends a response's items to the
 * adapter. An item's action button stores the clicked type and item id and opens a dialog; the
 * dialog's positive callback reads those fields back to pick the close or cancel request.
 * Injection in onCreate must run before initView uses the presenter and disposeBag.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementRequestModel
import co.brivenia.richmanmarket.data.model.home.list.AnnouncementResponseModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CancelItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.list.close_items.CloseItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.Item
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.home.bundle.AnnouncementFragmentBundle
import co.brivenia.richmanmarket.utils.Constants.Companion.AUTHORIZATION
import co.brivenia.richmanmarket.utils.Constants.Companion.AUTHORIZATION_VALUE
import co.brivenia.richmanmarket.utils.Constants.Companion.KEY_BUNDLE
import co.brivenia.richmanmarket.utils.Constants.Companion.TAG_DO_SOMETHING_ITEMS
import co.brivenia.richmanmarket.utils.Constants.Companion.TOKEN

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_announcement.*

import javax.inject.Inject

/**
 * Serves as the presenter's view, as the dialog listener and as the adapter's item-click listener,
 * so those three callback sets all meet in this one object.
 */
class AnnouncementFragment : BaseFragment(),
        AlertDialogStyleAppHandler.OnDialogListener,
        AnnouncementContract.View,
        AnnouncementListProductAdapter.OnItemProductClickListener {

    /**
     * Attached in initView, detached from the view in onDestroyView and fully detached in
     * onDestroy.
     */
    @Inject
    lateinit var mPresenter: AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Holds the three tab-click subscriptions; onDestroyView clears it, which disposes them but
     * leaves the bag usable when initView runs again.
     */
    @Inject
    lateinit var disposeBag: CompositeDisposable

    private val TAG_FRAGMENT: String = AnnouncementFragment::class.java.canonicalName

    /**
     * The last tab requested, ONLINE until a tab is clicked; it is also sent with close and cancel
     * requests.
     */
    private var mType: TypeList = TypeList.ONLINE
    /**
     * Stays null until an item's action button is tapped, and onPositiveButtonClick returns early
     * while it is null.
     */
    private var mTypeClickedItemLists: TypeList? = null
    /**
     * Empty until startAnnouncementApi derives it from mType.
     */
    var subCategoryId: String = ""
    /**
     * Saved and restored under the key "DataObj" by the state saver class.
     */
    @State
    var dataObj: AnnouncementFragmentBundle? = null
    private var mItemId: String = ""

    enum class TypeList {
        ONLINE, PENDING, EXPIRE
    }

    /**
     * A new map is built for every request; the `!!` throws a NullPointerException if DataManager
     * has no token.
     */
    private fun getHeader(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap[AUTHORIZATION] = AUTHORIZATION_VALUE
        hashMap[TOKEN] = dataManager.provideToken()!!
        return hashMap
    }

    /**
     * The selected tab gets its white background variant and the other two get plain shapes for
     * their left, middle or right position; any other view id changes nothing.
     */
    private fun handleViewMenuOnClicked(view: View) {
        when {
            view.id == R.id.btnMenuOnline -> {
                btnMenuPending.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left)
                btnMenuOnline.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_white_cha_left_right)
                btnMenuExpire.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_right)
            }
            view.id == R.id.btnMenuPending -> {
                btnMenuPending.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_white_cha_left)
                btnMenuOnline.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left_right)
                btnMenuExpire.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_right)
            }
            view.id == R.id.btnMenuExpire -> {
                btnMenuPending.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left)
                btnMenuOnline.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_left_right)
                btnMenuExpire.background = ContextCompat.getDrawable(context!!, R.drawable.bg_button_white_cha_right)
            }
        }
    }

    /**
     * A null bundle, or one without KEY_BUNDLE, leaves dataObj null.
     */
    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(KEY_BUNDLE)
    }

    /**
     * The presenter is attached before any click can call it.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        RxView.clicks(btnMenuOnline).subscribe {
            handleViewMenuOnClicked(btnMenuOnline)
            startAnnouncementApi(TypeList.ONLINE)
        }.addTo(disposeBag)
        RxView.clicks(btnMenuPending).subscribe {
            handleViewMenuOnClicked(btnMenuPending)
            startAnnouncementApi(TypeList.PENDING)
        }.addTo(disposeBag)
        RxView.clicks(btnMenuExpire).subscribe {
            handleViewMenuOnClicked(btnMenuExpire)
            startAnnouncementApi(TypeList.EXPIRE)
        }.addTo(disposeBag)
        // Throws if the fragment has no context; it hands over the current network state and the
        // restored dataObj.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    override fun initListAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleViewAnnouncement.run {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            isFocusable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            // Each row reuses one adapter instance, which is created here and wired back to this
            // fragment as its click listener.
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            adapter = AnnouncementListProductAdapter()
            (adapter as AnnouncementListProductAdapter).setOnItemClickListener(this@AnnouncementFragment)
        }
    }

    /**
     * The type and id are kept in fields because the dialog answers later through
     * onPositiveButtonClick, which reads them. For example, tapping a PENDING item with itemsId 7
     * stores PENDING and "7".
     */
    override fun onClickedButtonAnything(type: TypeList, position: Int, item: Item) {
        val message: String
        when(type) {
            TypeList.ONLINE -> {
                message = getString(R.string.text_do_you_want_close_item)
                mTypeClickedItemLists = type
                mItemId = item.itemsId.toString()
            }
            TypeList.PENDING -> {
                message = getString(R.string.text_do_you_want_cancel_item)
                mTypeClickedItemLists = type
                mItemId = item.itemsId.toString()
            }
            TypeList.EXPIRE -> {
                message = getString(R.string.text_do_you_want_announcement)
                mTypeClickedItemLists = type
                mItemId = item.itemsId.toString()
            }
            else -> {
                message = ""
            }
        }
        // The tag TAG_DO_SOMETHING_ITEMS is what onPositiveButtonClick matches to act on the
        // stored selection.
        AlertDialogStyleAppHandler.Builder()
                .setMessage(message)
                .setPositive(resources.getString(R.string.text_btn_confirm))
                .setNegative(resources.getString(R.string.text_cancel))
                .setHideIconClose(false)
                .setTypeSingleButton(false)
                .build()
                .show(childFragmentManager, TAG_DO_SOMETHING_ITEMS)
    }

    /**
     * Tapping the row itself, rather than its button, only asks for the item's detail by id.
     */
    override fun onClickedItemsProduct(type: TypeList, position: Int, item: Item) {
        mPresenter.requestProductDetailApi(ProductDetailRequestModel(item.itemsId.toString()))
    }

    /**
     * Closing or declining the dialog sends nothing but leaves the stored type and id in place.
     */
    override fun onCloseButtonClick(tag: String) {
    }

    /**
     * With retainInstance set, the instance survives configuration changes. The arguments are read
     * only on a first creation; otherwise dataObj keeps what state restoration set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_announcement, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onNegativeButtonClick(tag: String) {
    }

    /**
     * ONLINE and EXPIRE both send a close request and PENDING sends a cancel request; each also
     * passes the current tab and subCategoryId alongside the stored item id.
     */
    override fun onPositiveButtonClick(tag: String) {
        if (tag == TAG_DO_SOMETHING_ITEMS) {
            if (mTypeClickedItemLists == null) return
            when(mTypeClickedItemLists!!) {
                TypeList.ONLINE -> {
                    mPresenter.requestCloseItemsApi(getHeader(), mType, subCategoryId, CloseItemsRequestModel(mItemId))
                }
                TypeList.PENDING -> {
                    mPresenter.requestCancelItemsApi(getHeader(), mType, subCategoryId, CancelItemsRequestModel(mItemId))
                }
                TypeList.EXPIRE -> {
                    mPresenter.requestCloseItemsApi(getHeader(), mType, subCategoryId, CloseItemsRequestModel(mItemId))
                }
            }
        }
    }

    /**
     * The tab maps to the id sent in the request: ONLINE gives "1", PENDING "2", EXPIRE "3".
     */
    override fun startAnnouncementApi(type: TypeList) {
        mType = type
        subCategoryId = when (mType) {
            TypeList.ONLINE -> {
                "1"
            }
            TypeList.PENDING -> {
                "2"
            }
            TypeList.EXPIRE -> {
                "3"
            }
        }
        mPresenter.requestAnnouncementListApi(mType, getHeader(), AnnouncementRequestModel(subCategoryId))
    }

    /**
     * Throws if the response has a null listItem.
     */
    override fun updateDataListAdapter(type: TypeList, dataModel: AnnouncementResponseModel) {
        (this.recycleViewAnnouncement.adapter as AnnouncementListProductAdapter).addDataList(type, dataModel.listItem!!)
    }

    companion object {
        /**
         * Stores dataObj under KEY_BUNDLE even when it is null, so restoreArguments then reads
         * back null.
         */
        fun newInstance(dataObj: AnnouncementFragmentBundle?): AnnouncementFragment {
            val f = AnnouncementFragment()
            val b = Bundle()
            b.putParcelable(KEY_BUNDLE, dataObj)
            f.arguments = b
            return f
        }
    }

}
