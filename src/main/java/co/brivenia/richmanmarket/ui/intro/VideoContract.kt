/*
 * Defines the MVP contract for the intro video screen. The fragment View exposes loading, error,
 * no-connection and success states and starts the video. The Presenter is bound to both that View
 * and the activity's ActivityView; subscribe takes the network flag and owner and name values, and
 * completeVideo ends the flow. ActivityView lets the presenter send the user to home.
 */
package co.brivenia.richmanmarket.ui.intro

import android.os.Parcelable

import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.base.BaseContract

interface VideoContract {

    /**
     * *******************************************************************
     * FRAGMENT VIEW AND PRESENTER
     * *******************************************************************
     */

    interface View : BaseContract.View {
        fun setStartVideoIntro()
        fun hideLoading()
        fun showError(error: String)
        fun showLoading()
        fun showNoConnectionError()
        fun showVideoSuccess()
    }

    @PerActivity
    interface Presenter<V : View, VS : ActivityView> : BaseContract.Presenter<V, VS> {
        fun subscribe(isNetworkAvailable: Boolean, owner: String?, name: String?)
        fun completeVideo()
    }

    /**
     * *******************************************************************
     * ACTIVITY VIEW
     * *******************************************************************
     */

    interface ActivityView : BaseContract.ViewActivity {
        /**
         * dataObj may be null; IntroActivity puts it into the intent under Constants.KEY_BUNDLE.
         */
        fun goToHomeActivity(dataObj: Parcelable?)
    }
}
