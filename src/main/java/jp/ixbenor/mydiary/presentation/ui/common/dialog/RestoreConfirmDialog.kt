/*
 * Shows a confirmation dialog before a restore and passes a "yes" to the hosting activity. The
 * companion `show` builds a new instance and shows it only when no fragment tagged
 * RestoreConfirmDialog is already in the manager. `onAttach` then gets the listener from the
 * activity through `ObjectHelper.requireTheClass`. The positive button calls `onRestore` with the
 * dialog itself, while the negative button has an empty handler, so it only closes the dialog.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class RestoreConfirmDialog : DialogFragment() {
    private var listener: OnRestoreConfirmDialogListener? = null
    interface OnRestoreConfirmDialogListener {
        fun onRestore(from: RestoreConfirmDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = ObjectHelper.requireTheClass(
            OnRestoreConfirmDialogListener::class.java, activity
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_restore_title)
            .setMessage(R.string.dialog_restore_message)
            .setPositiveButton(R.string.dialog_cmn_restore_ok) { _, _ ->
                listener?.onRestore(this@RestoreConfirmDialog)
            }
            .setNegativeButton(R.string.dialog_cmn_restore_no) { _, _ -> }
            .setCancelable(false)
            .create()
    }

    companion object {
        private fun newInstance(): RestoreConfirmDialog {
            return RestoreConfirmDialog().apply {
                arguments = Bundle()
            }
        }

        fun show(
            supportFragmentManager: FragmentManager,
        ) {
            newInstance().also {
                // A new instance is built on every call but shown only if no fragment with this
                // tag is found, so a dialog already in the manager is not added twice; the lookup
                // and the show must use the same tag string.
                if (supportFragmentManager.findFragmentByTag("RestoreConfirmDialog") == null) {
                    it.show(supportFragmentManager, "RestoreConfirmDialog")
                }
            }
        }
    }
}
