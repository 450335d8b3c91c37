/*
 * Shows a full-screen, borderless dialog with a message passed in through its arguments and two
 * choices: open settings or not now. show adds at most one copy by tag, onAttach takes the host
 * activity as the listener, and onCreateDialog binds the message and the buttons. Both buttons
 * report to the listener and then dismiss. A back press or outside tap reaches onCancel and is
 * reported as a not-now.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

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
import jp.ixbenor.mydiary.databinding.DialogPermissionDeniedAskAgainBinding
import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class PermissionDeniedAskAgainDialog : DialogFragment() {

    interface OnPermissionDeniedAskAgainListener {
        fun onSetting(from: PermissionDeniedAskAgainDialog)
        fun onCancel(from: PermissionDeniedAskAgainDialog)
    }

    companion object {
        private const val MESSAGE_KEY = "MESSAGE_KEY"

        fun show(
            supportFragmentManager: FragmentManager,
            message: String
        ) {
            val fragment = newInstance(message)
            val tag = "PermissionDeniedAskAgainDialog"
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                fragment.show(supportFragmentManager, tag)
            }
        }

        private fun newInstance(message: String): PermissionDeniedAskAgainDialog {
            val fragment = PermissionDeniedAskAgainDialog()
            val args = Bundle()
            args.putString(MESSAGE_KEY, message)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * lateinit, so it must be set in onAttach before any button or cancel event uses it; onAttach
     * runs before onCreateDialog.
     */
    private lateinit var listener: OnPermissionDeniedAskAgainListener

    /**
     * Lazy, so the arguments are read when onCreateDialog first binds the text.
     */
    private val message: String by lazy {
        BundleHelper.getNonNullString(
            arguments,
            MESSAGE_KEY
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            ObjectHelper.requireTheClass(OnPermissionDeniedAskAgainListener::class.java, activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )

        val binding: DialogPermissionDeniedAskAgainBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_permission_denied_ask_again,
            null,
            false
        )
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.message.text = message

        binding.notNowButton.setOnClickListener {
            listener.onCancel(this)
            this.dismiss()
        }

        binding.settingButton.setOnClickListener {
            listener.onSetting(this)
            this.dismiss()
        }

        // Cancelable, unlike the password dialog, so the onCancel override below handles the
        // back-press and outside-tap path.
        this.isCancelable = true
        return dialog
    }

    /**
     * This override of DialogFragment.onCancel forwards to the listener's own onCancel, so closing
     * without choosing settings always ends in the same callback; the buttons use dismiss, which
     * does not come through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener.onCancel(this)
        super.onCancel(dialog)
    }
}
