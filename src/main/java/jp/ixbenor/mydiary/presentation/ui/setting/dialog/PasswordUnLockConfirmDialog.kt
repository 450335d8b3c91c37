/*
 * Shows a borderless, full-screen, two-button confirmation dialog and reports the user's choice to
 * the hosting activity. In onAttach the activity becomes the listener, so it must implement
 * OnPasswordUnLockConfirmDialogListener. OK calls onPasswordUnLock and the cancel button calls
 * onPasswordUnLockCancel, and each one then dismisses the dialog.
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
import androidx.fragment.app.FragmentManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.DialogPasswordUnlockConfirmBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class PasswordUnLockConfirmDialog : DialogFragment() {
    interface OnPasswordUnLockConfirmDialogListener {
        fun onPasswordUnLock(
            from: PasswordUnLockConfirmDialog
        )

        fun onPasswordUnLockCancel(from: PasswordUnLockConfirmDialog)
    }

    /**
     * Null until onAttach runs; calls use ?. so nothing is reported while it is unset.
     */
    private var listener: OnPasswordUnLockConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            ObjectHelper.requireTheClass(OnPasswordUnLockConfirmDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is detached; requestFeature runs before
        // setContentView because the window requires that order.
        val dialog = Dialog(requireActivity())

        //タイトルバーを非表示にする
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        //フルスクリーン表示にする
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //レイアウトの設定
        val binding: DialogPasswordUnlockConfirmBinding = DataBindingUtil.inflate<DialogPasswordUnlockConfirmBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_password_unlock_confirm, null, false
        )
        dialog.setContentView(binding.root)

        //ダイアログの背景を透明化する
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //クリックリスナーの設定
        binding.cancelButton.setOnClickListener {
            listener?.onPasswordUnLockCancel(this)
            dismiss()
        }

        // Only these two buttons call the listener; onCancel is not overridden, so a back press or
        // a touch outside closes the dialog with no callback.
        binding.okButton.setOnClickListener {
            listener?.onPasswordUnLock(this)
            dismiss()
        }

        return dialog
    }

    companion object {
        /**
         * show does nothing while a fragment tagged PasswordUnLockConfirmDialog is already in the
         * manager.
         */
        fun show(supportFragmentManager: FragmentManager) {
            val dialog: PasswordUnLockConfirmDialog =
                newInstance()
            if (supportFragmentManager.findFragmentByTag("PasswordUnLockConfirmDialog")
                == null
            ) {
                dialog.show(supportFragmentManager, "PasswordUnLockConfirmDialog")
            }
        }

        /**
         * Attaches an empty arguments Bundle; nothing in this class reads it.
         */
        private fun newInstance(): PasswordUnLockConfirmDialog {
            val dialog = PasswordUnLockConfirmDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }
}
