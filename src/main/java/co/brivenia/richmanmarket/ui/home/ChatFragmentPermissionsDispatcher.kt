/*
 * Routes three ChatFragment actions through a runtime permission check. Each
 * ...WithPermissionCheck extension runs the action at once when the permission is already held.
 * When Android says the choice should be explained first, it passes a request object to the
 * fragment's rationale method. Otherwise it asks the system, using a request code. The answer
 * comes back through onRequestPermissionsResult, which matches that code to the same permission
 * array and reruns the action on a grant, or picks between the never-ask-again and denied
 * callbacks.
 */
package co.brivenia.richmanmarket.ui.home

import permissions.dispatcher.PermissionUtils

/**
 * Each permission array is paired with the request code declared after it, and
 * onRequestPermissionsResult relies on that pairing to know which action to resume.
 */
private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf(
    
    "android.permission.READ_EXTERNAL_STORAGE")

private const val REQUEST_CHECKREADEXTERNALSTORAGE = 6

private val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf(
    
    "android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 7

private val PERMISSION_OPENGALLERY = arrayOf(
    
    "android.permission.CAMERA")

/**
 * Request codes 6, 7 and 8 must stay distinct from one another and from any other code the
 * fragment passes to requestPermissions, or results would be routed to the wrong branch.
 */
private const val REQUEST_OPENGALLERY = 8

fun ChatFragment.checkReadExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        checkReadExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        showRationaleForReadExternalStorage(ChatFragmentCheckReadExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }
}

fun ChatFragment.checkWriteExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
        checkWriteExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
        showRationaleForWriteExternalStorage(ChatFragmentCheckWriteExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)
    }
}

fun ChatFragment.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_OPENGALLERY)) {
        openGallery()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
        showRationaleForCamera(ChatFragmentOpenGalleryPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

/**
 * Request codes other than 6, 7 and 8 fall through the when with no effect. After a refusal, a
 * false rationale answer means the user chose not to be asked again, so the never-ask-again
 * callback runs; a true answer means a plain denial.
 */
fun ChatFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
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
    }
}
