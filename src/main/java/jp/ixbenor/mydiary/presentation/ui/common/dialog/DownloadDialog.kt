/*
 * Offers two download sources, the device or a server, in an untitled dialog with a transparent
 * window background, and reports the pick to the hosting activity. The activity becomes the
 * listener on attach. Each button notifies the listener and then dismisses the dialog. This dialog
 * can be cancelled, so it may close without any callback. The companion show method adds one
 * instance tagged with the class's simple name.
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
import jp.ixbenor.mydiary.databinding.DownloadDialogBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class DownloadDialog : DialogFragment() {

    // Activityへ通知する場合
    private var listener: OnDownloadButtonListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activityへの通知を取得する場合
        listener = ObjectHelper.requireTheClass(OnDownloadButtonListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Window features must be requested before content is set, which is why this block runs
        // before setContentView.
        val dialog = Dialog(requireActivity()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
        val binding = DataBindingUtil.inflate<DownloadDialogBinding>(LayoutInflater.from(activity),R.layout.download_dialog, null, false)
        dialog.setContentView(binding.root)

        // The transparent background lets the layout's own shapes show in place of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //　端末からダウンロードボタンをクリック
        binding.downloadDialogFromDevice.setOnClickListener {
           // The call is null-safe, so if there is no listener the click only closes the dialog.
           listener?.onDeviceButtonClick(this)
            dismiss()
        }

        // サーバーからダウンロードボタンをクリック
        binding.downloadDialogFromSever.setOnClickListener {
            listener?.onServerButtonClick(this)
            dismiss()
        }

        // Back presses and outside taps close the dialog, and neither listener method runs in that
        // case.
        setCancelable(true)
        return dialog
    }

    interface OnDownloadButtonListener {
        fun onDeviceButtonClick(from:DownloadDialog)
        fun onServerButtonClick(from:DownloadDialog)
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = newInstance()
            // If a DownloadDialog is already under this tag, the fresh instance is never shown.
            if(supportFragmentManager.findFragmentByTag(DownloadDialog::class.java.simpleName) == null) {
                dialog.show(supportFragmentManager, DownloadDialog::class.java.simpleName)
            }
        }

        private fun newInstance() = DownloadDialog().apply {
            arguments = Bundle().apply {
                // 現在引数となるデータはない
            }
        }
    }
}
