package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in EditProfileFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 10

/**
 * Manages the write external storage permission request for [EditProfileFragment].
 * Call [proceed] to retry the permission request, or [cancel] to cancel it.
 */
internal class EditProfileFragmentCheckWriteExternalStoragePermissionRequest internal constructor(
        target: EditProfileFragment
) : PermissionRequest {

    /**
     * Held weakly so a pending permission dialog does not keep the fragment alive. Once it is
     * collected, proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<EditProfileFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)

    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Declining the rationale reports a denied write permission to the fragment.
        target.onWriteDenied()
    }
}
