/*
 * Collects a new mail address, the current mail address and a password in a full-screen, frameless
 * dialog, and hands them to the hosting activity once all three pass local checks. show() creates
 * the fragment under a fixed tag, onAttach resolves the activity as an
 * OnMailAddressUpdateInputDialogListener, and onCreateDialog inflates the data-binding layout and
 * wires its buttons. The OK handler checks the fields in a fixed order and reports the first
 * failure as a top toast. Only on success does it call onMailAddressUpdateLock and dismiss, so
 * nothing is sent when any check fails.
 */
package jp.ixbenor.mydiary.presentation.ui.setting.dialog

import android.annotation.SuppressLint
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
import jp.ixbenor.mydiary.databinding.DialogMailaddressUpdateInputBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper
import jp.ixbenor.mydiary.utils.Logger
import jp.ixbenor.mydiary.utils.ToastUtil

@Suppress("DEPRECATION")
class MailAddressUpdateInputDialog : DialogFragment() {
    companion object {
        /**
         * メールアドレス更新の入力ダイアログを表示する
         *
         * @param supportFragmentManager FragmentManager
         */
        fun show(supportFragmentManager: FragmentManager) {
            val fragment = newInstance()
            val tag = "MailAddressUpdateInputDialog"
            // Skipping the show when a fragment with this tag already exists keeps repeated taps
            // from opening duplicate input dialogs.
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                fragment.show(supportFragmentManager, tag)
            }
        }

        /**
         * メールアドレス更新の入力ダイアログのインスタンス生成
         *
         * @return [MailAddressUpdateInputDialog]
         */
        private fun newInstance(): MailAddressUpdateInputDialog {
            val fragment = MailAddressUpdateInputDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * メールアドレス更新の入力ダイアログのリスナ
     */
    interface OnMailAddressUpdateInputDialogListener {
        /**
         * メールアドレスの更新をロックする
         *
         * @param newMailAddress 新(次)メールアドレス
         * @param oldMailAddress 旧(現在)メールアドレス
         * @param password パスワード
         * @param from ダイアログ
         */
        fun onMailAddressUpdateLock(newMailAddress: String, oldMailAddress: String,
                                    password: String, from: MailAddressUpdateInputDialog)
    }

    /** リスナ */
    private var listener: OnMailAddressUpdateInputDialogListener? = null

    /**
     * 処理 - アタッチ時
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // リスナ取得
        listener = ObjectHelper.requireTheClass(OnMailAddressUpdateInputDialogListener::class.java, activity)
    }

    /**
     * 処理 - ダイアログ生成時
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val dialog = Dialog(context)
        // A window feature must be requested before setContentView, which is why this comes before
        // the layout is attached below.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Gets Layout Data and Layout
        val binding = DataBindingUtil.inflate<DialogMailaddressUpdateInputBinding>(LayoutInflater.from(activity),
            R.layout.dialog_mailaddress_update_input, null, false)
        dialog.setContentView(binding.root)
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Sets onClick events
        binding.cancelButton.setOnClickListener {
            // Cancel only closes the dialog; the listener is not told in that case.
            this@MailAddressUpdateInputDialog.dismiss()
        }
        binding.okButton.setOnClickListener {
            // The button is disabled at once so a double tap cannot fire the listener twice. Every
            // failing check below turns it back on before returning, while the success path leaves
            // it off because the dialog is dismissed.
            it.isEnabled = false

            // 入力内容を取得
            val newMailAddress = binding.newMailAddressNumberHintEdit.text.toString()
            val oldMailAddress = binding.oldMailAddressNumberHintEdit.text.toString()
            val password = binding.passwordHintEdit.text.toString()


            // メールアドレス(新)のバリデーション
            if (newMailAddress.isEmpty()) {
                Logger.d("### メールアドレスが未入力 ###")
                ToastUtil.showTopToast(
                    requireContext(), getString(R.string.mail_sign_new_empty_error_message), true
                )
                binding.okButton.isEnabled = true
                return@setOnClickListener
            } else if (!Patterns.EMAIL_ADDRESS.matcher(newMailAddress).matches()) {
                Logger.d("### メールアドレスの形式が不正:[$newMailAddress] ###")
                ToastUtil.showTopToast(
                    requireContext(), getString(R.string.mail_sign_new_format_error_message), true
                )
                binding.okButton.isEnabled = true
                return@setOnClickListener
            }

            // メールアドレス(旧)のバリデーション
            if (oldMailAddress.isEmpty()) {
                Logger.d("### メールアドレスが未入力 ###")
                ToastUtil.showTopToast(
                    requireContext(), getString(R.string.mail_sign_old_empty_error_message), true
                )
                binding.okButton.isEnabled = true
                return@setOnClickListener
            } else if (!Patterns.EMAIL_ADDRESS.matcher(oldMailAddress).matches()) {
                Logger.d("### メールアドレスの形式が不正:[$oldMailAddress] ###")
                ToastUtil.showTopToast(
                    requireContext(), getString(R.string.mail_sign_old_format_error_message), true
                )
                binding.okButton.isEnabled = true
                return@setOnClickListener
            }

            // パスワードのバリデーション
            if (password.isEmpty()) {
                Logger.d("### パスワードが未入力 ###")
                ToastUtil.showTopToast(
                    requireContext(), getString(R.string.password_sign_empty_error_message), true
                )
                binding.okButton.isEnabled = true
                return@setOnClickListener
            } else if (password.length < 8) {
                ToastUtil.showTopToast(
                    requireContext(), getString(R.string.password_sign_length_error_message), true
                )
                binding.okButton.isEnabled = true
                return@setOnClickListener
            }

            // 親画面にOKを通知
            listener?.onMailAddressUpdateLock(newMailAddress, oldMailAddress, password, this)

            // ダイアログを閉じる
            this@MailAddressUpdateInputDialog.dismiss()
        }

        // return
        return dialog
    }
}
