/*
 * Lets PermissionsDispatcher continue or abandon a READ_EXTERNAL_STORAGE request for
 * AddProductFragment, after a rationale has been shown for example. It keeps only a weak reference
 * to the fragment, so the request does not keep the fragment alive. If the fragment has been
 * collected, both proceed and cancel do nothing.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in AddProductFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
private const val REQUEST_CHECKREADEXTERNALSTORAGE = 0

class AddProductFragmentCheckReadExternalStoragePermissionRequest(target: AddProductFragment) : PermissionRequest {

    private val weakTarget: WeakReference<AddProductFragment>

    init {
        weakTarget = WeakReference(target)
    }

    override fun cancel() {

        val target = this.weakTarget.get()

        // Cancelling reports the denial to the fragment's onReadDenied handler.
        target?.onReadDenied()

    }

    override fun proceed() {

        val target = this.weakTarget.get()

        // Request code 0 is how the fragment's permission result callback identifies this read
        // request.
        target?.requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE,
                REQUEST_CHECKREADEXTERNALSTORAGE)

    }


}
