/*
 * Declares the presenter and view interfaces for a second template screen. They match
 * TemplateContract except for subscribe, which takes owner and name strings.
 */
package co.brivenia.richmanmarket.ui.template

import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract

interface TemplateSecondContract {
    @PerActivity
    interface Presenter<V : View, VS: ActivityView> : BaseContract.Presenter<V, VS> {
        /**
         * owner and name are nullable so a caller can pass missing intent extras straight through.
         */
        fun subscribe(isNetworkAvailable: Boolean, owner: String?, name: String?)
    }

    interface View : BaseContract.View {
        fun showLoading()

        fun hideLoading()

        fun showError(error: String)

        fun showNoConnectionError()

        fun intentToRepoActivity(owner: String, name: String)
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun goToHome()

    }
}
