/*
 * Collects the current password, a new password typed twice and a hint, checks them in a fixed
 * order, and passes the new password and hint to the hosting activity. The current password
 * travels in the fragment arguments set by the companion's show/newInstance. It is read lazily
 * through nowPassword the first time OK is tapped. onAttach resolves the listener before the
 * dialog is built, and onCreateDialog builds a plain Dialog from a data-binding layout and wires
 * both buttons. show displays nothing when a dialog with the same tag is already in the fragment
 * manager.
 */
package jp.ixbenor.mydiary.presentation.ui.setting.dialog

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.DialogPasswordUpdateInputBinding
import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper
import jp.ixbenor.mydiary.utils.ToastUtil

class PasswordUpdateInputDialog : DialogFragment() {

    /**
     * Set in onAttach; the OK handler calls it with ?., so a null listener skips the callback but
     * the dialog still dismisses.
     */
    private var listener: OnPasswordUpdateInputDialogListener? = null

    interface OnPasswordUpdateInputDialogListener {
        /**
         * Called only after every check in the OK handler passes, with the new password rather
         * than the current one; from lets the receiver tell which dialog answered.
         */
        fun onPasswordUpdateLock(password: String, hint: String, from: PasswordUpdateInputDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up against the hosting activity, not a parent fragment.
        listener = ObjectHelper.requireTheClass(OnPasswordUpdateInputDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        // Android requires requestFeature before any content is added, so this has to stay ahead
        // of setContentView below.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )

        // Inflated with a null parent and attachToParent false; the root is then handed to the
        // dialog as its content.
        val binding = DataBindingUtil.inflate<DialogPasswordUpdateInputBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_password_update_input,
            null,
            false
        )

        dialog.setContentView(binding.root)
        // A transparent window background keeps the default dialog background from showing around
        // the inflated layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.okButton.setOnClickListener {
            // Disabled first to block repeat taps; every failing check re-enables it before
            // returning, and on success it stays disabled while the dialog is dismissed.
            binding.okButton.isEnabled = false

            // Checks the stored current password, not typed input, so a stored value under 4
            // characters stops the update whatever the user enters.
            if (nowPassword.length < 4) {
                binding.okButton.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_update_input_now_password_length_error_text),
                    true
                )
                return@setOnClickListener
            }

            // Exact comparison with no trimming: stored "1234" against typed "1234 " fails because
            // of the trailing space.
            if (binding.nowPasswordNumberHintEdit.text.toString() != nowPassword) {
                binding.okButton.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_update_input_now_password_miss_matching_error_text),
                    true
                )
                return@setOnClickListener
            }

            val password = binding.passwordNumberHintEdit.text.toString()

            // Both new fields need at least 4 characters; "123" and "1234" fail here before the
            // match check further down is reached.
            if (password.length < 4 || binding.reconfirmationPasswordNumberHintEdit.text.toString().length < 4) {
                binding.okButton.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_update_input_password_length_error_text),
                    true
                )
                return@setOnClickListener
            }

            val hint = binding.passwordHintEdit.text.toString()

            // Only emptiness is checked, so a single space is accepted as a hint.
            if (hint.isEmpty()) {
                binding.okButton.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_update_input_hint_length_error_text),
                    true
                )
                return@setOnClickListener
            }

            // The match check runs after the length and hint checks, so a short mismatched pair
            // shows the length toast, not this one.
            if (password != binding.reconfirmationPasswordNumberHintEdit.text.toString()) {
                binding.okButton.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_update_input_password_miss_matching_error_text),
                    true
                )
                return@setOnClickListener
            }

            listener?.onPasswordUpdateLock(password, hint, this)
            dismiss()
        }

        return dialog
    }

    /**
     * Lazy, so the arguments are read on first access in the OK handler, after the fragment has
     * its arguments.
     */
    private val nowPassword: String by lazy {
        BundleHelper.getNonNullString(arguments, NOW_PASSWORD_KEY)
    }

    companion object {
        /**
         * The same simple class name is used as tag for both lookup and show, so a call while a
         * tagged dialog is present does nothing.
         */
        fun show(nowPassword: String, supportFragmentManager: FragmentManager) {
            val dialog = newInstance(nowPassword)
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(PasswordUpdateInputDialog::class.java.simpleName)
            if (fragment == null) {
                dialog.show(supportFragmentManager, PasswordUpdateInputDialog::class.java.simpleName)
            }
        }

        private const val NOW_PASSWORD_KEY = "NOW_PASSWORD_KEY"
        /**
         * Passing the value through arguments lets the FragmentManager restore it when it
         * recreates the fragment with the no-argument constructor.
         */
        private fun newInstance(nowPassword: String): PasswordUpdateInputDialog {
            val dialog = PasswordUpdateInputDialog()

            val bundle = Bundle()

            bundle.putString(NOW_PASSWORD_KEY, nowPassword)

            dialog.arguments = bundle

            return dialog
        }
    }
}
