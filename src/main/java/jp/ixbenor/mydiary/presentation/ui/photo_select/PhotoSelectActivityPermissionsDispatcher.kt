@file:JvmName("PhotoSelectActivityPermissionsDispatcher")

package jp.ixbenor.mydiary.presentation.ui.photo_select

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request code checked in onRequestPermissionsResult. The permission request class passes this
 * same constant, so both always agree.
 */
internal const val REQUEST_SHOWWRITEEXTERNALSTORAGE: Int = 2

internal val PERMISSION_SHOWWRITEEXTERNALSTORAGE: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * ギャラリー選択処理を呼び出す
 */
fun PhotoSelectActivity.showWriteExternalStorageWithPermissionCheck() {
	if ((PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWWRITEEXTERNALSTORAGE))) {
		showWriteExternalStorage()
	} else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
					*PERMISSION_SHOWWRITEEXTERNALSTORAGE)) {
		showRationaleForStorage(PhotoSelectActivityShowWriteExternalStoragePermissionRequest(this))
	} else {
		ActivityCompat.requestPermissions(this, PERMISSION_SHOWWRITEEXTERNALSTORAGE,
				REQUEST_SHOWWRITEEXTERNALSTORAGE)
	}
}

/**
 * パーミッション要求の結果を処理する
 * @param requestCode リクエストコード
 * @param grantResults 許可結果
 */
fun PhotoSelectActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_SHOWWRITEEXTERNALSTORAGE -> {
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				// permission granted.
				showWriteExternalStorage()
			} else {
				// After a denial, no rationale flag means the system will no longer show the
				// dialog, so the never-ask path runs instead of the plain denial.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
								*PERMISSION_SHOWWRITEEXTERNALSTORAGE)) {
					// Never ask again was selected, or this is the first try,
					// this is called after dialog displayed.
					showNeverAskForStorage()
				} else {
					// permission denied.
					showDeniedForStorage()
				}
			}
		}
	}
}
