/*
 * Shows a vertical list of packages with a buy button, sends user actions to a presenter and gets
 * list data back through the View callbacks. onCreate injects dependencies and, on a first start
 * only, reads dataObj from the arguments. initView attaches the presenter, wires the button and
 * calls subscribe, which calls back setPackageMyListAdapter. That method builds the list and asks
 * the presenter for packages, and updateUiListPackage hands the reply to the adapter. Button
 * subscriptions live in disposeBag, which is cleared with the view, while the presenter drops the
 * view in onDestroyView and detaches fully in onDestroy.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.profile.ListPackagesResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.Package
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.home.bundle.PackageListFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class PackageListFragment : BaseFragment(), PackageAdapter.OnItemPackageClickListener, PackageListContract.View {

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var sessionApp: SessionAppManager

    @State
    var dataObj: PackageListFragmentBundle? = null

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var mPresenter: PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>

    /**
     * Built again on each read, so the current token is always sent; a null token throws here
     * through the non-null assertion.
     */
    private val header
        get() = hashMapOf(
                Pair(Constants.AUTHORIZATION, Constants.AUTHORIZATION_VALUE),
                Pair(Constants.TOKEN, dataManager.provideToken()!!)
        )

    private fun restoreArguments(args: Bundle?) {
        this.dataObj = args?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        RxView.clicks(requireView().findViewById<Button>(R.id.btnBuyPackage))
                .subscribe({
                    mPresenter.setGoToDescriptionPackageFragment()
                }).addTo(disposeBag)
        // Must come after onAttach, because subscribe calls back into this view through the
        // presenter straight away.
        mPresenter.subscribe(requireContext(), isNetworkAvailable(), this.dataObj)
    }

    override fun onClickedItemsPackage(position: Int, item: Package) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so injected fields and
        // dataObj outlive the rebuilt view.
        retainInstance = true
        activityComponent?.inject(this)
        // The arguments are read only on a first creation; when saved state exists, dataObj is
        // left to the @State restore.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_package_list, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        // Uses clear rather than dispose, so the same bag can take new click subscriptions when
        // this retained fragment builds its view again.
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun setPackageMyListAdapter() {
        val linearlayoutmanager = LinearLayoutManager(context)
        linearlayoutmanager.orientation = LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.recycleViewPackageMyList).apply {
            layoutManager = linearlayoutmanager
            itemAnimator = DefaultItemAnimator()
            isFocusable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            adapter = PackageAdapter()
            (adapter as PackageAdapter).setOnItemClickListener(this@PackageListFragment)
        }
        // The request starts only once the adapter is attached, because the reply is passed to
        // that adapter in updateUiListPackage.
        mPresenter.requestPackageListApi(header)
    }

    /**
     * A null packages list throws here before the adapter gets anything.
     */
    override fun updateUiListPackage(model: ListPackagesResponseModel) {
        (requireView().findViewById<RecyclerView>(R.id.recycleViewPackageMyList).adapter as PackageAdapter).addDataList(model.packages!!)
    }

    companion object {
        fun newInstance(dataObj: PackageListFragmentBundle?): PackageListFragment {
            val f = PackageListFragment()
            val b = Bundle()
            // A null dataObj is allowed and is stored under the same key that restoreArguments
            // reads.
            b.putParcelable(Constants.KEY_BUNDLE, dataObj)
            f.arguments = b
            return f
        }
    }
}
