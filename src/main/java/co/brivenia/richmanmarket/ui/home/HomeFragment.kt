/*
 * Shows the market home screen: a banner pager that moves to the next page every five seconds, a
 * horizontal category menu, and a vertical product list that asks for more items as the user nears
 * its end. initView attaches and subscribes the presenter, then either requests all home data or,
 * if fetchAllDataModel is already filled, redraws from it. setMenuListAdapter and
 * setProductListAdapter install the adapters, the timer and the scroll listener, and both must run
 * before refreshUi, which copies fetchAllDataModel into the adapters. For logged-in users, new
 * data is shown only after the notification dashboard reply arrives. The banner timer stops in
 * onPause, restarts in onResume and restarts again on every page change.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.FetchAllDataHomeWrapperModel
import co.brivenia.richmanmarket.data.model.home.category.Subdetail
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.load_more.LoadMoreItemsRequestModel
import co.brivenia.richmanmarket.data.model.home.product.Item
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.ShowImageAdapter
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer
import com.evernote.android.state.State
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

class HomeFragment : BaseFragment(), HomeContract.View, HomeMenuAdapter.OnItemClickListener,
        HomeProductAdapter.OnItemProductClickListener {

    /**
     * Gets this view through onAttach in initView and is detached in onDestroyView and onDestroy.
     */
    @Inject lateinit var mPresenter: HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var sessionApp: SessionAppManager

    /**
     * Holds the last full home response, which refreshUi and the load-more request read. Because
     * the instance is retained, it survives configuration changes.
     */
    var fetchAllDataModel: FetchAllDataHomeWrapperModel? = null

    /**
     * Filled from the fragment arguments on first creation and kept across state saves by the
     * generated StateSaver under "DataObj".
     */
    @State var dataObj: HomeFragmentBundle? = null

    private val TAG_FRAGMENT: String? = HomeFragment::class.java.canonicalName

    private var visibleItemCount:Int = 0
    private var totalItemCount:Int = 0
    private var firstVisibleItem: Int = 0
    private var adapter: ShowImageAdapter? = null
    private var indicator: CircleIndicator? = null

    /**
     * Built in setMenuListAdapter and null until then; subscribeRx depends on it.
     */
    private var subscription: Observable<Long>? = null
    /**
     * Banner auto-advance period in milliseconds, so 5 seconds per page.
     */
    private val durationTime = 5000L
    /**
     * Holds the current timer subscription. A new CompositeDisposable is not disposed, so the
     * first onResume does not subscribe; the timer first starts from setMenuListAdapter.
     */
    private var disposables: Disposable = CompositeDisposable()

    /**
     * previousTotal, loading and visibleThreshold are the load-more state. loading stays true from
     * a request until the list grows past previousTotal.
     */
    private var previousTotal = 0
    private var loading = true
    private var visibleThreshold = 5

    /**
     * Builds headers for logged-in calls; a null token from dataManager throws here.
     */
    private fun getHeader(): HashMap<String, String> {
        val header = HashMap<String, String>()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        header[Constants.TOKEN] = dataManager.provideToken()!!
        return header
    }

    /**
     * Builds headers for guest calls, with only the authorization entry and no token.
     */
    private fun getHeaderNoToken(): HashMap<String, String> {
        val header = HashMap<String, String>()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        return header
    }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * Each timer tick moves the pager forward one page with animation and wraps to the first page
     * after the last. For example, with 3 pages and the current index 2, 2+1 < 3 is false, so it
     * goes to 0. The result replaces disposables so that pause and page changes can cancel it.
     */
    private fun subscribeRx() {
        disposables = subscription!!.subscribe {
            val viewpager = view!!.findViewById<ViewPager>(R.id.viewPager)
            val adapter = viewpager.adapter
            val count = adapter!!.count
            if (view!!.findViewById<ViewPager>(R.id.viewPager).currentItem + 1 < count)
                view!!.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(
                        (view!!.findViewById<ViewPager>(R.id.viewPager)?.currentItem ?: 0) + 1, true)
            else
                view!!.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(0, true)
        }
    }

    companion object {
        /**
         * Stores dataObj under Constants.KEY_BUNDLE, the key restoreArguments reads in onCreate.
         */
        fun newInstance(dataObj: HomeFragmentBundle): HomeFragment{
            val fragment = HomeFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        //setup the height of the appbar
        //the appbar occupy 30% of the screen
        val appBar = this.view!!
                .findViewById<AppBarLayout>(R.id.fragment_appbar)
        // Integer division runs before the multiply. For example, a 1920 px screen gives 1920/100
        // = 19, and 19*30 = 570 px, slightly under 30%.
        appBar.layoutParams.height = resources.displayMetrics.heightPixels / 100 * 30

        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)

        // Fetches only when there is no data yet. After a configuration change the retained
        // instance still has its data, so it redraws instead of reloading.
        if (fetchAllDataModel == null){
            mPresenter.fetchAllData(
                    when{
                        // The token header is sent only when the session is logged in; otherwise
                        // guest headers are used.
                        sessionApp.isLoginApp() -> getHeader()
                        else -> getHeaderNoToken()
                    })
        }else{
            refreshUi()
        }
    }

    override fun onClickButtonFavoriteNoLogin() {
        val bodyDialog = resources.getString(R.string.text_body_please_login)
        super.showCustomDialog(bodyDialog,
                resources.getString(R.string.text_login),
                resources.getString(R.string.text_register),
                Constants.TAG_NO_LOGIN_FAVORIT, false)
    }

    override fun onClickedButtonFavorite(position: Int, item: Item) {
        // Always sends the token header, so it needs a stored token.
        mPresenter.requestAddFavoriteApi(getHeader(),
                AddFavoriteRequestModel(item.itemsId.toString()))
    }

    override fun onClickedItemsProduct(position: Int, item: Item) {
        mPresenter.requestProductDetailApi(
                ProductDetailRequestModel(item.itemsId.toString()))
    }

    override fun onClickedMenuItems(position: Int, categoryId: Int, listSubMenu: List<Subdetail>) {
        mPresenter.goToSubMenuFragment(
                SubMenuFragmentBundle(listSubMenu, categoryId.toString())
        )
    }

    /**
     * retainInstance keeps this object, and so fetchAllDataModel and the timer fields, alive
     * across configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT!!)
        // Arguments are read only on first creation; after a restore, dataObj comes from saved
        // state instead.
        if (savedInstanceState == null){
            restoreArguments(arguments)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (disposables.isDisposed){
            subscribeRx()
        }
    }

    /**
     * Needs both RecyclerView adapters installed and the category and product lists non-null, or
     * the casts and !! throw. A null image list gives an empty banner list, while a null
     * pictureUrl throws.
     */
    override fun refreshUi() {
        val adapterMenu = view!!.findViewById<RecyclerView>(R.id.recycleViewMenu)
                .adapter as HomeMenuAdapter
        adapterMenu.addDataList(fetchAllDataModel?.listCategoryResponseModel?.listCategory!!)

        val adapterProduct = view!!.findViewById<RecyclerView>(R.id.recycleViewProducts)
                .adapter as HomeProductAdapter
        adapterProduct.addDataList(sessionApp.isLoginApp(),
                fetchAllDataModel?.listsProductResponseModel?.listItem!!)

        val list: MutableList<String> = mutableListOf()
        fetchAllDataModel?.showImagesResponseModel?.imagesUrl?.forEach {
            list.add(it.pictureUrl!!)
        }
        // adapter is the banner ShowImageAdapter created in setMenuListAdapter; before that it is
        // null and the photos are skipped.
        adapter?.setDataListPhoto(list)
    }

    override fun setMenuListAdapter() {
        adapter = ShowImageAdapter(childFragmentManager)
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        view!!.findViewById<ViewPager>(R.id.viewPager)
                .setPageTransformer(true, BackgroundToForegroundTransformer())
        indicator = view!!.findViewById(R.id.indicatorPage)
        indicator?.setViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))
        // Lets the dot indicator redraw its dot count when the banner adapter's data changes.
        adapter?.registerDataSetObserver(indicator!!.dataSetObserver)
        view!!.findViewById<ViewPager>(R.id.viewPager)?.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {
                    }

                    // Cancels and restarts the timer on every page change, including a manual
                    // swipe, so each page gets a full 5 seconds.
                    override fun onPageSelected(position: Int) {
                        disposables.dispose()
                        if (disposables.isDisposed) {
                            subscribeRx()
                        }
                    }
                }
        )


        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        view!!.findViewById<RecyclerView>(R.id.recycleViewMenu).apply {
            layoutManager = mLinearLayoutManager

            val horizontal =
                    VerticalDividerItemDecoration.Builder(this.context)
                            .color(
                                    ContextCompat.getColor(
                                            this.context,
                                            R.color.gold
                                    )
                            )
                            .marginResId(R.dimen.margin_padding_size_medium,
                                    R.dimen.margin_padding_size_medium)
                            .showLastDivider()
                            .build()
            addItemDecoration(horizontal)

            itemAnimator = DefaultItemAnimator()
            isFocusable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            setItemViewCacheSize(5)

        }

        // interval emits on a new thread and the page change runs on the main thread, as view
        // changes require.
        subscription = Observable.interval(durationTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        view!!.findViewById<RecyclerView>(R.id.recycleViewMenu)
                .apply {
                    adapter = HomeMenuAdapter()
                    (adapter as HomeMenuAdapter).setOnItemClickListener(this@HomeFragment)
                }

        // Starts the first auto-advance timer now that subscription exists.
        subscribeRx()

    }

    override fun setProductListAdapter() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        view!!.findViewById<RecyclerView>(R.id.recycleViewProducts)
                .apply {
                    layoutManager = linearLayoutManager
                    itemAnimator = DefaultItemAnimator()
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isNestedScrollingEnabled = true
                    setHasFixedSize(true)
                    setItemViewCacheSize(5)
                }

        view!!.findViewById<RecyclerView>(R.id.recycleViewProducts)
                .apply {
                    adapter = HomeProductAdapter()
                    (adapter as HomeProductAdapter).setOnItemClickListener(this@HomeFragment)
                }

        //setup when user scroll to bottom of the items products then request more items
        view!!.findViewById<RecyclerView>(R.id.recycleViewProducts)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Counts come from the layout: visibleItemCount is the number of attached
                    // child views, and firstVisibleItem is the adapter position of the first
                    // visible row.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                        visibleItemCount = recyclerView.childCount
                        totalItemCount = layoutManager.itemCount
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        // A pending request ends once the item count grows. previousTotal then
                        // records the new size, so the next request waits for the next growth.
                        if (loading){
                            if (totalItemCount > previousTotal){
                                loading = false
                                previousTotal = totalItemCount
                            }
                        }

                        // Fires when the items not yet shown fall to within visibleThreshold of
                        // the first visible position. For example, with total 20, visible 4 and
                        // first 11, 20-4=16 <= 11+5=16, so it requests. It then waits until the
                        // total exceeds 20.
                        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem +  visibleThreshold)){
                            mPresenter.requestLoadMoreItems(if (sessionApp.isLoginApp())
                                                                getHeader()
                                                            else
                                                                getHeaderNoToken()
                                                            , LoadMoreItemsRequestModel(
                                                                fetchAllDataModel?.listsProductResponseModel?.arrayItem!!.toMutableList()
                                                            )
                            )
                            // Blocks repeat requests from further scroll events until the list
                            // grows.
                            loading = true
                        }
                    }
                })

    }

    override fun updateItemsListProduct(model: ListsProductResponseModel) {
        // Replaces the stored product response so the next load-more sends the new arrayItem. If
        // fetchAllDataModel is null, nothing is stored and the !! below throws.
        fetchAllDataModel?.listsProductResponseModel = model

        val adapterProduct = view!!.findViewById<RecyclerView>(R.id.recycleViewProducts)
                .adapter as HomeProductAdapter
        adapterProduct.updateItemsLoadMore(sessionApp.isLoginApp(),
                fetchAllDataModel?.listsProductResponseModel?.listItem!!)

    }

    override fun updateNewData(fetchAllDataHomeModel: FetchAllDataHomeWrapperModel) {
        fetchAllDataModel = fetchAllDataHomeModel
        // Stores the categories through dataManager; a null category response throws before
        // anything is shown.
        dataManager.storeListCategory(fetchAllDataHomeModel.listCategoryResponseModel!!)

        // A logged-in user waits for the notification reply, and updateNotificationDashBoard then
        // calls refreshUi; guests redraw at once.
        if (sessionApp.isLoginApp()){
            mPresenter.requestNotificationDashBoard(getHeader())
            return
        }

        refreshUi()
    }

    override fun updateNotificationDashBoard(
        model: NotificationDashBoardResponseModel) {
        // Stores the dashboard and updates the badge before redrawing, completing the logged-in
        // path started in updateNewData.
        dataManager.storeNotificationDashBoard(model)
        mPresenter.updateBadger()
        refreshUi()
    }

}
