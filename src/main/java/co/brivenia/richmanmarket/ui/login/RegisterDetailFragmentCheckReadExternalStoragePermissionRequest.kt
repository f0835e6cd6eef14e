/*
 * Lets PermissionsDispatcher resume or drop RegisterDetailFragment's read-storage request. proceed
 * asks the system again, and cancel calls onReadDenied.
 */
package co.brivenia.richmanmarket.ui.login

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class RegisterDetailFragmentCheckReadExternalStoragePermissionRequest(target: RegisterDetailFragment):
    PermissionRequest {
    /**
     * Weak, so a pending request never keeps the fragment alive; once it is collected, both
     * methods return at once.
     */
    private val weakTarget: WeakReference<RegisterDetailFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onReadDenied()
    }

}
