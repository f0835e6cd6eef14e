/*
 * Backs the fragment's camera rationale prompt: proceed requests the camera permission under code
 * 5, and cancel reports the denial to the fragment.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in AssurePassportFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_OPENGALLERY = arrayOf("android.permission.CAMERA")
private const val REQUEST_OPENGALLERY = 5

internal class AssurePassportFragmentOpenGalleryPermissionRequest(target: AssurePassportFragment) : PermissionRequest {
    /**
     * Weak, so a pending prompt never holds a destroyed fragment; once it is cleared, both calls
     * do nothing.
     */
    private val weakTarget: WeakReference<AssurePassportFragment> = WeakReference(target)

    override fun cancel() {
        weakTarget.get()?.onCameraDenied()
    }

    override fun proceed() {
        weakTarget.get()?.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}
