package co.brivenia.richmanmarket.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity

import co.brivenia.richmanmarket.R

/**
 * A customized extension to simplify and beautify the FragmentTransaction operation
 * @property inFadeInTransaction FragmentTransaction with FadeIn animation
 * @property inPushUpTransaction FragmentTransaction with PushUp animation
 * @property inTransaction FragmentTransaction with ToLeft/FromRight animation
 * @property inBackTransaction FragmentTransaction with ToRight/FromLeft animation
 * @property inNoTransaction FragmentTransaction with no animation
 * @see AppCompatActivity.addFragment
 * @see AppCompatActivity.addFragmentForward
 * @see AppCompatActivity.replaceFragment
 * @see AppCompatActivity.replaceFragmentBack
 * @see AppCompatActivity.replaceFragmentWithFadeIn
 * @see AppCompatActivity.replaceFragmentWithPushUp
 */
object ActivityUtils {

    ////////////////////////////////////////////////////////////////////////////////
    /** FragmentManager extension **/
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Use FragmentTransaction for replace with TO_LEFT / FROM_RIGHT animations
     */
    private inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
        // The four animations are enter, exit, popEnter and popExit; the last two play when Back
        // pops this entry. A null back stack name means Back reverses just this one transaction.
        // commit() runs later, not immediately, and throws IllegalStateException once the activity
        // has saved its state.
        beginTransaction().setCustomAnimations(
                R.anim.from_right,
                R.anim.to_left,
                R.anim.from_left,
                R.anim.to_right
        ).addToBackStack(null)
                .apply {
                    // The caller's add or replace runs after setCustomAnimations on purpose,
                    // because the animations apply only to operations added after that call.
                    func()
                }.commit()
    }

    /**
     * Use FragmentTransaction for replace with FROM_LEFT / TO_RIGHT animations
     */
    private inline fun FragmentManager.inBackTransaction(func: FragmentTransaction.() -> Unit) {
        // This mirrors inTransaction: the new fragment slides in from the left. It is still
        // recorded as a normal back stack entry, so Back plays from_right and to_left.
        beginTransaction().setCustomAnimations(
                R.anim.from_left,
                R.anim.to_right,
                R.anim.from_right,
                R.anim.to_left
        ).addToBackStack(null)
                .apply {
                    func()
                }.commit()
    }

    /**
     * Use FragmentTransaction for replace with FadeIn / FadeOut animations
     */
    private inline fun FragmentManager.inFadeInTransaction(func: FragmentTransaction.() -> Unit) {
        // The same back stack rules as inTransaction apply; only the fade resources differ.
        beginTransaction().setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
        ).addToBackStack(null)
                .apply {
                    func()
                }.commit()
    }

    /**
     * Use FragmentTransaction for replace with PushUp / PullDown animations
     */
    private inline fun FragmentManager.inPushUpTransaction(func: FragmentTransaction.() -> Unit) {
        // The same back stack rules as inTransaction apply; the push_up resources are used for
        // both the forward and the pop direction.
        beginTransaction().setCustomAnimations(
                R.anim.push_up_in,
                R.anim.push_up_out,
                R.anim.push_up_in,
                R.anim.push_up_out
        ).addToBackStack(null)
                .apply {
                    func()
                }.commit()
    }

    /**
     * Use FragmentTransaction for replace without animation
     */
    private inline fun FragmentManager.inNoTransaction(func: FragmentTransaction.() -> Unit) {
        // Nothing is added to the back stack here, so Back does not undo this transaction, and the
        // fragment stays until something removes it.
        beginTransaction()
                .apply {
                    func()
                }.commit()
    }

    /**
     * Use FragmentTransaction for add with animation
     */
    private inline fun FragmentManager.inTransactionAddStack(func: FragmentTransaction.() -> Unit) {
        beginTransaction().setCustomAnimations(
                R.anim.from_right,
                R.anim.to_left,
                R.anim.from_left,
                R.anim.to_right
        )
                .apply {
                    func()
                }.commit()
    }

    ////////////////////////////////////////////////////////////////////////////////
    /** Activity extension **/
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Start the given Activity with FromRight / ToLeft animations and finish the current one
     */
    private inline fun <reified T : Activity> Activity.startActivityTo(dataObj: Parcelable, fragment: String) {
        val intent = Intent(this, T::class.java)
        intent.putExtra(Constants.KEY_BUNDLE, dataObj)
        intent.putExtra(Constants.KEY_FRAGMENT, fragment)
        startActivity(intent)
        overridePendingTransition(R.anim.from_right, R.anim.to_left)
        finish()
    }

    /**
     * Start the given Activity with FromLeft / ToRight animations and finish the current one
     */
    private inline fun <reified T : Activity> Activity.startActivityToBack(dataObj: Parcelable, fragment: String) {
        val intent = Intent(this, T::class.java)
        intent.putExtra(Constants.KEY_BUNDLE, dataObj)
        intent.putExtra(Constants.KEY_FRAGMENT, fragment)
        startActivity(intent)
        overridePendingTransition(R.anim.from_left, R.anim.to_right)
        finish()
    }

    /**
     * Open the application details settings screen
     */
    private inline fun <reified T : Activity> Activity.startSetting() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", packageName, null)
        startActivityForResult(intent, Constants.REQUEST_PERMISSION_SETTING)
        overridePendingTransition(R.anim.from_right, R.anim.to_left)
    }

    ////////////////////////////////////////////////////////////////////////////////
    /** AppCompatActivity extension **/
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Add a Fragment with Transaction Tag
     * @param frameId The container View to add the fragment to.
     * @param tag Optional tag name for the fragment, to later retrieve the fragment dynamically.
     */
    fun AppCompatActivity.addFragment(
            fragment: Fragment,
            frameId: Int,
            tag: String
    ) {
        // Without animation or back stack entry, the fragment is shown at once and Back will not
        // remove it. This suits the first fragment of a container.
        supportFragmentManager.inNoTransaction { add(frameId, fragment, tag) }
    }

    /**
     * Use FragmentTransaction with ToLeft / FromRight animations
     * @param frameId The container View to add the fragment to.
     * @param tag Optional tag name for the fragment, to later retrieve the fragment dynamically.
     */
    fun AppCompatActivity.addFragmentForward(
            fragment: Fragment,
            frameId: Int,
            tag: String
    ) {
        // add keeps the current fragment in the container beneath the new one. Back removes only
        // the added fragment, with the to_right pop animation.
        supportFragmentManager.inTransaction { add(frameId, fragment, tag) }
    }

    /**
     * Use FragmentTransaction with ToLeft / FromRight animations
     * @param frameId The container View to add the fragment to.
     * @param tag Optional tag name for the fragment, to later retrieve the fragment dynamically.
     */
    fun AppCompatActivity.replaceFragment(
            fragment: Fragment,
            frameId: Int,
            tag: String
    ) {
        // replace removes the fragments currently in frameId. Because the transaction is on the
        // back stack, Back brings them back with the pop animations.
        supportFragmentManager.inTransaction { replace(frameId, fragment, tag) }
    }

    /**
     * Use FragmentTransaction with FromLeft / ToRight animations
     * @param frameId The container View to add the fragment to.
     * @param tag Optional tag name for the fragment, to later retrieve the fragment dynamically.
     */
    fun AppCompatActivity.replaceFragmentBack(
            fragment: Fragment,
            frameId: Int,
            tag: String
    ) {
        supportFragmentManager.inBackTransaction { replace(frameId, fragment, tag) }
    }

    /**
     * Use FragmentTransaction with FadeIn / FadeOut animations
     * @param frameId The container View to add the fragment to.
     * @param tag Optional tag name for the fragment, to later retrieve the fragment dynamically.
     */
    fun AppCompatActivity.replaceFragmentWithFadeIn(
            fragment: Fragment,
            frameId: Int,
            tag: String
    ) {
        supportFragmentManager.inFadeInTransaction { replace(frameId, fragment, tag) }
    }

    /**
     * Use FragmentTransaction with PushUp / PullDown animations
     * @param frameId The container View to add the fragment to.
     * @param tag Optional tag name for the fragment, to later retrieve the fragment dynamically.
     */
    fun AppCompatActivity.replaceFragmentWithPushUp(
            fragment: Fragment,
            frameId: Int,
            tag: String
    ) {
        supportFragmentManager.inPushUpTransaction { replace(frameId, fragment, tag) }
    }
}
