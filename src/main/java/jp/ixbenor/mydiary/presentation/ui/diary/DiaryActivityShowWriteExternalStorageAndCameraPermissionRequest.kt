/*
 * Lets the rationale UI resume the permission request with the dispatcher's permissions and code,
 * or report a denial. Both actions do nothing once the activity is gone.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class DiaryActivityShowWriteExternalStorageAndCameraPermissionRequest : PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed activity alive.
     */
    private val weakTarget: WeakReference<DiaryActivity>

    constructor(target: DiaryActivity) {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWWRITEEXTERNALSTORAGEANDCAMERA, REQUEST_SHOWWRITEEXTERNALSTORAGEANDCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorageAndCamera()
    }
}
