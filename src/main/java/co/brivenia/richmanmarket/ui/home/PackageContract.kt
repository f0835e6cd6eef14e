/*
 * Defines the package-list screen as three interfaces: the presenter, the fragment view that owns
 * the list adapter, and the activity view that handles loading, errors, session expiry and toolbar
 * changes. The presenter is subscribed with a context, a network flag and an optional bundle, then
 * requests the package list using a header map. The fragment view receives the response through
 * updateUiListPackage.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.profile.ListPackagesResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.PackageFragmentBundle

/**
 * Contract between the package list presenter and its views.
 */
interface PackageContract {

    @PerActivity
    interface Presenter<V : View, VS : PackageContract.ActivityView> : BaseContract.Presenter<V, VS> {
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: PackageFragmentBundle?)
        fun showNoConnectionError()
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        /**
         * The header map is passed on with the package-list API request.
         */
        fun requestPackageListApi(header: Map<String, String>)
        fun setGoToDescriptionPackageFragment()
    }

    interface View : BaseContract.View {
        fun setPackageMyListAdapter()
        fun updateUiListPackage(model: ListPackagesResponseModel)
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun showNoConnectionError()
        fun sessionExpire(massage: String)
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        fun showToast(error: String)

        fun showButtonBack()
        fun hideButtonEdit()
        fun hideButtonCancel()
        fun hideMenuBottomBar()
        fun hideButtonSell()
        fun changeTextTitle(text: String)
        fun goToDescriptionPackageFragment()

        fun hideBtnLogin()
    }
}
