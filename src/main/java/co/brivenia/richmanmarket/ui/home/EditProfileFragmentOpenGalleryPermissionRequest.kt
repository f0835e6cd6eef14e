package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in EditProfileFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_OPENGALLERY = arrayOf("android.permission.CAMERA")
private const val REQUEST_OPENGALLERY = 11

/**
 * Manages the open gallery permission request for [EditProfileFragment].
 * Call [proceed] to retry the permission request, or [cancel] to cancel it.
 */
internal class EditProfileFragmentOpenGalleryPermissionRequest internal constructor(
        target: EditProfileFragment
) : PermissionRequest {

    /**
     * Held weakly so a pending permission dialog does not keep the fragment alive. Once it is
     * collected, proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<EditProfileFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)

    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Declining the rationale is reported to the fragment through onCameraDenied.
        target.onCameraDenied()
    }
}
