/*
 * Shows a full-screen, borderless dialog that asks for a password and checks it against a saved
 * one. show puts the saved password and hint into the arguments bundle, onAttach takes the host
 * activity as the listener, and onCreateDialog reads those arguments and wires the two buttons. A
 * match reports the typed text to the listener and closes the dialog. A mismatch shows a toast and
 * keeps the dialog open.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.DialogPasswordUnlockInputBinding
import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper
import jp.ixbenor.mydiary.utils.ToastUtil

class PasswordUnLockInputDialog : DialogFragment() {
    /**
     * Read from the arguments on first use, which happens in onCreateDialog after newInstance has
     * set them.
     */
    private val savePassword: String by lazy { BundleHelper.getNonNullString(arguments, SAVE_PASSWORD_KEY) }
    private val hint: String by lazy { BundleHelper.getNonNullString(arguments, HINT_KEY) }

    interface OnPasswordUnLockInputDialogListener {
        fun onPasswordUnLock(password: String, from: PasswordUnLockInputDialog)
        fun onPasswordUnLockCancel(from: PasswordUnLockInputDialog)
    }

    /**
     * Set in onAttach from the host activity; the calls below use ?., so a null listener only
     * skips the callback and the dialog still dismisses.
     */
    private var listener: OnPasswordUnLockInputDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = ObjectHelper.requireTheClass(OnPasswordUnLockInputDialogListener::class.java, activity)
    }

    companion object {
        private const val SAVE_PASSWORD_KEY = "SAVE_PASSWORD_KEY"
        private const val HINT_KEY = "HINT_KEY"

        fun show(savePassword: String, hint: String, supportFragmentManager: FragmentManager) {
            val fragment = newInstance(savePassword, hint)
            val tag = "PasswordUnLockInputDialog"
            // The tag check stops a second copy when one is already added, for example after a
            // double tap; in that case the fragment built above is simply dropped.
            if (supportFragmentManager.findFragmentByTag(tag) == null) fragment.show(supportFragmentManager, tag)
        }

        private fun newInstance(savePassword: String, hint: String): PasswordUnLockInputDialog {
            val fragment = PasswordUnLockInputDialog()
            val args = Bundle()
            args.putString(SAVE_PASSWORD_KEY, savePassword)
            args.putString(HINT_KEY, hint)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        val binding: DialogPasswordUnlockInputBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_password_unlock_input, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.passwordNumberHintEdit.hint = hint

        binding.cancelButton.setOnClickListener {
            listener?.onPasswordUnLockCancel(this)
            this.dismiss()
        }
        binding.okButton.setOnClickListener {
            // Exact string match: with "1234" saved, typing "1234" unlocks, while "123" or "1234 "
            // shows the error toast and leaves the dialog up for another try.
            if (savePassword == binding.passwordNumberHintEdit.text.toString()) {
                listener?.onPasswordUnLock(binding.passwordNumberHintEdit.text.toString(), this)
                this.dismiss()
            } else {
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_input_password_miss_matching_error_text),
                    true
                )
            }
        }
        // With cancel disabled, back presses and outside taps do nothing, so the dialog only
        // closes on a match or through the cancel button.
        this.isCancelable = false
        return dialog
    }
}
