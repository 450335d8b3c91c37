/*
 * Warns before an ad block purchase when the activity finds a premium expiry time above zero, and
 * offers three choices: buy anyway, cancel, or go to the store. show keeps a single copy per tag.
 * onAttach takes both listeners from the hosting activity, and the positive and neutral buttons
 * each call one of them. The negative button only closes the dialog, because an AlertDialog button
 * dismisses it after its click handler runs.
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

class AdBlockSubscribeWarningDialog : DialogFragment() {

    /**
     * Buy and store actions use separate interfaces so the activity handles them separately, and
     * the activity implements both.
     */
    interface OnAdBlockSubscribeWarningDialogListener {
        fun onAdBlockSubscribeWarning(from: AdBlockSubscribeWarningDialog)
    }

    interface OnAdBlockSubscribePlayStoreDialogListener {
        fun onAdBlockSubscribePlayStore(from: AdBlockSubscribeWarningDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = newInstance()
            if (supportFragmentManager.findFragmentByTag("AdBlockSubscribeWarningDialog") == null) {
                dialog.show(supportFragmentManager, "AdBlockSubscribeWarningDialog")
            }
        }

        private fun newInstance(): AdBlockSubscribeWarningDialog {
            return AdBlockSubscribeWarningDialog().apply {
                val bundle = Bundle().apply {
                }
                arguments = bundle
            }
        }
    }

    private var warningListener: OnAdBlockSubscribeWarningDialogListener? = null
    /**
     * Set together with warningListener in onAttach from the same activity; both stay null until
     * the fragment is attached.
     */
    private var adBlockPlayStoreListener: OnAdBlockSubscribePlayStoreDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        warningListener = ObjectHelper.requireTheClass(OnAdBlockSubscribeWarningDialogListener::class.java, activity)
        adBlockPlayStoreListener = ObjectHelper.requireTheClass(OnAdBlockSubscribePlayStoreDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity).apply {
            setTitle(R.string.dialog_ad_block_subscription_title)
            // Uses the same title as the confirmation dialog but shows the subscription warning
            // text instead of the purchase message.
            setMessage(R.string.dialog_subscription_warning_message)
            setPositiveButton(R.string.dialog_cmn_buy) { _, _ ->
                warningListener?.onAdBlockSubscribeWarning(this@AdBlockSubscribeWarningDialog)
            }
            setNegativeButton(R.string.dialog_cmn_cancel) { _, _ -> }
            // The neutral button does not buy; it only hands off to the store page through the
            // second listener.
            setNeutralButton(R.string.dialog_play_store) { _, _ ->
                adBlockPlayStoreListener?.onAdBlockSubscribePlayStore(this@AdBlockSubscribeWarningDialog)
            }
            setCancelable(false)
        }.create()
    }
}
