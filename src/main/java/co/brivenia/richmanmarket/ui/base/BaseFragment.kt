/*
 * Shared base for fragments hosted by a BaseActivity, forwarding network checks, current-view
 * records and dialogs through that host. onAttach stores the host and notifies it, and onDetach
 * clears it, so host-dependent calls only work between those two callbacks. StateSaver restores
 * annotated fields in onCreate and saves them in onSaveInstanceState, and onViewCreated hands the
 * inflated view to the subclass's initView.
 */
package co.brivenia.richmanmarket.ui.base

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.view.View
import co.brivenia.richmanmarket.di.component.ActivityComponent
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleNotificationHandler
import com.evernote.android.state.StateSaver

abstract class BaseFragment : Fragment(), BaseContract.View, BaseContract.ViewActivity {

    private var mBaseActivity: BaseActivity? = null

    override fun isNetworkAvailable(): Boolean {
        // Throws NullPointerException when no BaseActivity host is attached, for example before
        // onAttach or after onDetach.
        return mBaseActivity?.isNetworkAvailable() ?: throw NullPointerException()
    }

    /**
     * Stores the current view name and its model in the host activity.
     */
    fun setCurrentView(viewName: String, parcelModel: Parcelable? = null) {
        // Does nothing silently while no host is attached.
        mBaseActivity?.storedCurrentView(viewName, parcelModel)
    }

    fun getBaseActivity() = mBaseActivity

    val activityComponent: ActivityComponent? get() = mBaseActivity?.activityComponent

    protected abstract fun initView(view: View?, savedInstanceState: Bundle?)

    /**
     * The fragment's root view; throws before onCreateView has returned one or after it is gone.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Hosts that are not a BaseActivity are ignored, which leaves mBaseActivity null and makes
        // isNetworkAvailable throw.
        if (context is BaseActivity) {
            mBaseActivity = context
            mBaseActivity?.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so a subclass that calls super first sees its saved fields
        // already restored.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses do their view setup here, once the root view exists, rather than in
        // onCreateView.
        initView(view, savedInstanceState)
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment holds no reference to the host activity
        // once it is detached.
        mBaseActivity = null
        super.onDetach()
    }

    override fun initDrawer(username: String, fullName: String?, email: String?, profilePic: Bitmap?) {}

    /**
     * Names the same host methods this fragment calls for attach notification and for storing the
     * current view.
     */
    interface Callback {
        fun onFragmentDetached(tag: String)

        fun onFragmentAttached()

        fun storedCurrentView(viewName: String, parcelModel: Parcelable?)
    }

    /**
     * Shows the app-styled dialog through this fragment's fragmentManager under the given tag,
     * with the close icon visible.
     */
    fun showCustomDialog(message: String, positive: String, negative: String, tag: String, singleButton: Boolean){
        AlertDialogStyleAppHandler.Builder()
                .setMessage(message)
                .setPositive(positive)
                .setNegative(negative)
                .setHideIconClose(false)
                .setTypeSingleButton(singleButton)
                .build()
                .show(fragmentManager, tag)
    }

    /**
     * Same as showCustomDialog, but built with the notification-styled dialog.
     */
    fun showCustomDialogNotification(message: String, positive: String, negative: String, tag: String, singleButton: Boolean){
        AlertDialogStyleNotificationHandler.Builder()
                .setMessage(message)
                .setPositive(positive)
                .setNegative(negative)
                .setHideIconClose(false)
                .setTypeSingleButton(singleButton)
                .build()
                .show(fragmentManager, tag)
    }
}
