/*
 * Wraps three AssurePassportFragment actions in runtime permission checks and routes the system's
 * answers back to the fragment. Each WithPermissionCheck function runs its action at once when the
 * permission is held. When the system says a rationale is due, it shows one with a
 * PermissionRequest object instead; otherwise it requests the permission under its own code.
 * onRequestPermissionsResult matches that code, runs the action on a grant, and on a refusal picks
 * the never-ask-again or the denied callback. Codes 3, 4 and 5 must stay distinct, and code 5 must
 * match the copy in the camera PermissionRequest class.
 */
package co.brivenia.richmanmarket.ui.home

import android.Manifest
import android.content.Context

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKREADEXTERNALSTORAGE = 3

private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun AssurePassportFragment.checkReadExternalStorageWithPermissionCheck() {
    // activity is cast to a non-null Context, so this must only be called while the fragment is
    // attached.
    if (PermissionUtils.hasSelfPermissions(activity as Context, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        checkReadExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        showRationaleForReadExternalStorage(AssurePassportFragmentCheckReadExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }
}

private const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 4

private val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun AssurePassportFragment.checkWriteExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity as Context, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
        checkWriteExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
        showRationaleForWriteExternalStorage(AssurePassportFragmentCheckWriteExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)
    }
}

/**
 * Expects the code and results from the fragment's permission result callback, and ignores any
 * unknown code. For example, code 4 with a denied result and no rationale due means the user
 * blocked further prompts, so onWriteExternalNeverAskAgain runs.
 */
fun AssurePassportFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openGallery()
            } else {
                // After a refusal, no rationale being due means the system will no longer show the
                // prompt.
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

private const val REQUEST_OPENGALLERY = 5

private val PERMISSION_OPENGALLERY = arrayOf(Manifest.permission.CAMERA)

fun AssurePassportFragment.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity as Context, *PERMISSION_OPENGALLERY)) {
        openGallery()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
        showRationaleForCamera(AssurePassportFragmentOpenGalleryPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}
