/*
 * Shows a bottom sheet with camera and gallery buttons and passes the user's choice to the hosting
 * activity. The activity is stored as the listener when the fragment attaches, before setupDialog
 * connects the buttons to it.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.DialogImageAddBottomSheetBinding
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class ImageAddBottomSheetDialog: BottomSheetDialogFragment() {
    /**
     * This is assigned in onAttach, which runs before the sheet's content is set up, so the click
     * handlers find it already initialized.
     */
    private lateinit var listener: OnImageAddBottomSheetListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = ObjectHelper.requireTheClass(OnImageAddBottomSheetListener::class.java, activity)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        val binding = DataBindingUtil.inflate<DialogImageAddBottomSheetBinding>(LayoutInflater.from(activity),R.layout.dialog_image_add_bottom_sheet,null,false)

        dialog.setContentView(binding.root)

        binding.camera.setOnClickListener {
            // Disabling the button first stops a second tap from reaching the listener again while
            // the dismissal is still pending.
            binding.camera.isEnabled = false
            listener.onCamera(this)
            dismiss()
        }

        binding.gallery.setOnClickListener {
            // This uses the same guard as the camera button, so a quick double tap triggers only
            // one gallery request.
            binding.gallery.isEnabled = false
            listener.onGallery(this)
            dismiss()
        }
    }

    interface OnImageAddBottomSheetListener {
        fun onCamera(from: ImageAddBottomSheetDialog)
        fun onGallery(from: ImageAddBottomSheetDialog)
    }

    companion object {
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = newInstance()
            // This does not look for an existing tag, so each call adds another sheet.
            dialog.show(supportFragmentManager,
                ImageAddBottomSheetDialog::class.java.simpleName)
        }

        private fun newInstance() = ImageAddBottomSheetDialog().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
