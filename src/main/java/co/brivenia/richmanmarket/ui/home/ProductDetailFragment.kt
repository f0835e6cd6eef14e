/*
 * Shows one product's details (name, description, US-formatted price, seller and contact info)
 * with a swipeable image pager and a horizontal thumbnail strip. The ProductDetailFragmentBundle
 * from the arguments drives everything: onCreate picks the current view from it, and initView
 * attaches the presenter and passes it to subscribe. The contract callbacks
 * setViewPaperProductAdapter and setSlideProductListAdapter must run before updateNewData, which
 * casts the thumbnail adapter and feeds both lists the same URLs so their positions match. The
 * chat button and the login prompts depend on the session login state and on whether the viewer
 * owns the product.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.CombinedResults
import co.brivenia.richmanmarket.data.singleton.EditProductSgt
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.ShowImageAdapter
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertShowsPhotoZoomHandler
import co.brivenia.richmanmarket.ui.home.bundle.ChatFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer
import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_product_detail.*
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class ProductDetailFragment : BaseFragment(),
    ProductDetailContract.View,
    ShowImageAdapter.OnViewPaperAdapterClickedListener,
    AlertShowsPhotoZoomHandler.OnDialogListener {
    @Inject
    lateinit var mPresenter: ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var sessionApp: SessionAppManager
    private val TAG_FRAGMENT = ProductDetailFragment::class.java.canonicalName
    private val TAG_DAILOG = "tag_dialog"

    @State
    var dataObj: ProductDetailFragmentBundle? = null

    private var adapter: ShowImageAdapter? = null

    private fun restoreArguments(bundle: Bundle?) {
        // A null bundle, or one without the key, leaves dataObj null.
        dataObj = bundle?.getParcelable<ProductDetailFragmentBundle>(Constants.KEY_BUNDLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        activityComponent?.inject(this@ProductDetailFragment)
        // Only on first creation, so that a value restored into the @State field is not
        // overwritten by the original arguments.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        when {
            // Order decides the route: a sub-fragment bundle wins over a non-empty tagRoute, which
            // wins over the plain model; a bundle with both subFragmentBundle and tagRoute set
            // uses subFragmentBundle.
            dataObj?.subFragmentBundle != null -> {
                setCurrentView(TAG_FRAGMENT, dataObj!!.subFragmentBundle)
            }
            !dataObj?.tagRoute.isNullOrEmpty() -> {
                setCurrentView(dataObj?.tagRoute!!)
            }
            else -> {
                setCurrentView(TAG_FRAGMENT, dataObj?.model)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_detail, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        // Logged-in owners get a dismiss-only dialog, other logged-in users go to chat with the
        // seller's id, images and name, and guests get the login/register dialog; the subscription
        // is cleared with disposeBag in onDestroyView.
        RxView.clicks(btnChat)
            .subscribe {
                when {
                    sessionApp.isLoginApp() -> {
                        when {
                            dataManager.provideRmId() == dataObj?.model?.userId -> {
                                val message =
                                    resources.getString(R.string.text_body_this_product_you_own)
                                val confirm = resources.getString(R.string.text_dismiss)
                                showCustomDialog(message, confirm, "", Constants.TAG_THIS_PRODUCT_YOU_OWN, true)
                            }
                            else -> {
                                mPresenter.nextChatFragment(
                                    ChatFragmentBundle(
                                        dataObj?.model?.userId,
                                        dataObj?.model?.imagesUrl,
                                        dataObj?.model?.fullname
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        val message = resources.getString(R.string.text_body_please_login)
                        val confirm = resources.getString(R.string.text_login)
                        val cancel = resources.getString(R.string.text_register)
                        showCustomDialog(message, confirm, cancel, Constants.TAG_NO_LOGIN, false)
                    }
                }
            }.addTo(disposeBag)

        // context!! needs the fragment to be attached; the current network state is read once
        // here.
        mPresenter.subscribe(context!!, this.isNetworkAvailable(), dataObj)
        // Guests also get the login prompt straight away, each time the view is set up.
        if (sessionApp.isLoginApp()) return

        val message = resources.getString(R.string.text_body_please_login)
        val confirm = resources.getString(R.string.text_login)
        val cancel = resources.getString(R.string.text_register)
        showCustomDialog(message, confirm, cancel, Constants.TAG_NO_LOGIN, false)
    }

    override fun onDestroy() {
        // The presenter is fully detached only here, not when the view is destroyed, so with
        // retainInstance it outlives view recreation.
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // View-bound work ends with the view: the presenter drops its view and the button-click
        // subscriptions are disposed.
        mPresenter.onDetachView()
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onImageViewPagerClicked(position: Int, url: String) {
        // The zoom dialog is shown in the child fragment manager under TAG_DAILOG with the clicked
        // page's URL.
        val dialog = AlertShowsPhotoZoomHandler.Builder()
            .setUrlImage(url)
            .build()

        dialog.show(childFragmentManager, TAG_DAILOG)
    }

    override fun onClosePhotoClick() {

    }

    @SuppressLint("SetTextI18n")
    override fun updateNewData() {
        val model = dataObj?.model!!
        // Chat is hidden for the product's owner and when isAddProduct is set; isAddProduct!!
        // throws if that flag is null.
        btnChat.visibility = if (dataManager.provideRmId() == dataObj?.model?.userId || dataObj?.isAddProduct!!) {
            View.GONE
        } else {
            View.VISIBLE
        }
        EditProductSgt.instance.setItemDetailModel(model)
        tvProductModel.text = model.itemsName
        tvModelName.text = model.itemsName
        tvModelNameDetail.text = model.itemsDesc
        // US grouping: a price of 1234567 is formatted as "1,234,567" and shown as "$1,234,567",
        // the first $ being literal and the second interpolation.
        val fmt = NumberFormat.getNumberInstance(Locale.US)
        val priceNew = fmt.format(model.price)
        tvPrice.text = "$$priceNew"
        tvName.text = model.fullname
        tvId.text = model.userId
        tvLocation.text = model.country
        when {
            // Logged-in viewers see the full phone and email whenever a phone number is present.
            sessionApp.isLoginApp() && model.phoneNo != "" -> {
                tvTel.text = model.phoneNo
                tvEmail.text = model.email
            }

            // guests only see masked contact details
            model.phoneNo != "" && model.email != "" -> {
                tvTel.text = model.phoneNo?.replaceRange(
                    model.phoneNo!!.length - 5,
                    model.phoneNo!!.length,
                    "xxxxx"
                )
                tvEmail.text = model.email?.replaceRange(
                    1, model.email!!.indexOf("@"),
                    "xxxxx"
                )
            }
        }

        val dataList = mutableListOf<String>()
        // Every image entry and its url must be non-null, or !! throws.
        for (obj in model.itemsImage) {
            dataList.add(obj?.url!!)
        }
        (recycleViewListProduct.adapter as ProductDetailPhotoListsAdapter).addDataList(dataList)
        // The pager gets the same list as the thumbnail strip, so a thumbnail index is also a
        // pager position.
        adapter?.setDataListPhoto(dataList)
    }

    override fun setViewPaperProductAdapter() {
        adapter = ShowImageAdapter(childFragmentManager)
        // Page clicks from the pager adapter come back to onImageViewPagerClicked.
        adapter?.setDelegate(this@ProductDetailFragment)
        viewPager.adapter = adapter
        viewPager.setPageTransformer(true, BackgroundToForegroundTransformer())
    }

    @SuppressLint("CheckResult")
    override fun setSlideProductListAdapter() {

        recycleViewListProduct.apply {
            val linearLayoutManager = LinearLayoutManager(this@ProductDetailFragment.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            isFocusable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            // The thumbnail adapter is created here, before updateNewData casts
            // recycleViewListProduct.adapter to this type.
            adapter = ProductDetailPhotoListsAdapter()
            (adapter as ProductDetailPhotoListsAdapter).getMenuListClicks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each thumbnail click is handed to the presenter on the main thread.
                    mPresenter.onPhotoListsClick(it)
                }
        }
    }

    override fun setChangePhotoListsPreview(data: CombinedResults) {
        // Smooth-scrolls the pager to the chosen index, which lines up because both lists were
        // filled from the same URL list.
        viewPager.setCurrentItem(data.position, true)
    }

    companion object {

        /**
         * The bundle, even a null one, is stored under Constants.KEY_BUNDLE, the key
         * restoreArguments reads.
         */
        fun newInstance(dataObj: ProductDetailFragmentBundle?): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

}
