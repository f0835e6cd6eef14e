package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

/**
 * Resumes or declines the read-storage request for a ChatFragment.
 */
class ChatFragmentCheckReadExternalStoragePermissionRequest(target: ChatFragment) : PermissionRequest {

    /**
     * Weak, so a pending request does not keep the fragment alive.
     */
    private val weakTarget = WeakReference(
            target)

    override fun proceed() {
        // Does nothing once the fragment is collected.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onReadDenied()
    }
}
