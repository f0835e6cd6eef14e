/*
 * Contract for the package summary screen: it groups the fragment view, the hosting activity view
 * and the presenter, each extending its base contract counterpart. The presenter drives both
 * views: beyond loading the package list it can send a buy-packages request and move to the
 * passport assurance or web view payment screens.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context

import co.brivenia.richmanmarket.data.model.home.buy_package.BuyPackagesRequestModel
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.WebViewPaymentFragmentBundle

interface PackageSummaryContract {

    interface View : BaseContract.View {

        fun updateUi()

        fun initPackageListAdapter()

    }

    /**
     * Activity-level controls: loading and error feedback, toolbar buttons and title, bottom bar,
     * and navigation to other fragments.
     */
    interface ActivityView : BaseContract.ViewActivity {

        fun hideBtnLogin()
        fun hideLoading()
        fun showLoading(status: String)
        fun showToast(error: String)
        fun showError(error: String)
        fun sessionExpire(massage: String)
        fun hideButtonEdit()
        fun showButtonBack()
        fun hideButtonSell()
        fun changeTextTitle(text: String)
        fun showNoConnectionError()
        fun hideMenuBottomBar()
        fun goToDescriptionPackageFragment()
        fun goToAssurePassportFragment(model: AssurePassportFragmentBundle?)
        fun goToWebViewPaymentFragment(dataObj: WebViewPaymentFragmentBundle?)

    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {

        fun hideLoading()
        fun requestPackageListApi(header: Map<String, String>)
        fun requestBuyPackagesApi(header: Map<String, String>, model: BuyPackagesRequestModel?)
        fun setGoToDescriptionPackageFragment()
        fun goToAssurePassportFragment(model: AssurePassportFragmentBundle?)
        /**
         * Takes a PackageSummaryFragmentBundle, where the package list presenter's subscribe takes
         * a PackageFragmentBundle; both may be null.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: PackageSummaryFragmentBundle?)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()

    }

}
