/*
 * Contracts pairing a presenter with a screen view and an activity-level view, which the presenter
 * binds and releases through its attach and detach calls.
 */
package co.brivenia.richmanmarket.ui.base

import android.graphics.Bitmap

interface BaseContract {

    interface Presenter<V : View, VS : BaseContract.ViewActivity> {
        fun onAttach(view: V)

        fun onAttachActivity(view: VS)

        fun onDetach()

        fun onDetachView()
    }

    interface View {
        fun isNetworkAvailable(): Boolean
        /**
         * The default body does nothing, so only views with a drawer need to override it.
         */
        fun initDrawer(username: String, fullName: String?, email: String?, profilePic: Bitmap?) {}
    }

    interface ViewActivity
}
