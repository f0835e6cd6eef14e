/*
 * Completes or abandons a WRITE_EXTERNAL_STORAGE request for the fragment: proceed requests it
 * under code 7, and cancel calls onWriteDenied.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in ChatFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 7

class ChatFragmentCheckWriteExternalStoragePermissionRequest(target: ChatFragment) : PermissionRequest {

    /**
     * Held weakly, so a request still pending does not keep the fragment alive; if it is gone,
     * proceed and cancel do nothing.
     */
    private val weakTarget = WeakReference(
            target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onWriteDenied()
    }
}
