/*
 * Holds the state of a month picker: a "current" calendar whose year the user pages through and a
 * "selected" calendar set when a month is tapped. Both LiveData wrap Calendar objects that are
 * changed in place and then reassigned to themselves so observers fire. init sets both from epoch
 * milliseconds before use. selectPicker takes the current year plus the clicked month, stores it
 * as day 1 in the selected calendar, and then signals the view to close through closeMonthPicker.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.theme.ThemeManager

class MonthPickerViewModel @Inject constructor(private val context: Context, trackerUseCase: TrackerUseCase)
    : BaseViewModel(context.applicationContext, trackerUseCase) {

    /**
     * Zero-based month indices matching Calendar.MONTH, so position 0 is January and 11 is
     * December.
     */
    val monthList: List<Int> = ArrayList<Int>(12).apply { for (i in 0..11) add(i) }
    /**
     * Built on first access only; indexed by the same zero-based month as monthList.
     */
    val monthColorList: IntArray by lazy {
        ThemeManager(context).monthColors
    }
    /**
     * Only ever set to true here; the observing view closes the picker when it fires.
     */
    val closeMonthPicker = MutableLiveData<Boolean>()
    /**
     * Captured once at construction and not updated by this class.
     */
    var nowCalendar = Calendar.getInstance()
    var currentCalendar = MutableLiveData<Calendar>(Calendar.getInstance())
    var selectedCalendar = MutableLiveData<Calendar>(Calendar.getInstance())

    /**
     * Changes the time inside the existing Calendar instances instead of posting new values, so no
     * LiveData notification is sent from here.
     */
    fun init(currentDate: Long = (Date()).time, selectedDate: Long = (Date()).time) {
        currentCalendar.value!!.time = Date(currentDate)
        selectedCalendar.value!!.time = Date(selectedDate)
    }

    /**
     * A null date falls back to day 1, so month 4 with no date gives the first of May in that
     * year; hour and minute fields keep their previous values.
     */
    private fun setSelectedCalendar(year: Int, month: Int, date: Int? = null) {
        selectedCalendar.value!!.set(year, month, date ?: 1)
        // これをしないとLiveDataの変更が検知されない。
        selectedCalendar.value = selectedCalendar.value
    }

    /**
     * Calendar.add pins the day when it no longer exists, so the 29th of February moves to the
     * 28th in a non-leap year.
     */
    private fun increaseCurrentYear(count: Int = 1) {
        currentCalendar.value!!.add(Calendar.YEAR, count)
        // これをしないとLiveDataの変更が検知されない。
        currentCalendar.value = currentCalendar.value
    }

    /**
     * The default count is negative, so adding it moves the year back by one.
     */
    private fun decreaseCurrentYear(count: Int = -1) {
        currentCalendar.value!!.add(Calendar.YEAR, count)
        // これをしないとLiveDataの変更が検知されない。
        currentCalendar.value = currentCalendar.value
    }

    fun getYearFromCalendar(calendar: Calendar): Int {
        return calendar.get(Calendar.YEAR)
    }

    fun getMonthFromCalendar(calendar: Calendar): Int {
        return calendar.get(Calendar.MONTH)
    }

    /**
     * clickedMonth is a zero-based index from monthList; the year comes from the page currently
     * shown, not from the old selection.
     */
    fun selectPicker(clickedMonth: Int) {
        setSelectedCalendar(getYearFromCalendar(currentCalendar.value!!), clickedMonth)
        closeMonthPicker()
    }

    fun nextYear() {
        increaseCurrentYear()
    }

    fun prevYear() {
        decreaseCurrentYear()
    }

    fun closeMonthPicker() {
        closeMonthPicker.value = true
    }
}
