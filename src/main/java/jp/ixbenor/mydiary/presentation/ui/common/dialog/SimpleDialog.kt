/*
 * Builds a general alert whose title, message, button labels and cancel flag all come from the
 * fragment's arguments. The companion `show` packs these values into a Bundle and adds the
 * fragment under the tag SimpleDialog, unless one is already present. `onAttach` gets the listener
 * from the host activity, and the lazy fields read the arguments back when `onCreateDialog` first
 * uses them. Each button click, and each cancel, is reported to the listener together with the
 * title and message.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class SimpleDialog : DialogFragment() {
    private var listener: OnSimpleDialogListener? = null

    /**
     * Every callback gets the title and message, because these are the only values this dialog
     * carries that a host showing several SimpleDialogs can use to tell them apart.
     */
    interface OnSimpleDialogListener {
        fun onCancel(
            title: String?,
            message: String?,
            from: SimpleDialog
        )

        fun onPositive(
            title: String?,
            message: String?,
            from: SimpleDialog
        )

        fun onNegative(
            title: String?,
            message: String?,
            from: SimpleDialog
        )
    }

    /**
     * Read lazily on first use in `onCreateDialog`, after `newInstance` has set the arguments;
     * since arguments are kept when the fragment is recreated, the same values come back.
     */
    private val isCancel by lazy {
        BundleHelper.getBoolean(arguments, IS_CANCEL_KEY)
    }
    private val title: String? by lazy {
        BundleHelper.getNullableString(arguments, TITLE_KEY)
    }
    private val message: String? by lazy {
        BundleHelper.getNullableString(arguments, MESSAGE_KEY)
    }
    private val positiveBtn: String? by lazy {
        BundleHelper.getNullableString(arguments, POSITIVE_BTN_KEY)
    }
    private val negativeBtn: String? by lazy {
        BundleHelper.getNullableString(arguments, NEGATIVE_BTN_KEY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = ObjectHelper.requireTheClass(OnSimpleDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        // A null or empty title, message or label leaves that part out; for example, title null,
        // message "Saved", positiveBtn "OK" and negativeBtn null gives a message with only an OK
        // button.
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }

        if (!message.isNullOrEmpty()) {
            builder.setMessage(message)
        }

        if (!positiveBtn.isNullOrEmpty()) {
            builder.setPositiveButton(positiveBtn) { _, _ ->
                listener?.onPositive(title, message, this@SimpleDialog)
            }
        }

        if (!negativeBtn.isNullOrEmpty()) {
            builder.setNegativeButton(negativeBtn) { _, _ ->
                listener?.onNegative(title, message, this@SimpleDialog)
            }
        }

        // With `isCancel` false, the back key and outside taps are ignored and `onCancel` is never
        // reached, so the dialog closes only through a button.
        isCancelable = isCancel
        return builder.setCancelable(isCancel).create()
    }

    /**
     * Runs on the back key or an outside tap when the dialog is cancelable; a button click
     * dismisses the dialog without cancelling it, so that path reaches `onPositive` or
     * `onNegative` instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel(title, message, this@SimpleDialog)
    }

    companion object {
        private const val IS_CANCEL_KEY = "IS_CANCEL_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_BTN_KEY = "POSITIVE_BTN_KEY"
        private const val NEGATIVE_BTN_KEY = "NEGATIVE_BTN_KEY"

        private fun newInstance(
            isCancel: Boolean,
            title: String?,
            message: String?,
            positiveBtn: String?,
            negativeBtn: String?,
        ): SimpleDialog {
            return SimpleDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CANCEL_KEY, isCancel)
                    putString(TITLE_KEY, title)
                    putString(MESSAGE_KEY, message)
                    putString(POSITIVE_BTN_KEY, positiveBtn)
                    putString(NEGATIVE_BTN_KEY, negativeBtn)
                }
            }
        }

        fun show(
            isCancel: Boolean = true,
            title: String?,
            message: String?,
            positiveBtn: String?,
            negativeBtn: String?,
            supportFragmentManager: FragmentManager
        ) {
            newInstance(isCancel, title, message, positiveBtn, negativeBtn).also {
                if (supportFragmentManager.findFragmentByTag("SimpleDialog") == null) {
                    it.show(supportFragmentManager, "SimpleDialog")
                }
            }
        }
    }

}
