/*
 * Shows the user's favorite products in a vertical RecyclerView and passes list taps to an
 * injected presenter. initView attaches the fragment to the presenter and subscribes it with the
 * context, the network state and the bundle data. The View callbacks then build the list, start
 * the favorite-list request with auth headers and fill the adapter with the response. dataObj and
 * favoriteDataModel are @State fields, so they are saved and restored with the fragment. The
 * presenter is detached in two steps, in onDestroyView and in onDestroy.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.detail.ProductDetailRequestModel
import co.brivenia.richmanmarket.data.model.home.favorit.AddFavoriteRequestModel
import co.brivenia.richmanmarket.data.model.home.product.Item
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.FavoriteFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State

import java.util.HashMap

import javax.inject.Inject

class FavoriteFragment : BaseFragment(), FavoriteContract.View, HomeProductAdapter.OnItemProductClickListener {

    @Inject
    lateinit var dataManager: DataManager
    @State
    var dataObj: FavoriteFragmentBundle? = null
    @State
    var favoriteDataModel: ListsProductResponseModel? = null
    @Inject
    lateinit var mPresenter: FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>
    @Inject
    lateinit var sessionApp: SessionAppManager

    private val TAG_FRAGMENT : String = FavoriteFragment::class.java.canonicalName

    /**
     * Headers for the add-favorite and favorite-list requests: the fixed authorization value plus
     * the token from dataManager.
     */
    private fun getHeader(): HashMap<String, String> {
        val hashMap : HashMap<String, String> = HashMap()
        hashMap[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        hashMap[Constants.TOKEN] = dataManager.provideToken()!!
        return hashMap
    }

    override fun initView(view: View?, bundle: Bundle?) {

        mPresenter.onAttach(this)
        // A dataObj that was already restored or retained wins. The argument bundle from
        // newInstance is read only when dataObj is still null.
        dataObj = dataObj ?: arguments?.getParcelable<FavoriteFragmentBundle>(Constants.KEY_BUNDLE)
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    override fun onClickButtonFavoriteNoLogin() {
        val body: String = resources.getString(R.string.text_body_please_login)
        val btnOk: String = resources.getString(R.string.text_login)
        val btnCancel: String = resources.getString(R.string.text_register)
        // Two-button dialog: login as the positive action and register as the negative one. The
        // tag tells this dialog apart from others.
        showCustomDialog(message = body, positive = btnOk, negative = btnCancel, tag = Constants.TAG_NO_LOGIN_FAVORIT, singleButton = false)
    }

    override fun onClickedButtonFavorite(position: Int, item: Item) {

        // The item id goes into the request as a String.
        mPresenter.requestAddFavoriteApi(header = getHeader(),model = AddFavoriteRequestModel(item.itemsId.toString()))
    }

    override fun onClickedItemsProduct(position: Int, item: Item) {
        mPresenter.requestProductDetailApi(model = ProductDetailRequestModel(item.itemsId.toString()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance, with its injected and @State fields, is kept across configuration changes.
        retainInstance = true
        // Injection must happen here, before initView or any callback touches the lateinit fields.
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    = inflater.inflate(R.layout.fragment_favorite, container, false)

    override fun onDestroy() {
        // Full detach from the presenter. The view-only detach has already run in onDestroyView.
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun setProductListAdapter() {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        // Needs the inflated view, so it must run after onCreateView. updateUiListProduct relies
        // on the HomeProductAdapter set here.
        view!!.findViewById<RecyclerView>(R.id.recycleViewProducts).also {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.isNestedScrollingEnabled = true
            it.setHasFixedSize(true)
            // Keeps up to 5 off-screen item views before they are recycled.
            it.setItemViewCacheSize(5)
            // The fragment is the click listener, so taps reach onClickedButtonFavorite and
            // onClickedItemsProduct.
            it.adapter = HomeProductAdapter()
            (it.adapter as HomeProductAdapter).setOnItemClickListener(this)
        }
    }

    override fun startRequestFavoriteListApi() {
        mPresenter.requestFavoriteListApi(header = getHeader())
    }

    override fun updateUiListProduct(model: ListsProductResponseModel) {
        // Stored so the state saver keeps the last list across recreation.
        this.favoriteDataModel = model

        view!!.findViewById<RecyclerView>(R.id.recycleViewProducts).also {
            (it.adapter as HomeProductAdapter).addDataList(isLogin = sessionApp.isLoginApp(), dataList = this.favoriteDataModel?.listItem!!)
        }
    }

    companion object {

        /**
         * The bundle data travels as a Parcelable under KEY_BUNDLE. initView reads it from there.
         */
        fun newInstance(dataObj: FavoriteFragmentBundle?): FavoriteFragment {

            val fragmentArgs = Bundle()
            val fragment = FavoriteFragment()
            fragmentArgs.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = fragmentArgs
            return fragment
        }
    }
}
