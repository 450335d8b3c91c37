/*
 * Shows a yes/no logout confirmation and passes a yes on to the hosting activity. show() builds a
 * new instance and displays it under a fixed tag. onAttach looks up the activity as an
 * OnLogoutConfirmDialogListener, and the positive button calls onLogout with this dialog. The
 * negative button does nothing beyond the dismissal that AlertDialog performs on any button press.
 */
package jp.ixbenor.mydiary.presentation.ui.setting.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

@Suppress("DEPRECATION")
class LogoutConfirmDialog : DialogFragment() {
    companion object {
        /**
         * ログアウト確認ダイアログを表示する
         *
         * @param supportFragmentManager FragmentManager
         */
        fun show(supportFragmentManager: FragmentManager) {
            val fragment = newInstance()
            val tag = "LogoutConfirmDialog"
            // The tag check stops a second copy from being stacked when show() is called again,
            // for example on a double tap, while one is still attached; in that case the instance
            // built above is simply discarded.
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                fragment.show(supportFragmentManager, tag)
            }
        }

        /**
         * ログアウト確認ダイアログのインスタンス生成
         *
         * @return [LogoutConfirmDialog]
         */
        private fun newInstance(): LogoutConfirmDialog {
            val fragment = LogoutConfirmDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * ログアウト確認ダイアログのリスナ
     */
    interface OnLogoutConfirmDialogListener {
        /**
         * ログアウト
         *
         * @param from [LogoutConfirmDialog]
         */
        fun onLogout(from: LogoutConfirmDialog)
    }

    /** リスナ */
    private var listener: OnLogoutConfirmDialogListener? = null

    /**
     * 処理 - アタッチ時
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // リスナ取得
        listener = ObjectHelper.requireTheClass(OnLogoutConfirmDialogListener::class.java, activity)
    }

    /**
     * 処理 - ダイアログ生成時
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // return
        return AlertDialog.Builder(activity)
            .setMessage(R.string.dialog_logout_confirm_message)
            .setPositiveButton(R.string.dialog_cmn_yes) { _, _ ->
                // 親画面にOKを通知
                listener?.onLogout(this)
            }
            .setNegativeButton(R.string.dialog_cmn_no) { _, _ -> }
            .create()
    }
}
