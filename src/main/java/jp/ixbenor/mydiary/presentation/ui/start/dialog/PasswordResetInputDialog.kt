/*
 * Shows a full-screen, untitled dialog that asks for an email address for a password reset and
 * passes a well-formed address to the host activity. onAttach gets the listener from the activity,
 * and onCreateDialog builds the window, inflates the bound layout and wires both buttons. OK
 * checks the input in two steps: empty text and a pattern mismatch each show a top toast and leave
 * the dialog open, while a match calls onSend and then dismisses. The companion's show opens a new
 * dialog only when none is registered under its tag.
 */
package jp.ixbenor.mydiary.presentation.ui.start.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.DialogPasswordResetInputBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper
import jp.ixbenor.mydiary.utils.ToastUtil

class PasswordResetInputDialog : DialogFragment() {
    private var listener: OnPasswordResetInputDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            ObjectHelper.requireTheClass(OnPasswordResetInputDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val binding =
            DataBindingUtil.inflate<DialogPasswordResetInputBinding>(
                LayoutInflater.from(activity), R.layout.dialog_password_reset_input, null,
                false
            )
        dialog.setContentView(binding.root)

        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.okButton.setOnClickListener {
            val email: String = binding.emailEdit.text.toString()

            if (email.isEmpty()) {
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.mail_reset_empty_error_message),
                    false
                )
            } else {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // If no listener was resolved, the safe call skips onSend but the dialog still
                    // dismisses, so the address is dropped.
                    listener?.onSend(email, this)
                    dismiss()
                } else {
                    ToastUtil.showTopToast(
                        requireContext(),
                        getString(R.string.mail_format_error_message),
                        false
                    )
                }
            }
        }

        // Turning off cancel blocks the back key and outside taps, so only the cancel button or a
        // valid OK closes the dialog.
        isCancelable = false

        return dialog
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val newDialog = newInstance()

            // The tag lookup stops a second copy from stacking on top when show is called again
            // while one is attached.
            if (supportFragmentManager.findFragmentByTag("PasswordResetInputDialog") == null) {
                newDialog.show(supportFragmentManager, "PasswordResetInputDialog")
            }
        }

        private fun newInstance(): PasswordResetInputDialog {
            val dialog = PasswordResetInputDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * The host activity implements this to receive the validated address; the dialog passes itself
     * as from.
     */
    interface OnPasswordResetInputDialogListener {
        fun onSend(email: String, from: PasswordResetInputDialog)
    }
}
