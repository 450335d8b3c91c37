/*
 * Asks the user to confirm a premium subscription in a standard alert dialog. show adds at most
 * one copy by tag, and onAttach takes the host activity as the listener. Only the buy button calls
 * back; cancel just closes, since alert buttons dismiss the dialog themselves.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class PremiumSubscribeConfirmDialog : DialogFragment() {

    interface OnPremiumSubscribeConfirmDialogListener {
        fun onPremiumSubscribe(from: PremiumSubscribeConfirmDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val fragment = newInstance()
            val tag = "PremiumSubscribeConfirmDialog"
            if (supportFragmentManager.findFragmentByTag(tag) == null) fragment.show(
                supportFragmentManager,
                tag
            )
        }

        private fun newInstance(): PremiumSubscribeConfirmDialog {
            val fragment = PremiumSubscribeConfirmDialog()
            val args = Bundle()
            // The bundle stays empty; the title and message come from fixed string resources.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Nullable, so if no listener was set the buy button only skips the callback.
     */
    private var listener: OnPremiumSubscribeConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            ObjectHelper.requireTheClass(
                OnPremiumSubscribeConfirmDialogListener::class.java,
                activity
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so one
        // of the two buttons must be pressed.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_premium_subscription_title)
            .setMessage(R.string.dialog_premium_subscription_message)
            .setPositiveButton(R.string.dialog_cmn_buy) { _: DialogInterface, _: Int ->
                listener?.onPremiumSubscribe(this)
            }
            .setNegativeButton(R.string.dialog_cmn_cancel) { _: DialogInterface, _: Int ->
            }
            .setCancelable(false)
            .create()
    }
}
