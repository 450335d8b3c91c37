/*
 * Asks the user to confirm a password and its hint before they are locked in, and reports the
 * choice to the hosting activity. show() packs the update flag, password and hint into the
 * fragment's arguments, and the lazy properties read them back on first use. onCreateDialog
 * displays the hint, wires OK to onPasswordLock and wires Cancel to onPasswordLockCancel. onCancel
 * sends the same cancel notice when the dialog is backed out of, so both the Cancel button and a
 * back press or outside tap end in a cancel notice.
 */
package jp.ixbenor.mydiary.presentation.ui.setting.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import jp.ixbenor.mydiary.databinding.DialogPasswordInputConfirmBinding
import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

@Suppress("DEPRECATION")
class PasswordInputConfirmDialog : DialogFragment() {
    companion object {
        /**
         * パスワード確認ダイアログを表示する
         *
         * @param isUpdate 更新フラグ
         * @param password パスワード
         * @param hint ヒント
         * @param supportFragmentManager FragmentManager
         */
        fun show(isUpdate: Boolean, password: String, hint: String,
                 supportFragmentManager: FragmentManager) {
            val fragment = newInstance(isUpdate, password, hint)
            val tag = "PasswordInputConfirmDialog"
            // An existing fragment with this tag means a confirmation is already on screen, so the
            // new instance is dropped rather than stacking a second one.
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                fragment.show(supportFragmentManager, tag)
            }
        }

        /**
         * パスワード確認ダイアログのインスタンス生成
         *
         * @param isUpdate 更新フラグ
         * @param password パスワード
         * @param hint ヒント
         * @return [PasswordInputConfirmDialog]
         */
        private fun newInstance(isUpdate: Boolean, password: String,
                                hint: String): PasswordInputConfirmDialog {
            val fragment = PasswordInputConfirmDialog()
            val args = Bundle()
            // The values go into the arguments Bundle rather than constructor parameters because
            // fragments are recreated through their no-argument constructor, and only the
            // arguments are restored.
            args.putBoolean(IS_UPDATE_KEY, isUpdate)
            args.putString(PASSWORD_KEY, password)
            args.putString(HINT_KEY, hint)
            fragment.arguments = args
            return fragment
        }

        /** Bundleキー: 更新フラグ */
        private const val IS_UPDATE_KEY = "IS_UPDATE_KEY"
        /** Bundleキー: パスワード */
        private const val PASSWORD_KEY = "PASSWORD_KEY"
        /** Bundleキー: ヒント */
        private const val HINT_KEY = "HINT_KEY"
    }

    /**
     * パスワード確認ダイアログのリスナ
     */
    interface OnPasswordInputConfirmDialogListener {
        /**
         * パスワードをロックする
         *
         * @param password パスワード
         * @param hint ヒント
         * @param from ダイアログ
         */
        fun onPasswordLock(password: String, hint: String, from: PasswordInputConfirmDialog)

        /**
         * パスワードロックをキャンセルする
         *
         * @param isUpdate 更新フラグ
         * @param from ダイアログ
         */
        fun onPasswordLockCancel(isUpdate: Boolean, from: PasswordInputConfirmDialog)
    }

    /** リスナ */
    private var listener: OnPasswordInputConfirmDialogListener? = null
    /** 更新フラグ */
    private val isUpdate by lazy {
        // Evaluated on first access, which comes after the arguments are set; this dialog reads
        // isUpdate only to hand it back in onPasswordLockCancel.
        BundleHelper.getBoolean(arguments, IS_UPDATE_KEY)
    }
    /** パスワード */
    private val password by lazy {
        BundleHelper.getNonNullString(arguments, PASSWORD_KEY)
    }
    /** ヒント */
    private val hint by lazy {
        BundleHelper.getNonNullString(arguments, HINT_KEY)
    }

    /**
     * 処理 - アタッチ時
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // リスナ取得
        listener = ObjectHelper.requireTheClass(OnPasswordInputConfirmDialogListener::class.java, activity)
    }

    /**
     * 処理 - ダイアログ生成時
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val dialog = Dialog(context)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )

        // Gets Layout Data and Layout
        val binding = DataBindingUtil.inflate<DialogPasswordInputConfirmBinding>(LayoutInflater.from(activity),
            R.layout.dialog_password_input_confirm, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // ヒントを表示
        binding.hintText.text = getString(R.string.dialog_password_input_confirm_hint_title, hint)

        // Sets onClick events
        binding.cancelButton.setOnClickListener {
            // dismiss() does not trigger onCancel, so the cancel notice must be sent here
            // explicitly; without this line the Cancel button would close the dialog silently.
            listener?.onPasswordLockCancel(isUpdate, this@PasswordInputConfirmDialog)
            this@PasswordInputConfirmDialog.dismiss()
        }
        binding.okButton.setOnClickListener {
            // 親画面にOKを通知
            listener?.onPasswordLock(password, hint, this@PasswordInputConfirmDialog)

            // ダイアログを閉じる
            this@PasswordInputConfirmDialog.dismiss()
        }

        // return
        return dialog
    }

    /**
     * 処理 - キャンセル時
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs for back presses and outside taps, which bypass the Cancel button, so the activity
        // still learns that the lock was abandoned.
        listener?.onPasswordLockCancel(isUpdate, this)
    }

}
