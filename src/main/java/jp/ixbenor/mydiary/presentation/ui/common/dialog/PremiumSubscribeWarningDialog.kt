/*
 * Warns about a premium subscription in a standard alert dialog with three buttons: buy, cancel
 * and a Play Store choice. onAttach takes the host activity as two separate listeners, one for buy
 * and one for the store, so the host serves both. show adds at most one copy by tag. Cancel only
 * closes, and setCancelable(false) leaves the buttons as the only way out.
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

class PremiumSubscribeWarningDialog : DialogFragment() {

    interface OnPremiumSubscribeWarningDialogListener {
        fun onPremiumSubscribeWarning(from: PremiumSubscribeWarningDialog)
    }

    interface OnPremiumSubscribePlayStoreDialogListener {
        fun onPremiumSubscribePlayStore(from: PremiumSubscribeWarningDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val fragment = newInstance()
            val tag = "PremiumSubscribeWarningDialog"
            if (supportFragmentManager.findFragmentByTag(tag) == null) fragment.show(
                supportFragmentManager,
                tag
            )
        }

        private fun newInstance(): PremiumSubscribeWarningDialog {
            val fragment = PremiumSubscribeWarningDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both fields come from the same activity; each is nullable, so a missing one only silences
     * its own button.
     */
    private var warningListener: OnPremiumSubscribeWarningDialogListener? = null
    private var premiumPlayStoreListener: OnPremiumSubscribePlayStoreDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        warningListener = ObjectHelper.requireTheClass(
            OnPremiumSubscribeWarningDialogListener::class.java,
            activity
        )
        premiumPlayStoreListener = ObjectHelper.requireTheClass(
            OnPremiumSubscribePlayStoreDialogListener::class.java,
            activity
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button goes to the warning listener and the neutral button to the Play
        // Store listener; each button also dismisses the dialog after its handler runs, since
        // alert buttons close it by default.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_premium_subscription_title)
            .setMessage(R.string.dialog_subscription_warning_message)
            .setPositiveButton(R.string.dialog_cmn_buy) { _: DialogInterface, _: Int ->
                warningListener?.onPremiumSubscribeWarning(this)
            }
            .setNegativeButton(R.string.dialog_cmn_cancel) { _: DialogInterface, _: Int ->
            }
            .setNeutralButton(R.string.dialog_play_store) { _: DialogInterface, _: Int ->
                premiumPlayStoreListener?.onPremiumSubscribePlayStore(this)
            }
            .setCancelable(false)
            .create()
    }

}
