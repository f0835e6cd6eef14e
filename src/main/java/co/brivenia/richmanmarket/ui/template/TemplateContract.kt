/*
 * Declares the presenter and view interfaces for the template screen. The presenter is generic
 * over a fragment-side View and an activity-side ActivityView, each of which adds its own methods
 * to BaseContract.
 */
package co.brivenia.richmanmarket.ui.template

import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.template.bundle.TemplateFragmentBundle

interface TemplateContract {
    @PerActivity
    interface Presenter<V : View, VS: ActivityView> : BaseContract.Presenter<V, VS> {
        /**
         * dataObj is nullable because the fragment passes whatever it restored, which is null when
         * it got no arguments.
         */
        fun subscribe(isNetworkAvailable: Boolean, dataObj: TemplateFragmentBundle?)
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
