/*
 * Declares the MVP contract for the package list screen. The fragment view fills a list and
 * receives list results. The activity view handles the title, navigation, toasts, loading and
 * errors. The presenter is scoped per activity and typed by both views. It is started through
 * subscribe with a context, a network flag and an optional bundle, and runs the list request with
 * headers the caller supplies.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.profile.ListPackagesResponseModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.PackageListFragmentBundle

interface PackageListContract {

    interface View : BaseContract.View {
        fun updateUiListPackage(model: ListPackagesResponseModel)
        fun setPackageMyListAdapter()
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun changeTextTitle(text: String)
        fun goToDescriptionPackageFragment()
        fun showToast(error: String)
        fun showLoading(status: String)
        fun hideLoading()
        fun sessionExpire(massage: String)
        fun showError(error: String)
        fun showNoConnectionError()
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        /**
         * PackageFragment passes a map holding its authorization and token entries.
         */
        fun requestPackageListApi(header: Map<String, String>)
        fun showLoading(status: String)
        fun hideLoading()
        fun showError(error: String)
        fun showNoConnectionError()
        fun setGoToDescriptionPackageFragment()
        /**
         * A null dataObj is allowed by the signature.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: PackageListFragmentBundle?)
    }
}
