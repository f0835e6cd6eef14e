/*
 * Shows a horizontal menu of subcategories over a vertical product list, and fills that list
 * through presenter requests for a subcategory, a text search or more items. Each request sends
 * the header with the session token when the user is logged in and the header without it
 * otherwise. The fields subCategoryId, listProductModel, previousTotal and loading are shared
 * between the click handlers, the scroll listener and the presenter's update callbacks. The update
 * callbacks cast the product list's adapter, so setSubListAdapter has to have run before them, and
 * initSubMenuAdapter needs setSubMenuListAdapter first.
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.category.Subdetail
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.Item
import co.brivenia.richmanmarket.data.model.home.product.ListsProductRequestModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.data.model.home.product.search.SearchProductListRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import javax.inject.Inject

class SubMenuFragment : BaseFragment(), HomeProductAdapter.OnItemProductClickListener,
    SubMenuAdapter.OnItemClickListener, SubMenuContract.View {

    companion object {
        /**
         * Stores the bundle under Constants.KEY_BUNDLE as the fragment's arguments, where
         * restoreArguments reads it back on a fresh creation.
         */
        fun newInstance(dataObj: SubMenuFragmentBundle?): SubMenuFragment {
            val fragment = SubMenuFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG_FRAGMENT = SubMenuFragment::class.java.canonicalName
    @Inject
    lateinit var dataManager: DataManager
    @State
    var dataObj: SubMenuFragmentBundle? = null
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var previousTotal: Int = 0
    /**
     * Starts true so that the first time the list grows, previousTotal is recorded before any
     * load-more can fire.
     */
    private var loading = true
    /**
     * How many items from the end of the list the last visible row may be before more items are
     * requested.
     */
    private var visibleThreshold = 5
    // The sub-category whose list is shown, for load-more; null while a search's answer, which is
    // whole, is shown.
    private var subCategoryId: String? = null
    @State
    var listProductModel: ListsProductResponseModel? = null
    @Inject
    lateinit var mPresenter: SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>
    @Inject
    lateinit var sessionApp: SessionAppManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the fields survive while only the
        // view is rebuilt.
        retainInstance = true
        if (activityComponent != null) {
            activityComponent?.inject(this)
        }

        setCurrentView(TAG_FRAGMENT)
        // Arguments are read only on a fresh creation; on recreation dataObj comes back from the
        // saved state through the state saver.
        if (savedInstanceState == null) restoreArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sub_menu, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Attaches the view before the click stream and the first requests, so that presenter
        // callbacks can reach this fragment.
        mPresenter.onAttach(this)

        // Non-empty text searches within the bundle's category; empty text goes back to the first
        // subcategory's list.
        RxView.clicks(this.view!!.findViewById<ImageView>(R.id.btnSearch))
            .subscribe {
                val tes = this.view!!.findViewById<EditText>(R.id.edtSearch).text.toString()
                if (tes != "") {
                    // Clearing it stops the scroll listener from asking for more items of a
                    // subcategory while search results are shown.
                    subCategoryId = null
                    if (sessionApp.isLoginApp()) {
                        mPresenter.requestSearchProductListApi(
                            header,
                            SearchProductListRequestModel(tes, dataObj?.categoryId)
                        )
                    } else {
                        mPresenter.requestSearchProductListApi(
                            headerNoToken,
                            SearchProductListRequestModel(tes, dataObj?.categoryId)
                        )
                    }
                } else {
                    // An empty subcategory list sends no request; dataObj and its model are read
                    // with !!, so both must be set.
                    if (dataObj?.model!!.size > 0) {
                        subCategoryId = dataObj?.model!![0].subCategoryId
                        if (sessionApp.isLoginApp()) {
                            mPresenter.requestSubListProductDetailApi(
                                header,
                                ListsProductRequestModel(dataObj?.model!![0].subCategoryId)
                            )
                        } else {
                            mPresenter.requestSubListProductDetailApi(
                                headerNoToken,
                                ListsProductRequestModel(dataObj?.model!![0].subCategoryId)
                            )
                        }
                    }
                }
            }

        // The presenter gets the context, the network flag and the bundle before the first list
        // request is sent.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
        // The first subcategory is loaded at start, and subCategoryId is set first so that
        // load-more asks for the same subcategory.
        if (dataObj?.model!!.size > 0) {
            subCategoryId = dataObj?.model!![0].subCategoryId
            if (!sessionApp.isLoginApp()) {
                mPresenter.requestSubListProductDetailApi(
                    headerNoToken,
                    ListsProductRequestModel(dataObj?.model!![0].subCategoryId)
                )
            } else {
                mPresenter.requestSubListProductDetailApi(
                    header,
                    ListsProductRequestModel(dataObj?.model!![0].subCategoryId)
                )
            }
        }
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * Built anew on each read, so it carries the token stored at that moment; provideToken is read
     * with !!, so a token must be stored wherever this header is used.
     */
    private val header: HashMap<String, String>
        get() {
            val header = HashMap<String, String>()
            header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
            header[Constants.TOKEN] = dataManager.provideToken()!!
            return header
        }

    /**
     * Header for requests made while not logged in: only the authorization entry, no token.
     */
    private val headerNoToken: HashMap<String, String>
        get() {
            val header = HashMap<String, String>()
            header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
            return header
        }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * Vertical product list with a scroll listener that asks for more items near the end.
     */
    override fun setSubListAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        val recycleView = view!!.findViewById<RecyclerView>(R.id.recycleViewSubListProducts)
        recycleView.layoutManager = layoutManager
        recycleView.itemAnimator = DefaultItemAnimator()
        recycleView.isFocusable = true
        recycleView.isFocusableInTouchMode = true
        recycleView.isNestedScrollingEnabled = true
        recycleView.setHasFixedSize(true)
        recycleView.setItemViewCacheSize(5)
        // The update callbacks cast this adapter to HomeProductAdapter.
        recycleView.adapter = HomeProductAdapter()
        (recycleView.adapter as HomeProductAdapter).setOnItemClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.recycleViewSubListProducts)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Takes fresh counts on every scroll event: visible rows, items in the adapter
                    // and the first visible position.
                    val manager = recyclerView?.layoutManager as LinearLayoutManager
                    visibleItemCount = recyclerView!!.childCount
                    totalItemCount = manager.itemCount
                    firstVisibleItem = manager.findFirstVisibleItemPosition()

                    // With previousTotal 0 and a first page of 10 items, totalItemCount 10 > 0
                    // clears loading and records 10; the next request sets loading again until the
                    // count passes 10.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    // With 20 items, 6 visible and the first visible at 9: 20 - 6 = 14 <= 9 + 5 =
                    // 14, so more items are requested; at position 8 the test is 14 <= 13 and
                    // nothing is sent.
                    if (!loading && subCategoryId != null && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        // End has been reached
                        if (sessionApp.isLoginApp()) {
                            // Requires a stored listProductModel; it is read with !!.
                            mPresenter.requestLoadMoreItems(
                                header,
                                LoadMoreItemsRequestModel(
                                    itemIdArray = listProductModel?.arrayItem!!.toMutableList(),
                                    subCategoryId = subCategoryId!!
                                )
                            )
                        } else {
                            mPresenter.requestLoadMoreItems(
                                headerNoToken,
                                LoadMoreItemsRequestModel(
                                    itemIdArray = listProductModel?.arrayItem!!.toMutableList(),
                                    subCategoryId = subCategoryId!!
                                )
                            )
                        }
                        // Blocks further requests until the adapter's count grows past
                        // previousTotal.
                        loading = true
                    }
                }
            })
    }

    /**
     * Horizontal subcategory menu with gold dividers between items and after the last one, using
     * medium margins.
     */
    override fun setSubMenuListAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL


        val recycleView = view!!.findViewById<RecyclerView>(R.id.recycleViewSubMenu)
        recycleView.layoutManager = layoutManager
        recycleView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(recycleView.context)
                .color(ContextCompat.getColor(recycleView.context, R.color.gold))
                .marginResId(
                    R.dimen.margin_padding_size_medium, R.dimen
                        .margin_padding_size_medium
                )
                .showLastDivider()
                .build()
        )
        recycleView.itemAnimator = DefaultItemAnimator()
        recycleView.isFocusable = true
        recycleView.isFocusableInTouchMode = true
        recycleView.isNestedScrollingEnabled = true
        recycleView.setHasFixedSize(true)
        recycleView.setItemViewCacheSize(5)
        recycleView.adapter = SubMenuAdapter()
        (recycleView.adapter as SubMenuAdapter).setOnItemClickListener(this)
    }

    /**
     * Fills the menu from the bundle's subcategory list, which is read with !!.
     */
    override fun initSubMenuAdapter() {
        val recycleView = view!!.findViewById<RecyclerView>(R.id.recycleViewSubMenu)
        (recycleView
            .adapter as SubMenuAdapter).addDataList(dataObj?.model!!)
    }

    /**
     * The tapped subcategory becomes the target of later load-more requests before its list is
     * requested.
     */
    override fun onClickedMenuItems(position: Int, dataDetail: Subdetail) {
        subCategoryId = dataDetail.subCategoryId
        if (sessionApp.isLoginApp()) {
            mPresenter.requestSubListProductDetailApi(
                header,
                ListsProductRequestModel(dataDetail.subCategoryId)
            )
        } else {
            mPresenter.requestSubListProductDetailApi(
                headerNoToken,
                ListsProductRequestModel(dataDetail.subCategoryId)
            )
        }
    }

    override fun updateUiListDetailNewData(dataObj: ListsProductResponseModel) {
        listProductModel = dataObj
        // A new list: its scroll counters start again.
        previousTotal = 0
        loading = true
        // Shows the container again, since a search result hides it.
        view!!.findViewById<FrameLayout>(R.id.viewGroupRecycleProductList).visibility =
            View.VISIBLE
        (view!!
            .findViewById<RecyclerView>(R.id.recycleViewSubListProducts)
            .adapter as HomeProductAdapter)
            .addDataList(sessionApp.isLoginApp(), dataObj.listItem)
    }

    override fun updateUiListSearchNewData(dataObj: ListsProductResponseModel) {
        listProductModel = dataObj
        // Search results use the same adapter as the subcategory lists; the container of the
        // subcategory menu is set to GONE here.
        view!!.findViewById<FrameLayout>(R.id.viewGroupRecycleProductList).visibility =
            View.GONE
        (view!!
            .findViewById<RecyclerView>(R.id.recycleViewSubListProducts)
            .adapter as HomeProductAdapter)
            .addDataList(sessionApp.isLoginApp(), dataObj.listItem)
    }

    /**
     * Stores the latest model, whose arrayItem the next load-more request sends as itemIdArray,
     * and passes its items to updateItemsLoadMore instead of addDataList.
     */
    override fun updateItemsListProduct(model: ListsProductResponseModel) {
        listProductModel = model
        view!!.findViewById<FrameLayout>(R.id.viewGroupRecycleProductList).visibility =
            View.VISIBLE
        (view!!
            .findViewById<RecyclerView>(R.id.recycleViewSubListProducts)
            .adapter as HomeProductAdapter)
            .updateItemsLoadMore(sessionApp.isLoginApp(), listProductModel!!.listItem)
    }

    override fun onClickedItemsProduct(position: Int, item: Item) {
        // The product detail request is sent without any header.
        mPresenter.requestProductDetailApi(ProductDetailRequestModel(item.itemsId.toString()))
    }

    override fun onClickedButtonFavorite(position: Int, item: Item) {
        // Always sends the header with the token, whatever the login state.
        mPresenter.requestAddFavoriteApi(header, AddFavoriteRequestModel(item.itemsId.toString()))
    }

    override fun onClickButtonFavoriteNoLogin() {
        // Two-button dialog to log in or register; its answer is told apart by the tag
        // Constants.TAG_NO_LOGIN_FAVORIT.
        showCustomDialog(
            message = resources.getString(R.string.text_body_please_login),
            positive = resources.getString(R.string.text_login),
            negative = resources.getString(R.string.text_register),
            tag = Constants.TAG_NO_LOGIN_FAVORIT,
            singleButton = false
        )
    }
}
