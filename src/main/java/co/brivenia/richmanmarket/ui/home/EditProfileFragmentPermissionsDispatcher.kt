package co.brivenia.richmanmarket.ui.home

import android.content.Context
import android.support.v4.app.Fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * Single-entry permission array, spread into the varargs of every PermissionUtils call so the
 * check, the rationale test and the request all use the same set.
 */
private val PERMISSION_CHECKREADEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

/**
 * Request codes 9, 10 and 11 must stay distinct, because onRequestPermissionsResult routes on the
 * code alone.
 */
private const val REQUEST_CHECKREADEXTERNALSTORAGE = 9

/**
 * If the permission is already granted, checkReadExternalStorage runs at once. Otherwise the
 * rationale is shown when the system asks for one, or the permission is requested directly. The
 * answer comes back through onRequestPermissionsResult.
 */
fun EditProfileFragment.checkReadExternalStorageWithPermissionCheck() {
    if ((PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_CHECKREADEXTERNALSTORAGE))) {
        checkReadExternalStorage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKREADEXTERNALSTORAGE)) {
        showRationaleForReadExternalStorage(EditProfileFragmentCheckReadExternalStoragePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }
}

// Holds the fragment weakly so a pending rationale dialog does not leak it
private class EditProfileFragmentCheckReadExternalStoragePermissionRequest(target: EditProfileFragment) : PermissionRequest {
    private val weakTarget: WeakReference<EditProfileFragment> = WeakReference(target)

    override fun proceed() {
        // If the fragment has been collected, the user's answer to the rationale is dropped.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKREADEXTERNALSTORAGE, REQUEST_CHECKREADEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Declining the rationale is handled the same as a denied request.
        target.onReadDenied()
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

private class EditProfileFragmentCheckWriteExternalStoragePermissionRequest(target: EditProfileFragment) : PermissionRequest {
    private val weakTarget: WeakReference<EditProfileFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKWRITEEXTERNALSTORAGE, REQUEST_CHECKWRITEEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onWriteDenied()
    }
}

/**
 * openGallery is gated on CAMERA, not on a storage permission.
 */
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

private class EditProfileFragmentOpenGalleryPermissionRequest(target: EditProfileFragment) : PermissionRequest {
    private val weakTarget: WeakReference<EditProfileFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}

/**
 * An empty grantResults, as from a cancelled dialog, fails verifyPermissions and is handled as a
 * denial. Codes other than 9, 10 and 11 fall through to the empty branch.
 */
fun EditProfileFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) = when (requestCode) {
    REQUEST_CHECKREADEXTERNALSTORAGE -> {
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
