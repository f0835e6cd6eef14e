/*
 * Lets the fragment's permission flow go on with or drop a READ_EXTERNAL_STORAGE request: proceed
 * asks the system under request code 6, and cancel reports the denial through onReadDenied.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in ChatFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
private const val REQUEST_CHECKREADEXTERNALSTORAGE = 6

class ChatFragmentCheckReadExternalStoragePermissionRequest(target: ChatFragment) : PermissionRequest {

    /**
     * A weak reference keeps a pending request from holding the fragment; once it is collected,
     * both methods return without acting.
     */
    private val weakTarget = WeakReference(
            target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onReadDenied()
    }
}
