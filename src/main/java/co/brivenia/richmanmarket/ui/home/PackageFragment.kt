/*
 * Shows a scrollable list of packages and a buy button, with the work delegated to an injected
 * presenter. onCreate keeps the instance across configuration changes, registers the fragment,
 * injects its fields and reads the parcelable bundle from the arguments. initView attaches the
 * presenter, wires the button to navigation and hands the presenter the context, the network
 * status and that bundle. setPackageMyListAdapter builds the list and then asks the presenter for
 * the data, which updateUiListPackage appends. onDestroyView and onDestroy release the view and
 * the presenter in two stages.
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
import co.brivenia.richmanmarket.data.model.home.profile.ListPackagesResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.Package
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.PackageFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_package.*

class PackageFragment @SuppressLint("ValidFragment")
constructor() : BaseFragment(), PackageAdapter.OnItemPackageClickListener, PackageContract.View {
    // Taps on list items have no effect here because the body is empty.
    override fun onClickedItemsPackage(position: Int, item: Package) {}

    @Inject
    lateinit var mPresenter: PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var sessionApp: SessionAppManager
    @Inject
    lateinit var disposeBag: CompositeDisposable

    @State
    var dataObj: PackageFragmentBundle? = null

    // Passed to setCurrentView as the key that registers this fragment.
    private val TAG_FRAGMENT = PackageFragment::class.java.canonicalName

    // A new map is built on every read, so each request carries the token held at that moment;
    // `!!` throws NullPointerException if provideToken returns null.
    private val header: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            map[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
            map[Constants.TOKEN] = dataManager.provideToken()!!
            return map
        }

    companion object {

        /**
         * A null dataObj is allowed; it is stored under KEY_BUNDLE and read back as null.
         */
        fun newInstance(dataObj: PackageFragmentBundle?): PackageFragment {
            val frag = PackageFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            frag.arguments = bundle

            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Setting the retain configuration on *configuration change* which will retain your presenter. Useful for configuration change
        retainInstance = true
        //register this fragment as the current view
        setCurrentView(TAG_FRAGMENT)

        activityComponent?.inject(this)

        // Arguments are read only on first creation; on recreation dataObj comes back from the
        // @State saver instead.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_package, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The view is attached before subscribe so that the presenter has a view to call back
        // during subscribe.
        mPresenter.onAttach(this)

        // The click subscription goes into disposeBag, which onDestroyView clears, so it does not
        // outlive the inflated button.
        RxView.clicks(btnBuyPackage)
            .subscribe {
                mPresenter.setGoToDescriptionPackageFragment()
            }.addTo(disposeBag)

        // `context!!` throws if the fragment is not attached to a context when initView runs.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    // Despite its name, the parameter receives the fragment arguments, not saved state.
    private fun restoreArguments(savedInstanceState: Bundle?) {
        dataObj = savedInstanceState?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun setPackageMyListAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleViewPackageMyList.layoutManager = layoutManager
        recycleViewPackageMyList.itemAnimator = DefaultItemAnimator()
        recycleViewPackageMyList.isFocusable = true
        recycleViewPackageMyList.isFocusableInTouchMode = true
        recycleViewPackageMyList.isNestedScrollingEnabled = true
        // Fixed size, plus a cache of 5 off-screen item views, saves rebinding while scrolling.
        recycleViewPackageMyList.setHasFixedSize(true)
        recycleViewPackageMyList.setItemViewCacheSize(5)
        recycleViewPackageMyList.adapter = PackageAdapter()
        (recycleViewPackageMyList.adapter as PackageAdapter).setOnItemClickListener(this)

        // The request is sent only after the adapter is set, so updateUiListPackage can cast the
        // adapter to PackageAdapter.
        mPresenter.requestPackageListApi(header)
    }

    // New packages are appended to the adapter's data, not swapped in; `packages!!` throws if the
    // response has no list.
    override fun updateUiListPackage(model: ListPackagesResponseModel) {
        (recycleViewPackageMyList.adapter as PackageAdapter).addDataList(model.packages!!)
    }

    override fun onDestroyView() {
        // The view is detached and the click subscriptions cleared before the view hierarchy is
        // torn down.
        mPresenter.onDetachView()
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Full detach runs only when the fragment itself is destroyed, which comes after
        // onDestroyView.
        mPresenter.onDetach()
        super.onDestroy()
    }
}
