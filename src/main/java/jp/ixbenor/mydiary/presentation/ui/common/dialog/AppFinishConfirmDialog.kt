/*
 * Shows a full-screen, untitled confirmation dialog with cancel and OK buttons and reports the
 * user's choice to the hosting activity. The activity is stored as the listener when the fragment
 * attaches, and the buttons wired in onCreateDialog call into it. Each button reports to the
 * listener first and then dismisses the dialog. The companion show method is the entry point and
 * adds the dialog under its class's simple name.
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
import jp.ixbenor.mydiary.databinding.DialogAppFinishConfirmBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class AppFinishConfirmDialog : DialogFragment() {

    // Activityへ通知する場合
    private var listener: OnAppFinishConfirmDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activityへの通知を取得する場合
        listener = ObjectHelper.requireTheClass(OnAppFinishConfirmDialogListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The no-title feature is requested in this block, ahead of setContentView below, because
        // window features can no longer be requested once content has been set.
        val dialog = Dialog(requireActivity()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val binding =
            DataBindingUtil.inflate<DialogAppFinishConfirmBinding>(LayoutInflater.from(activity),
                    R.layout.dialog_app_finish_confirm,
                    null, false)

        // The inflated binding is used only to wire the buttons, and its root becomes the dialog's
        // whole content.
        dialog.setContentView(binding.root)

        // Dialog背景を透明化
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // キャンセルボタンのクリックリスナー
        binding.cancelButton.setOnClickListener {
            // The call is null-safe, so if there is no listener the button only closes the dialog.
            listener?.onFinishCancel(this)
            dismiss()
        }

        binding.okButton.setOnClickListener {
            listener?.onFinish(this)
            dismiss()
        }

        // With cancelling turned off, back presses and outside taps do nothing, so the dialog
        // closes only through one of the two buttons and every exit reaches the listener.
        setCancelable(false)

        return dialog
    }

    interface OnAppFinishConfirmDialogListener {
        fun onFinishCancel(from: AppFinishConfirmDialog)
        fun onFinish(from: AppFinishConfirmDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = newInstance()
            // The class's simple name is the tag. If a fragment with that tag is already in the
            // manager, the instance built above is dropped and no second copy appears.
            if (supportFragmentManager.findFragmentByTag(AppFinishConfirmDialog::class.java.simpleName) == null) {
                dialog.show(supportFragmentManager, AppFinishConfirmDialog::class.java.simpleName)
            }
        }

        /**
         * The arguments Bundle is empty, so a recreated instance has nothing to restore.
         */
        private fun newInstance() = AppFinishConfirmDialog().apply {
            arguments = Bundle().apply {
                // 現在引数となるデータはない
            }
        }
    }
}
