/*
 * Tests the month picker opened from the calendar's year/month labels. pick taps the labels'
 * parent and checks request code 104 and the currentDate extra. It then builds MonthPickerActivity
 * from that same intent, lets the caller press buttons, and feeds the picker's result code and
 * intent back to the calendar. The first test checks that choosing a month moves the calendar
 * while closing or backing out leaves it in place. The second checks that the opening date
 * survives a rebuild of the picker.
 */
package jp.ixbenor.mydiary.home

import android.view.View
import android.widget.TextView
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.home.HomeSupport.calendarView
import jp.ixbenor.mydiary.home.HomeSupport.settle
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

/** Job 5: the month picker opened from the year/month labels. */
@RunWith(RobolectricTestRunner::class)
class HomeMonthPickerTest {
    @Before
    fun setUp() {
        TestHost.start()
        HomeSupport.signUp()
    }

    /** Taps the labels, runs the picker with [use] and hands its result back to the calendar. */
    private fun pick(activity: CalendarActivity, use: (MonthPickerActivity) -> Unit) {
        (activity.findViewById<View>(R.id.calendarPhotoYear).parent as View).performClick()
        settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(104, request.requestCode)
        // The picker must receive the first day of the month the calendar is showing.
        assertEquals(calendarView(activity).firstDayOfCurrentMonth.time, request.intent.getLongExtra("currentDate", 0))
        // Built from the captured intent itself, so the picker sees exactly what the calendar
        // sent.
        val picker = Robolectric.buildActivity(MonthPickerActivity::class.java, request.intent).setup().get()
        use(picker)
        settle()
        // Every path through the picker must finish it before the result is handed back.
        assertTrue(picker.isFinishing)
        // Whatever result code and intent the picker set are passed on, so a cancel reaches the
        // calendar the same way a choice does.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
    }

    @Test
    fun pickingAMonthShowsItCloseKeepsTheFirstMonthAndBackChangesNothing() {
        val activity = HomeSupport.launchCalendar()
        // The picker opens on the calendar's month, so its year starts at the current year.
        val year = Calendar.getInstance()[Calendar.YEAR]
        pick(activity) {
            it.findViewById<View>(R.id.monthPickerNextBtn).performClick()
            it.findViewById<View>(R.id.monthPickerNextBtn).performClick()
            // Next twice and Prev once leave the picker one year ahead, which the year text
            // confirms.
            it.findViewById<View>(R.id.monthPickerPrevBtn).performClick()
            settle()
            assertEquals("${year + 1}", it.findViewById<TextView>(R.id.monthPickerCurrentYearText).text.toString())
            // monthPickerText3 chooses March of the year shown, as the following date check
            // expects.
            it.findViewById<View>(R.id.monthPickerText3).performClick()
        }
        val march = HomeSupport.day(year + 1, Calendar.MARCH, 1)
        assertEquals(march, calendarView(activity).firstDayOfCurrentMonth.time)
        assertEquals("03", activity.findViewById<TextView>(R.id.calendarPhotoMonth).text)
        assertEquals("${year + 1}", activity.findViewById<TextView>(R.id.calendarPhotoYear).text)

        HomeSupport.swipeLeft(calendarView(activity)) // April
        pick(activity) {
            it.findViewById<View>(R.id.monthPickerPrevBtn).performClick()
            // Prev moves the picker back a year, but Close must keep the calendar on April.
            it.findViewById<View>(R.id.monthPickerCloseBtn).performClick()
        }
        assertEquals(HomeSupport.day(year + 1, Calendar.APRIL, 1), calendarView(activity).firstDayOfCurrentMonth.time)

        pick(activity) {
            it.findViewById<View>(R.id.monthPickerNextBtn).performClick()
            // Back after Next also leaves April in place.
            it.onBackPressed()
        }
        assertEquals(HomeSupport.day(year + 1, Calendar.APRIL, 1), calendarView(activity).firstDayOfCurrentMonth.time)
    }

    @Test
    fun recreatedPickerKeepsTheDateItOpenedOn() {
        val may = HomeSupport.day(2021, Calendar.MAY, 1)
        val picker = Robolectric.buildActivity(MonthPickerActivity::class.java,
            MonthPickerActivity.createIntent(RuntimeEnvironment.getApplication(), Date(may))).setup()
        // recreate tears the picker down and builds it again, and the year it shows must still
        // come from the opening date.
        picker.recreate()
        settle()
        assertEquals("2021", picker.get().findViewById<TextView>(R.id.monthPickerCurrentYearText).text.toString())
        picker.get().findViewById<View>(R.id.monthPickerCloseBtn).performClick()
        settle()
        // Closing without a choice returns the opening date in monthPickerSelectedDate.
        assertEquals(may, shadowOf(picker.get()).resultIntent.getLongExtra("monthPickerSelectedDate", 0))
    }
}
