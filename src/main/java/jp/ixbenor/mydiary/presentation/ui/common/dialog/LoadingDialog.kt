/*
 * Shows a non-cancellable, untitled loading dialog with a transparent background and lets callers
 * show and dismiss it using only a fragment manager. Both companion methods find the dialog
 * through the same fixed tag, so callers never hold the instance.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.Dialog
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
import jp.ixbenor.mydiary.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancelling is off so the user cannot close the overlay, and it goes away only through
        // dismiss.
        setCancelable(false)
        val binding = DataBindingUtil.inflate<DialogLoadingBinding>(LayoutInflater.from(requireActivity()),R.layout.dialog_loading,null,false)
        dialog.setContentView(binding.root)
        return dialog
    }

    companion object {
        /**
         * Both show and dismiss use this tag, so the lookup in dismiss finds what show added.
         */
        private const val TAG = "LoadingDialog"

        @JvmStatic
        fun show(fm: FragmentManager) {
            val dialog = newInstance()
            // If a loading dialog is already under this tag, repeated show calls add nothing, so
            // one dismiss call is enough.
            if (fm.findFragmentByTag(TAG) == null) {
                dialog.show(fm, TAG)
            }
        }

        /**
         * The safe cast gives null when nothing, or a fragment of another type, sits under the
         * tag, and in that case this call does nothing.
         */
        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? LoadingDialog)?.dismiss()
        }

        private fun newInstance() = LoadingDialog().apply {
            arguments = Bundle().apply {
                // 現在引数となるデータはない
            }
        }
    }
}
