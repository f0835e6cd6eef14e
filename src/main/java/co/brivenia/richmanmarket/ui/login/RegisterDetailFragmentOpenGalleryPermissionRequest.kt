/*
 * Lets PermissionsDispatcher resume or drop RegisterDetailFragment's gallery permission request.
 * proceed asks again, and cancel calls onCameraDenied.
 */
package co.brivenia.richmanmarket.ui.login

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class RegisterDetailFragmentOpenGalleryPermissionRequest(target: RegisterDetailFragment): PermissionRequest{
    /**
     * Weak, so a pending request never keeps the fragment alive; once it is collected, both
     * methods return at once.
     */
    private val weakTarget: WeakReference<RegisterDetailFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }

}
