/*
 * Contract between the terms-and-conditions screen, its presenter and the hosting login activity.
 * The fragment calls subscribe, the presenter fetches the terms URL and hands it back through
 * View, and the presenter sends loading, error and navigation requests to ActivityView. Most
 * Presenter methods have a matching ActivityView method that the presenter forwards to.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context

import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle

interface ConditionContract {
    /**
     * Scoped per activity, so fragments injected within the same activity component receive the
     * same presenter instance.
     */
    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun goToBackRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?)
        fun hideLoading()
        fun requestTermAndConditionApi()
        fun setActivityListener(callback: LoginActivity.ActivityListener)
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        /**
         * The context is kept for string lookups. The network flag only chooses between showing
         * the loading indicator and showing the no-connection error.
         */
        fun subscribe(context: Context, isNetworkAvailable: Boolean, dataObj: ConditionFragmentBundle?)
    }

    interface View : BaseContract.View {
        /**
         * Receives the URL from a successful terms response.
         */
        fun updateNewDataTermAndConditionView(url: String?)
    }

    interface ActivityView : BaseContract.ViewActivity {
        fun goToBackRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?)
        fun hideButtonBack()
        fun hideLoading()
        fun hideMenuBottomBar()
        fun setActivityListener(callback: LoginActivity.ActivityListener)
        fun showButtonBack()
        fun showError(error: String)
        fun showLoading(status: String)
        fun showNoConnectionError()
        fun showToast(error: String)
    }
}
