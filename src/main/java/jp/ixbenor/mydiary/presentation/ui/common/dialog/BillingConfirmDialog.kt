/*
 * Asks the user to confirm a purchase with a standard AlertDialog and notifies the hosting
 * activity only when the buy button is pressed. The activity becomes the listener on attach, and
 * show adds one instance under the class's simple name.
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

class BillingConfirmDialog : DialogFragment() {

    // Activityへ通知する場合
    private var listener: OnBillingConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activityへの通知を取得する場合
        listener = ObjectHelper.requireTheClass(OnBillingConfirmDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // AlertDialog closes itself after either button is tapped, so the handlers need no dismiss
        // call. The cancel handler is empty because closing is all it has to do.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_advertisement_delete_title)
            .setMessage(R.string.dialog_advertisement_delete_message)
            .setPositiveButton(R.string.dialog_cmn_buy) { _, _ ->
                listener?.onBuy(this)
            }
            .setNegativeButton(R.string.dialog_cmn_cancel) { _, _ ->
            }
            .setCancelable(false)
            .create()
    }

    interface OnBillingConfirmDialogListener {
        fun onBuy(from: BillingConfirmDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = newInstance()
            // A fragment already under the same tag means the dialog is showing, so the new
            // instance is discarded.
            if(supportFragmentManager.findFragmentByTag(BillingConfirmDialog::class.java.simpleName) == null) {
                dialog.show(supportFragmentManager, BillingConfirmDialog::class.java.simpleName)
            }
        }

        /**
         * No arguments are passed, so the empty Bundle carries nothing across recreation.
         */
        private fun newInstance() = BillingConfirmDialog().apply {
            arguments = Bundle().apply {
                // 現在引数となるデータはない
            }
        }
    }
}
