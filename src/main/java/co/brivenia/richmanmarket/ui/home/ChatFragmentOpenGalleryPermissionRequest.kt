/*
 * Continues or abandons the CAMERA permission request behind REQUEST_OPENGALLERY: proceed asks the
 * system under code 8, and cancel calls onCameraDenied.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in ChatFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_OPENGALLERY = arrayOf("android.permission.CAMERA")
private const val REQUEST_OPENGALLERY = 8

class ChatFragmentOpenGalleryPermissionRequest(target: ChatFragment) : PermissionRequest {

    /**
     * The fragment is referenced weakly; after it is collected, both callbacks simply return.
     */
    private val weakTarget = WeakReference(
            target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
