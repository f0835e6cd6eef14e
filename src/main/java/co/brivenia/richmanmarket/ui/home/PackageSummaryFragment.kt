/*
 * Shows the details of one package picked for purchase and sends the request to buy it. On first
 * creation the fragment reads a PackageSummaryFragmentBundle from its arguments; after recreation
 * the same field comes back through the @State saver. initView attaches the presenter, wires the
 * buy button to send headers and the package token, and then passes the bundle to the presenter
 * through subscribe. updateUi casts the list's adapter, so initPackageListAdapter must have run
 * before it. Click subscriptions live in disposeBag until onDestroyView, and the presenter is
 * fully detached only in onDestroy.
 */
package co.brivenia.richmanmarket.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.buy_package.BuyPackagesRequestModel
import co.brivenia.richmanmarket.data.model.home.profile.Package
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PackageSummaryFragment : BaseFragment(), PackageAdapter.OnItemPackageClickListener,
    PackageSummaryContract.View {

    /**
     * Saved and restored under the key "DataObj" by the generated saver; it stays null when the
     * arguments held no bundle.
     */
    @State
    var dataObj: PackageSummaryFragmentBundle? = null

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var mPresenter: PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>

    @Inject
    lateinit var disposeBag: CompositeDisposable

    /**
     * Item clicks do nothing on this screen.
     */
    override fun onClickedItemsPackage(position: Int, item: Package) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // If activityComponent is null, nothing is injected, and the first use of a lateinit field
        // later throws.
        activityComponent?.inject(this)
        setCurrentView(Constants.TAG_BACK_TO_DESCRIPTION_PACKAGE)
        // Arguments are read only on a fresh start; on recreation dataObj comes from the saved
        // state instead.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_package_summary, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        // This reads the fragment's own view rather than the parameter, so the view must already
        // exist or the !! throws.
        val btnBuy = this.view!!.findViewById<Button>(R.id.btnBuy)
        // Each click sends a new buy request, and the subscription is added to disposeBag so that
        // onDestroyView ends it.
        RxView.clicks(btnBuy).subscribe {
            val headers = getHeader()
            // The token is null if the bundle or the confirm model is missing, and it is sent as
            // it is.
            val packageToken = dataObj?.dataConfirmPackagesModel?.packageToken
            mPresenter.requestBuyPackagesApi(
                headers,
                BuyPackagesRequestModel(packageToken)
            )
        }.addTo(disposeBag)
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    @SuppressLint("SetTextI18n")
    override fun updateUi() {
        val packageDetail = dataObj?.dataConfirmPackagesModel?.packageDetail
        // The icon is made visible first, so one hidden by an earlier call can show again.
        view!!.findViewById<ImageView>(R.id.imvIconPackage).visibility = View.VISIBLE
        // Only "VIP" and "VVIP" get an icon; any other name, such as "Gold" or null, hides it.
        when (packageDetail?.packagename) {
            PackageType.PACKAGE_VIP.value -> {
                view!!.findViewById<ImageView>(R.id.imvIconPackage).setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_package_vip
                    )
                )
            }
            PackageType.PACKAGE_SUPER_VIP.value -> {
                view!!.findViewById<ImageView>(R.id.imvIconPackage).setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_package_vvip
                    )
                )
            }
            else -> {
                view!!.findViewById<ImageView>(R.id.imvIconPackage).visibility = View.GONE
            }
        }

        view!!.findViewById<TextView>(R.id.tvPrice).text = packageDetail?.rateprice
        view!!.findViewById<TextView>(R.id.tvPeriod).text = packageDetail?.timeandtype

        view!!.findViewById<TextView>(R.id.tvLevelPackage).text = packageDetail?.packagename
        // Prefixes a dollar sign to the grand total, so "120" is shown as "$120".
        view!!.findViewById<TextView>(R.id.tvTotalPrice).text = "$" + packageDetail?.packagesgrantotal

        // The cast needs the PackageSummaryAdapter set by initPackageListAdapter, and the !!
        // throws if any step to packageslist is null.
        view!!.findViewById<TextView>(R.id.tvDetail).text = dataObj?.dataConfirmPackagesModel?.conditions
        (view!!.findViewById<RecyclerView>(R.id.recycleViewListPackage).adapter as PackageSummaryAdapter)
            .addDataList(dataObj?.dataConfirmPackagesModel?.packageDetail?.packageslist!!)
    }

    /**
     * A horizontal list that keeps up to five off-screen item views cached.
     */
    override fun initPackageListAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        with(view!!.findViewById<RecyclerView>(R.id.recycleViewListPackage)) {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            isFocusable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            adapter = PackageSummaryAdapter()
        }
    }

    override fun onDestroyView() {
        // The view is detached and click subscriptions are cleared before the view goes, so a late
        // click cannot reach a presenter with no view.
        mPresenter.onDetachView()
        // clear() disposes the subscriptions but keeps the bag usable, so the next initView can
        // add to it again.
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Full presenter teardown waits until the fragment itself is destroyed.
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * @return header: HashMap<String, String>
     */
    private fun getHeader(): HashMap<String, String> {
        val headers = java.util.HashMap<String, String>()
        headers[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        // The !! throws if DataManager has no token.
        headers[Constants.TOKEN] = dataManager.provideToken()!!
        return headers
    }

    private fun restoreArguments(bundle: Bundle?) {
        // A null bundle or a missing key leaves dataObj null.
        dataObj = bundle?.getParcelable<PackageSummaryFragmentBundle>(Constants.KEY_BUNDLE)
    }

    /**
     * updateUi compares these values with the package name, and only the VIP and VVIP entries are
     * used there.
     */
    enum class PackageType(val value: String){
        PACKAGE_NORMAL("Normal"),
        PACKAGE_SILVER("Silver"),
        PACKAGE_GOLD("Gold"),
        PACKAGE_PLATINUM("Platinum"),
        PACKAGE_VIP("VIP"),
        PACKAGE_SUPER_VIP("VVIP")
        ;

        override fun toString(): String {
            return value
        }

    }

    companion object {
        /**
         * Puts the bundle into the arguments under KEY_BUNDLE, where onCreate reads it through
         * restoreArguments.
         */
        fun newInstance(
            dataObj: PackageSummaryFragmentBundle?
        ): PackageSummaryFragment {
            val fragment = PackageSummaryFragment()
            val arguments = Bundle()
            arguments.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = arguments
            return fragment
        }
    }
}
