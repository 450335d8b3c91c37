/*
 * Keeps only a weak reference to the photo select activity. When the user answers the storage
 * rationale, it either asks for the storage permission again with the shared request code or
 * reports a denial.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PhotoSelectActivityShowWriteExternalStoragePermissionRequest(target: PhotoSelectActivity)
    : PermissionRequest {
    private val weakTarget: WeakReference<PhotoSelectActivity> = WeakReference(target)

    override fun proceed() {
        // If the activity has already been collected, this returns without requesting anything.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
                target,
                PERMISSION_SHOWWRITEEXTERNALSTORAGE,
                REQUEST_SHOWWRITEEXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }
}
