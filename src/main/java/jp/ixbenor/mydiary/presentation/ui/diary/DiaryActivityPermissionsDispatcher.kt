/*
 * Runs the storage-and-camera permission flow for DiaryActivity. If all three permissions are
 * already held, the action runs at once. Otherwise the activity either shows a rationale, given a
 * request object that can resume or cancel the flow, or the system is asked directly. The system's
 * answer is handled in onRequestPermissionsResult under the same request code.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWWRITEEXTERNALSTORAGEANDCAMERA = 1

internal val PERMISSION_SHOWWRITEEXTERNALSTORAGEANDCAMERA = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun DiaryActivity.showWriteExternalStorageAndCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWWRITEEXTERNALSTORAGEANDCAMERA)) {
        showWriteExternalStorageAndCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWWRITEEXTERNALSTORAGEANDCAMERA)) {
            showRationaleForStorageAndCamera(DiaryActivityShowWriteExternalStorageAndCameraPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWWRITEEXTERNALSTORAGEANDCAMERA, REQUEST_SHOWWRITEEXTERNALSTORAGEANDCAMERA)
        }
    }
}

/**
 * Request codes other than the storage-and-camera one are ignored.
 */
fun DiaryActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWWRITEEXTERNALSTORAGEANDCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showWriteExternalStorageAndCamera()
            } else {
                // After a denial, no rationale being offered means the user chose not to be asked
                // again, so the never-ask path runs instead of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWWRITEEXTERNALSTORAGEANDCAMERA)) {
                    showNeverAskForStorageAndCamera()
                } else {
                    showDeniedForStorageAndCamera()
                }
            }
        }
    }
}
