/*
 * Gates three RegisterDetailFragment actions (reading storage, writing storage, opening the
 * gallery) behind Android runtime permissions using PermissionsDispatcher's PermissionUtils. Each
 * WithPermissionCheck function runs its action at once when the permission is already held.
 * Otherwise it either passes a request object to a rationale callback or asks the system with a
 * fixed request code. The fragment's own permission callback must forward to
 * onRequestPermissionsResult here, which maps the code back to the same permission array and
 * either runs the action or reports the denial.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import android.support.v4.app.Fragment

import java.util.Arrays

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 12, 13 and 14 must stay distinct, since they are the only key
 * onRequestPermissionsResult uses to tell which action a result belongs to.
 */
internal const val REQUEST_CHECKREADEXTERNALSTORAGE = 12

internal const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 13

internal const val REQUEST_OPENGALLERY = 14

internal val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

internal val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * Opening the gallery is gated on the CAMERA permission, not a storage permission.
 */
internal val PERMISSION_OPENGALLERY = arrayOf("android.permission.CAMERA")

fun RegisterDetailFragment.checkReadExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        checkReadExternalStorage()
    } else {
        // A true rationale check means the user has denied before, so the rationale callback is
        // called instead of the system dialog.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
            showRationaleForReadExternalStorage(RegisterDetailFragmentCheckReadExternalStoragePermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
        }
    }
}
fun RegisterDetailFragment.checkWriteExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
        checkWriteExternalStorage()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
            showRationaleForWriteExternalStorage(RegisterDetailFragmentCheckWriteExternalStoragePermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)
        }
    }
}
/**
 * After a denial, a false rationale check means the user chose not to be asked again, so the
 * never-ask-again handler runs; otherwise the plain denied handler runs. Codes not listed fall
 * through the when and do nothing.
 */
fun RegisterDetailFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openGallery()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
        REQUEST_CHECKWRITEEXTERNALSTORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkWriteExternalStorage()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
                    onWriteExternalNeverAskAgain()
                } else {
                    onWriteDenied()
                }
            }
        }
        REQUEST_CHECKREADEXTERNALSTORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkReadExternalStorage()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
                    onReadExternalNeverAskAgain()
                } else {
                    onReadDenied()
                }
            }
        }
    }
}
/**
 * Follows the same grant, rationale or request order as the storage checks, using the camera
 * permission and REQUEST_OPENGALLERY.
 */
fun RegisterDetailFragment.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_OPENGALLERY)) {
        openGallery()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
            showRationaleForCamera(RegisterDetailFragmentOpenGalleryPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
        }
    }
}
