package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

/**
 * Resumes or declines the gallery permission request.
 */
class ChatFragmentOpenGalleryPermissionRequest(target: ChatFragment) : PermissionRequest {

    /**
     * Weak, so a pending request does not keep the fragment alive.
     */
    private val weakTarget = WeakReference(
            target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }

    /**
     * Declining is reported through onCameraDenied; does nothing once the fragment is collected.
     */
    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
