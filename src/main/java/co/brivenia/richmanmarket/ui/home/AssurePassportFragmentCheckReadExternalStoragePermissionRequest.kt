/*
 * Lets PermissionsDispatcher resume or abandon a pending READ_EXTERNAL_STORAGE request for
 * AssurePassportFragment. It holds the fragment weakly, so a pending rationale does not keep a
 * destroyed fragment alive.
 */
package co.brivenia.richmanmarket.ui.home

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Copies of the values in AssurePassportFragmentPermissionsDispatcher.kt, whose constants are private to that file.
private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
private const val REQUEST_CHECKREADEXTERNALSTORAGE = 3

class AssurePassportFragmentCheckReadExternalStoragePermissionRequest internal constructor(

        target: AssurePassportFragment) : PermissionRequest {

  private val weakTarget: WeakReference<AssurePassportFragment>

  init {
    this.weakTarget = WeakReference(target)
  }

  override fun proceed() {
    // If the fragment is gone, proceed() does nothing.
    val target = weakTarget.get() ?: return
    target.requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    // Declining the rationale is reported as a read denial.
    target.onReadDenied()
  }
}
