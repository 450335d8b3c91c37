/*
 * Asks the user to confirm buying the ad block subscription and reports a confirmed purchase to
 * the hosting activity. show creates the fragment but displays it only when no fragment with the
 * same tag is already present. onAttach takes the activity as the listener, and the buy button
 * later calls that listener.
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

class AdBlockSubscribeConfirmDialog : DialogFragment() {

    interface OnAdBlockSubscribeConfirmDialogListener {
        fun onAdBlockSubscribe(from: AdBlockSubscribeConfirmDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = newInstance()
            // The tag check stops a second copy from stacking, for example when the confirm event
            // fires twice in quick succession.
            if (supportFragmentManager.findFragmentByTag("AdBlockSubscribeConfirmDialog") == null) {
                dialog.show(supportFragmentManager, "AdBlockSubscribeConfirmDialog")
            }
        }

        private fun newInstance(): AdBlockSubscribeConfirmDialog {
            return AdBlockSubscribeConfirmDialog().apply {
                val bundle = Bundle().apply {
                }
                arguments = bundle
            }
        }
    }

    /**
     * Null until the fragment is attached; while it is null, the safe call in the buy handler does
     * nothing.
     */
    private var listener: OnAdBlockSubscribeConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = ObjectHelper.requireTheClass(OnAdBlockSubscribeConfirmDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity).apply {
            setTitle(R.string.dialog_ad_block_subscription_title)
            setMessage(R.string.dialog_ad_block_subscription_message)
            setPositiveButton(R.string.dialog_cmn_buy) { _, _ ->
                listener?.onAdBlockSubscribe(this@AdBlockSubscribeConfirmDialog)
            }
            // The empty handler still closes the dialog, because an AlertDialog button dismisses
            // the dialog after its click handler runs.
            setNegativeButton(R.string.dialog_cmn_cancel) { _, _ -> }
            setCancelable(false)
        }.create()
    }
}
