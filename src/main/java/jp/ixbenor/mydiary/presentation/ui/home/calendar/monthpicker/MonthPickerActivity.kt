/*
 * Shows a month picker in a dialog-sized window and returns the chosen date to the caller as an
 * activity result. On first creation the start date comes from the launching intent, and after
 * recreation it comes from the saved state; either value seeds MonthPickerViewModel through init.
 * The layout is bound to the view model, and when it emits closeMonthPicker the activity reads
 * selectedCalendar, puts its epoch milliseconds under MONTH_PICKER_SELECTED_DATE with RESULT_OK,
 * and finishes.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import java.util.Date
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityMonthPickerBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.helper.IntentHelper

class MonthPickerActivity : AppCompatActivity() {
  private var binding: ActivityMonthPickerBinding? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel: MonthPickerViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)
      .get(MonthPickerViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val applicationHelper = ApplicationHelper.get(applicationContext)
    applicationHelper.appComponent.inject(this)

    // On recreation the saved selection replaces the launch date, so the user's pick is kept
    // across a configuration change; both init arguments get the same millis in either case.
    if (savedInstanceState == null) {
      IntentHelper.getLongExtra(intent, CURRENT_DATE).let {
        viewModel.init(it, it)
      }
    } else {
      val currentTime = savedInstanceState.getLong(CURRENT_DATE)
      viewModel.init(currentTime, currentTime)
    }

    this.binding = DataBindingUtil.setContentView<ActivityMonthPickerBinding>(
      this,
      R.layout.activity_month_picker
    ).apply {
      lifecycleOwner = this@MonthPickerActivity
      viewModel = this@MonthPickerActivity.viewModel
    }
    lifecycle.addObserver(viewModel)

    setupWindow()

    setupPicker()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores the selection as epoch millis under the same key the launch intent uses, so onCreate
    // reads both sources in the same form.
    outState.putLong(CURRENT_DATE, viewModel.selectedCalendar.value!!.timeInMillis)
  }

  private fun setupWindow() {
    val realMetrics = DisplayMetrics()
    // スクリーン全体の領域
    windowManager.defaultDisplay.getRealMetrics(realMetrics)

    // The width is 80% of the full display, including system bar areas because getRealMetrics is
    // used; for example, a 1080 px wide screen gives 864 px, and the height follows the content.
    val windowWidth = (realMetrics.widthPixels.toFloat() * 0.8).toInt()
    val windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    // MONTH PICKERのサイズを決める
    window.setLayout(windowWidth, windowHeight)
    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.month_picker_background))
  }

  private fun setupPicker() {
    // Any emitted value closes the picker, and the value itself is ignored.
    viewModel.closeMonthPicker.nonNullObserve(this) {
      closeMonthPicker()
    }
  }

  private fun closeMonthPicker() {
    val intent = Intent()
    // time is a Date and it.time is its epoch milliseconds, which is the form the caller reads
    // back under MONTH_PICKER_SELECTED_DATE.
    viewModel.selectedCalendar.value!!.time.also {
      intent.putExtra(MONTH_PICKER_SELECTED_DATE, it.time)
    }
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  companion object {
    private const val CURRENT_DATE = "currentDate"
    const val MONTH_PICKER_SELECTED_DATE = "monthPickerSelectedDate"
    @JvmStatic
    fun createIntent(context: Context, currentDate: Date?) =
        Intent(context, MonthPickerActivity::class.java)
            .apply {
              putExtra(CURRENT_DATE, currentDate?.time)
              // If a picker is already in the task, the activities above it are cleared instead of
              // another copy being stacked on top.
              addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
  }
}
