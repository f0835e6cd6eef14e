/*
 * Gates three EditProfileFragment actions behind Android runtime permissions using
 * PermissionsDispatcher's PermissionUtils. Each WithPermissionCheck extension runs its action at
 * once when the permission is already held. When the system asks for an explanation, it instead
 * hands a request object to the fragment's rationale method. Otherwise it asks the system, using
 * its own request code. The onRequestPermissionsResult extension matches the code in the answer
 * and calls the action, a never-ask-again handler or a denied handler, so the fragment has to
 * forward its own permission result callback here for a new grant to reach the action.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.support.v4.app.Fragment

import permissions.dispatcher.PermissionUtils

private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

/**
 * Request codes 9, 10 and 11 must stay distinct, since onRequestPermissionsResult tells the three
 * flows apart only by this number.
 */
private const val REQUEST_CHECKREADEXTERNALSTORAGE = 9

fun EditProfileFragment.checkReadExternalStorageWithPermissionCheck() {
    // The grant check uses the host activity as the Context, while the rationale check below uses
    // the fragment itself.
    if ((PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_CHECKREADEXTERNALSTORAGE))) {
        checkReadExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        // The request object wraps this fragment, so the rationale UI can go on with the request
        // or drop it later.
        showRationaleForReadExternalStorage(EditProfileFragmentCheckReadExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }
}

private val PERMISSION_CHECKWRITEEXTERNALSTORAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_CHECKWRITEEXTERNALSTORAGE = 10

fun EditProfileFragment.checkWriteExternalStorageWithPermissionCheck() {
    if ((PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_CHECKWRITEEXTERNALSTORAGE))) {
        checkWriteExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
        showRationaleForWriteExternalStorage(EditProfileFragmentCheckWriteExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)
    }
}

private val PERMISSION_OPENGALLERY = arrayOf("android.permission.CAMERA")

private const val REQUEST_OPENGALLERY = 11

fun EditProfileFragment.openGalleryWithPermissionCheck() {
    if ((PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_OPENGALLERY))) {
        openGallery()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
        showRationaleForCamera(EditProfileFragmentOpenGalleryPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

/**
 * Any code other than the three declared here falls to the empty else branch and is ignored.
 */
fun EditProfileFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) = when (requestCode) {
    REQUEST_CHECKREADEXTERNALSTORAGE -> {
        // verifyPermissions is true only when every entry is granted; an empty array, as after an
        // interrupted request, counts as refused.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            checkReadExternalStorage()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
            onReadExternalNeverAskAgain()
        } else {
            onReadDenied()
        }
    }
    REQUEST_CHECKWRITEEXTERNALSTORAGE -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            checkWriteExternalStorage()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKWRITEEXTERNALSTORAGE)) {
            onWriteExternalNeverAskAgain()
        } else {
            onWriteDenied()
        }
    }
    REQUEST_OPENGALLERY -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            openGallery()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
            onCameraNeverAskAgain()
        } else {
            onCameraDenied()
        }
    }
    else -> {
    }
}
