/*
 * Sets out the model-view-presenter roles for the package description screen. View is the screen
 * that receives the description data, the package list and the package-check results, and shows
 * the passport alerts. ActivityView is the host, which handles the title, buttons, bottom bar,
 * loading, errors and navigation. Presenter is bound to both views and makes the package
 * description, check package and confirm package requests.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesRequestModel
import co.brivenia.richmanmarket.data.model.home.packge_description.CheckPackageResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionRequestModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDetail
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment.TypePackage
import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle

interface DescriptionPackageContract {
    interface View : co.brivenia.richmanmarket.ui.base.BaseContract.View {

        fun updateDescriptionModel(dataModel: PackageDescriptionResponseModel)

        fun setPackageDescriptionListAdapter()

        /**
         * This takes the same type and list that the adapter's addDataList accepts.
         */
        fun updateListDescriptionNewData(type: TypePackage, list: List<PackageDetail>)

        /**
         * Applies a check-package response to the spinner that selects the package level.
         */
        fun updateSpinnerLevelPackageNewData(dataModel: CheckPackageResponseModel)

        fun showAlertPendingPassport(massage: String)

        fun showAlertConfirmPassport()
    }

    interface ActivityView : co.brivenia.richmanmarket.ui.base.BaseContract.ViewActivity {

        fun changeTextTitle(text: String)

        fun goToAssurePassportFragment(model: AssurePassportFragmentBundle?)

        fun hideBtnLogin()

        fun hideButtonCancel()

        fun hideButtonEdit()

        fun hideButtonSell()

        fun hideLoading()

        fun hideMenuBottomBar()

        fun nextPackageSummaryFragment(model: PackageSummaryFragmentBundle?)

        /**
         * Takes a message that is shown when the session has ended.
         */
        fun sessionExpire(massage: String)

        fun showButtonBack()

        fun showError(error: String)

        fun showLoading(status: String)

        fun showNoConnectionError()

        fun showToast(error: String)
    }

    /**
     * The PerActivity scope annotation ties the presenter to the activity's dependency scope.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> :
            co.brivenia.richmanmarket.ui.base.BaseContract.Presenter<V, VS> {
        /**
         * Gets the context, whether the network is available, and the bundle passed to the screen,
         * which may be null.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: DescriptionPackageFragmentBundle?)

        /**
         * The headers are passed as a plain map together with an optional request body; the same
         * pattern applies to requestConfirmPackagesApi.
         */
        fun requestPackageDescriptionApi(headers: Map<String, String>, dataModel: PackageDescriptionRequestModel?)

        fun requestCheckPackageApi()

        fun requestConfirmPackagesApi(headers: Map<String, String>, dataModel: ConfirmPackagesRequestModel?)

        fun setGoToAssurePassportFragment()

        /**
         * This matches ActivityView's nextPackageSummaryFragment and takes the same bundle type.
         */
        fun nextPackageSummaryFragment(model: PackageSummaryFragmentBundle?)

        fun hideLoading()

        fun showError(error: String)

        fun showLoading(status: String)

        fun showNoConnectionError()
    }
}
