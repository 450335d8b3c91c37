/*
 * Shows a borderless, title-less dialog where the user types a password twice and adds a hint,
 * then reports the result to the hosting activity. In onAttach the activity becomes the listener,
 * so it must implement OnPasswordInputDialogListener before show is called. Pressing OK runs three
 * checks in order and calls onPasswordLock only when all of them pass. The cancel button and a
 * system cancel both report onPasswordLockCancel.
 */
package jp.ixbenor.mydiary.presentation.ui.setting.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.DialogPasswordInputBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper
import jp.ixbenor.mydiary.utils.ToastUtil

class PasswordInputDialog : DialogFragment() {
    /**
     * Callbacks for the host; each one passes the dialog itself so the host can tell which
     * instance answered.
     */
    interface OnPasswordInputDialogListener {
        fun onPasswordLock(
            password: String,
            hint: String,
            from: PasswordInputDialog
        )

        fun onPasswordLockCancel(from: PasswordInputDialog)
    }

    /**
     * Null until onAttach runs; every call goes through ?. so nothing is reported while it is
     * unset.
     */
    private var listener: OnPasswordInputDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            ObjectHelper.requireTheClass(OnPasswordInputDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is detached; the window setup comes before
        // setContentView because requestFeature must be called first.
        val dialog = Dialog(requireActivity())

        //タイトルバーを非表示にする
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        //フルスクリーン表示にする
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )

        //レイアウトの設定
        val binding: DialogPasswordInputBinding = DataBindingUtil.inflate<DialogPasswordInputBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_password_input, null, false
        )
        dialog.setContentView(binding.root)

        //ダイアログの背景を透明化する
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //クリックリスナーの設定
        binding.cancelButton.setOnClickListener {
            listener?.onPasswordLockCancel(this)
            dismiss()
        }

        binding.okButton.setOnClickListener {
            val button: Button = binding.okButton
            // Disabled at the start so repeated taps cannot call onPasswordLock twice; each failed
            // check turns it back on, and on success it stays off until dismiss.
            button.isEnabled = false

            // The checks stop at the first failure: "123" fails on length even with an empty hint,
            // while "1234" against "1235" with a hint passes length and hint but fails the match.
            if (binding.passwordNumberHintEdit.text.toString().length < 4 || binding.reconfirmationPasswordNumberHintEdit.text.toString().length < 4) {
                button.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_input_password_length_error_text),
                    true
                )
                return@setOnClickListener
            } else if (binding.passwordHintEdit.text.toString().isEmpty()) {
                button.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_input_hint_length_error_text),
                    true
                )
                return@setOnClickListener
            } else if (binding.passwordNumberHintEdit.text.toString() != binding.reconfirmationPasswordNumberHintEdit.text.toString()) {
                button.isEnabled = true
                ToastUtil.showTopToast(
                    requireContext(),
                    getString(R.string.dialog_password_input_password_confirm_miss_matching_error_text),
                    true
                )
                return@setOnClickListener
            }

            // Only the first field is sent, since the match check above ensures both fields are
            // equal here.
            listener?.onPasswordLock(
                binding.passwordNumberHintEdit.text.toString(),
                binding.passwordHintEdit.text.toString(),
                this
            )

            dismiss()
        }

        return dialog
    }

    /**
     * A back press or a touch outside ends up here; the cancel button uses dismiss, which skips
     * onCancel, so that button reports the cancel itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPasswordLockCancel(this)
    }

    companion object {
        /**
         * The tag lookup stops a second copy from opening while one is already in the manager; a
         * new instance is still created before the check.
         */
        fun show(supportFragmentManager: FragmentManager) {
            val dialog: PasswordInputDialog =
                newInstance()
            if (supportFragmentManager.findFragmentByTag("PasswordInputDialog")
                == null
            ) {
                dialog.show(supportFragmentManager, "PasswordInputDialog")
            }
        }

        private fun newInstance(): PasswordInputDialog {
            val dialog = PasswordInputDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }
}
