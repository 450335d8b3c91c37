/*
 * Shared activity base that opens system settings, store pages and browsers through implicit
 * intents, and shows errors through SimpleDialog. It implements the dialog's positive, negative
 * and cancel callbacks as no-ops, so subclasses override only the ones they need.
 */
package jp.ixbenor.mydiary.presentation.ui.base

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.utils.DisplayInfoUtil

abstract class BaseActivity : AppCompatActivity(), SimpleDialog.OnSimpleDialogListener {
    fun getDisplaySize(): Point = DisplayInfoUtil.getDisplaySize(this)

    fun moveToTerminalAppSetting() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package scheme with this app's own package name opens the details screen for
            // this app, not for some other app.
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    /**
     * 画像の最大選択数を超えているエラーを表示する.
     */
    fun showSelectedPhotoMaxError() {
        AlertDialog.Builder(this)
                .setMessage(R.string.dialog_diary_selected_photo_over_message)
                .setPositiveButton(R.string.dialog_cmn_ok, null)
                .create()
                .show()
    }

    fun callPlayStore(packageName: String) {
        try {
            // The market scheme is tried first; if no activity can handle it, the catch falls back
            // to the web store page for the same package id.
            val uri = Uri.parse(String.format("market://details?id=%s", packageName))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", packageName))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    fun callBrowser(url: String) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // Pins the intent to one browser component; if that component is not
                    // installed, startActivity throws ActivityNotFoundException and the catch
                    // retries without a component so the system picks a handler.
                    setClassName("com.android.chrome", "com.google.android.apps.chrome.Main")
                }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun showError(
        event: ErrorEvent,
        isCancel: Boolean = true,
    ) {
        // Copied to a local so the when branches can smart-cast it; a StringRes with a null id
        // yields an empty title or message instead of a resource lookup.
        val message = event.message
        SimpleDialog.show(
            isCancel,
            when (message) {
                is ErrorEvent.Message.StringValue -> message.title
                is ErrorEvent.Message.StringRes -> message.titleRes?.let { getString(it) } ?: ""
            },
            when (message) {
                is ErrorEvent.Message.StringValue -> message.message
                is ErrorEvent.Message.StringRes -> message.stringId?.let { getString(it) } ?: ""
            },
            getString(R.string.dialog_cmn_ok),
            null,
            supportFragmentManager,
        )
    }

    override fun onPositive(
        title: String?,
        message: String?,
        from: SimpleDialog,
    ) = Unit

    override fun onNegative(
        title: String?,
        message: String?,
        from: SimpleDialog,
    ) = Unit

    override fun onCancel(
        title: String?,
        message: String?,
        from: SimpleDialog,
    ) = Unit
}
