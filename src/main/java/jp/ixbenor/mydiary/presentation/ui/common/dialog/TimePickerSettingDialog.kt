/*
 * Wraps a 24-hour `TimePickerDialog` in a `DialogFragment`, so that a chosen hour and minute go
 * back to the hosting activity. The companion `show` stores the starting time in the arguments and
 * shows the fragment under its tag, unless one is already present. `onAttach` gets the listener
 * from the activity, and `onCreateDialog` opens the picker at the stored time with this fragment
 * as its `OnTimeSetListener`. `onTimeSet` then forwards the picked time.
 */
package jp.ixbenor.mydiary.presentation.ui.common.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.helper.ObjectHelper

class TimePickerSettingDialog : DialogFragment(),
    TimePickerDialog.OnTimeSetListener {
    private var listener: OnTimePickerSettingDialogListener? = null
    interface OnTimePickerSettingDialogListener {
        fun onTimeSet(hour: Int, minute: Int, from: TimePickerSettingDialog)
    }

    /**
     * Read lazily from the arguments when `onCreateDialog` first uses them, so `newInstance` must
     * have set them before the dialog is created.
     */
    private val hour by lazy {
        BundleHelper.getInt(arguments, DEFAULT_HOUR_KEY)
    }

    private val minute by lazy {
        BundleHelper.getInt(arguments, DEFAULT_MINUTE_KEY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = ObjectHelper.requireTheClass(
            OnTimePickerSettingDialogListener::class.java, activity
        )
    }

    /**
     * The last argument selects the 24-hour view, so the hour is expected in the range 0 to 23;
     * for example, `show(21, 5, fm)` opens the picker at 21:05.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return  TimePickerDialog(
            context,
            this,
            hour,
            minute,
            true
        )
    }

    /**
     * The picker calls this when the user confirms; the view is dropped and only `hourOfDay` and
     * `minute` are passed on, for example 7 and 30 for 07:30.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        listener?.onTimeSet(hourOfDay, minute, this)
    }

    companion object {
        private const val DEFAULT_HOUR_KEY = "DEFAULT_HOUR_KEY"
        private const val DEFAULT_MINUTE_KEY = "DEFAULT_MINUTE_KEY"
        private fun newInstance(
            hour: Int,
            minute: Int,
        ): TimePickerSettingDialog {
            return TimePickerSettingDialog().apply {
                arguments = Bundle().apply {
                    putInt(DEFAULT_HOUR_KEY, hour)
                    putInt(DEFAULT_MINUTE_KEY, minute)
                }
            }
        }

        fun show(
            hour: Int,
            minute: Int,
            supportFragmentManager: FragmentManager,
        ) {
            newInstance(
                hour,
                minute
            )
                .also {
                    if (supportFragmentManager.findFragmentByTag("TimePickerSettingDialog") == null) {
                        it.show(supportFragmentManager, "TimePickerSettingDialog")
                    }
                }
        }
    }
}
