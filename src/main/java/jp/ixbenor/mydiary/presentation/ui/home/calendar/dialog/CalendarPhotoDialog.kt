/*
 * Asks the user to confirm a calendar photo action in an alert whose positive button reads delete
 * and negative button reads cancel, then passes the choice to the hosting activity. The activity
 * is resolved as the listener in onAttach, so the dialog only forwards button taps and keeps no
 * other state, and show() adds it under a fixed tag so that a second call does nothing while one
 * is present.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class CalendarPhotoDialog : DialogFragment() {
  /**
   * Null until onAttach runs; both button handlers call it with ?. so a tap does nothing while it
   * is null.
   */
  private var listener: OnCalendarPhotoDialogListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = ObjectHelper.requireTheClass(OnCalendarPhotoDialogListener::class.java, activity)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireActivity())
      .setTitle(R.string.dialog_calendar_photo_update_title)
      .setMessage(R.string.dialog_calendar_photo_update_message)
      .setPositiveButton(R.string.dialog_cmn_delete) { _, _ ->
        listener?.onCalendarPhotoOk(this@CalendarPhotoDialog)
      }
      .setNegativeButton(R.string.dialog_cmn_cancel) { _, _ ->
        listener?.onCalendarPhotoCancel(this@CalendarPhotoDialog)
      }
      .create()
  }

  interface OnCalendarPhotoDialogListener {
    fun onCalendarPhotoOk(from: CalendarPhotoDialog)
    fun onCalendarPhotoCancel(from: CalendarPhotoDialog)
  }

  companion object {
    fun show(supportFragmentManager: FragmentManager) {
      val instance = newInstance()
      if (supportFragmentManager.findFragmentByTag("CalendarPhotoDialog") == null) {
        instance.show(supportFragmentManager, "CalendarPhotoDialog")
      }
    }

    private fun newInstance(): CalendarPhotoDialog {
      val photoDialog = CalendarPhotoDialog()

      val args = Bundle()
      photoDialog.arguments = args

      return photoDialog
    }
  }
}
