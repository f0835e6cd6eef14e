/*
 * Lets the camera-permission rationale resume or abandon the request for an AddProductFragment:
 * proceed asks the system under request code 2, and cancel reports a denial to the fragment.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in AddProductFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_OPENGALLERY = arrayOf("android.permission.CAMERA")
private const val REQUEST_OPENGALLERY = 2

internal class AddProductFragmentOpenGalleryPermissionRequest(target: AddProductFragment) : PermissionRequest {
    private val weakTarget: WeakReference<AddProductFragment> = WeakReference(target)

    override fun proceed() {
        // If the fragment has already been garbage-collected, proceed and cancel both do nothing.
        val target = this.weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
