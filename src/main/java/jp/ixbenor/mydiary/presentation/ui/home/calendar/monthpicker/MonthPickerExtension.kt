/*
 * Data-binding adapters that format and color the month picker's text views. The month label and
 * the title use the locale's best pattern for the skeletons MMM and yyyy MMM, so field order and
 * abbreviations follow the user's locale. setMonthPickerBackground gives each month cell one of
 * three looks: the selected month in the matching year is filled with the theme color and white
 * text, the current real month gets a theme-tinted border with dark text, and every other month
 * gets a white fill with dark text.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.text.format.DateFormat
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.ixbenor.mydiary.R

@BindingAdapter("app:monthText")
fun TextView.setMonthText(month: Int) {
  apply {
    val locale = Locale.getDefault()
    // The skeleton becomes a locale-specific pattern; for example, month 0 shows as Jan in an
    // English locale.
    val patternMMM = DateFormat.getBestDateTimePattern(locale, "MMM")

    SimpleDateFormat(patternMMM, locale).also { format ->
      Calendar.getInstance().let {
        // month is zero-based like Calendar.MONTH, so 0 is January. Day 1 keeps a short month
        // from rolling over into the next one.
        it.set(Calendar.DAY_OF_MONTH, 1)
        it.set(Calendar.MONTH, month)
        text = format.format(it.time)
      }
    }
  }
}

/**
 * themeColor is a color resource id resolved through ContextCompat.getColor, not a packed color
 * value.
 */
@BindingAdapter(value = ["app:monthPickerTitleDate", "app:monthPickerTitleColor"])
fun TextView.setPickerTitle(calendar: Calendar, themeColor: Int) {
  apply {
    val locale = Locale.getDefault()
    val patternYYYYMMM = DateFormat.getBestDateTimePattern(locale, "yyyy MMM")

    SimpleDateFormat(patternYYYYMMM, locale).also {
      text = it.format(calendar.time)
    }
    setBackgroundColor(ContextCompat.getColor(context, themeColor))
  }
}

@BindingAdapter(
    value = [
      "app:monthPickerNowDate", "app:monthPickerCurrentYear",
      "app:monthPickerSelectedYear", "app:monthPickerSelectedMonth",
      "app:monthPickerThemeColor", "app:monthPickerMonth"
    ]
)
fun TextView.setMonthPickerBackground(
  nowDate: Calendar,
  currentYear: Int,
  selectedYear: Int,
  selectedMonth: Int,
  themeColor: Int,
  month: Int
) {
  apply {
    val currentYearTint = ContextCompat.getColor(context, themeColor)

    // Both the year and the month must match; with selectedYear equal to currentYear and
    // selectedMonth 2, only the cell with month 2 takes this branch, and month 3 falls through.
    if (currentYear == selectedYear && selectedMonth == month) {
      this.setBackgroundResource(R.drawable.month_picker_background)
      this.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
      this.setBackgroundResource(R.drawable.month_picker_background)
      // From API 21 the current background is tinted through backgroundTintList; older versions
      // load the drawable again and wrap it with DrawableCompat using SRC_IN, so the tint replaces
      // the shape's own color inside its alpha.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.backgroundTintList = ColorStateList.valueOf(currentYearTint)
      } else {
        ContextCompat.getDrawable(context, R.drawable.month_picker_background)!!.let {
          val wrapDrawable = DrawableCompat.wrap(it)
          DrawableCompat.setTint(wrapDrawable, currentYearTint)
          DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
          this.background = wrapDrawable
        }
      }
    } else if (currentYear == nowDate.get(Calendar.YEAR) && month == nowDate.get(Calendar.MONTH)) {
      this.setBackgroundResource(R.drawable.month_picker_border)
      this.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f))
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.backgroundTintList = ColorStateList.valueOf(currentYearTint)
      } else {
        ContextCompat.getDrawable(context, R.drawable.month_picker_border)!!.let {
          val wrapDrawable = DrawableCompat.wrap(it)
          DrawableCompat.setTint(wrapDrawable, currentYearTint)
          DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
          this.background = wrapDrawable
        }
      }
    } else {
      // Every branch sets a tint, so this white tint also replaces a theme tint left on the same
      // view by an earlier call to this adapter.
      this.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f))
      this.setBackgroundResource(R.drawable.month_picker_background)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_ffffff))
      } else {
        ContextCompat.getDrawable(context, R.drawable.month_picker_background)!!.let {
          val wrapDrawable = DrawableCompat.wrap(it)
          DrawableCompat.setTint(
              wrapDrawable, ContextCompat.getColor(
              context, R.color.color_ffffff
          )
          )
          DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
          this.background = wrapDrawable
        }
      }
    }
  }
}
