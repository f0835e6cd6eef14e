/*
 * Gates three AddProductFragment actions behind runtime permissions: camera for openGallery, and
 * read or write external storage for the two storage checks. Each ...WithPermissionCheck call runs
 * its action at once when the permission is granted. It shows a rationale holding a request object
 * when the system advises one, and otherwise asks the system under its request code. The fragment
 * must pass the system's answer to onRequestPermissionsResult, which uses the same codes to run
 * the action or call the matching denial handler.
 */
package co.brivenia.richmanmarket.ui.home

import android.Manifest

import permissions.dispatcher.PermissionUtils

private val PERMISSION_OPENGALLERY = arrayOf(Manifest.permission.CAMERA)

private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

private val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Must match the copy in AddProductFragmentOpenGalleryPermissionRequest, because a request made
 * from its proceed comes back here under that code. The three codes must also differ from each
 * other.
 */
private const val REQUEST_OPENGALLERY = 2

private const val REQUEST_CHECKREADEXTERNALSTORAGE = 0

private const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 1

fun AddProductFragment.openGalleryWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(activity, *PERMISSION_OPENGALLERY) ->
            openGallery()
        // This branch is only reached when the permission is missing. The request object lets the
        // user's answer to the rationale either resume the request or report a denial.
        PermissionUtils.shouldShowRequestPermissionRationale(this,
                *PERMISSION_OPENGALLERY) ->
            showRationaleForCamera(AddProductFragmentOpenGalleryPermissionRequest(this))
        else ->
            requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

fun AddProductFragment.checkReadExternalStorageWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(activity,
                *PERMISSION_CHECKREADEXTERNALSTORAGE) ->
            checkReadExternalStorage()
        PermissionUtils.shouldShowRequestPermissionRationale(this,
                *PERMISSION_CHECKREADEXTERNALSTORAGE) ->
            showRationaleForReadExternalStorage(AddProductFragmentCheckReadExternalStoragePermissionRequest(this))
        else ->
            requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE,
                    REQUEST_CHECKREADEXTERNALSTORAGE)
    }
}

fun AddProductFragment.checkWriteExternalStorageWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(activity,
                *PERMISSION_CHECKWRITEEXTERNALSTORAGE) ->
            checkWriteExternalStorage()
        PermissionUtils.shouldShowRequestPermissionRationale(this,
                *PERMISSION_CHECKWRITEEXTERNALSTORAGE) ->
            showRationaleForWriteExternalStorage(AddProductFragmentCheckWriteExternalStoragePermissionRequest(this))
        else ->
            requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE,
                    REQUEST_CHECKWRITEEXTERNALSTORAGE)
    }
}

fun AddProductFragment.onRequestPermissionsResult(requestCode: Int,
        grantResults: IntArray) {
    // A request code not listed here falls through the when and does nothing.
    when (requestCode) {
        REQUEST_OPENGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openGallery()
            } else {
                // After a denial, a false rationale check is taken to mean the user has blocked
                // further prompts. For example, code 2 with a denied grant and no rationale calls
                // onCameraNeverAskAgain rather than onCameraDenied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *PERMISSION_OPENGALLERY)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
        REQUEST_CHECKREADEXTERNALSTORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkReadExternalStorage()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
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
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
                    onWriteExternalNeverAskAgain()
                } else {
                    onWriteDenied()
                }
            }
        }
    }
}
