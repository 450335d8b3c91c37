/*
 * Robolectric test of the timeline fragment that the toolbar swaps in for the calendar. rows
 * spells the Epoxy adapter's models as letters so that order and ad rows compare as one list. The
 * test opens the timeline, checks order and row texts, opens a diary and returns with new data,
 * uses the write button, switches back to the calendar, then reopens with ads blocked and leaves
 * with Back.
 */
package jp.ixbenor.mydiary.home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.TimelineAdviewBindingModel_
import jp.ixbenor.mydiary.TimelineBindingModel_
import jp.ixbenor.mydiary.TimelineHeaderBindingModel_
import jp.ixbenor.mydiary.home.HomeSupport.addDiary
import jp.ixbenor.mydiary.home.HomeSupport.dayIn
import jp.ixbenor.mydiary.home.HomeSupport.settle
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineFragment
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Job 6: the timeline behind the toolbar action. */
@RunWith(RobolectricTestRunner::class)
class HomeTimelineTest {
    @Before
    fun setUp() {
        TestHost.start()
        HomeSupport.signUp()
    }

    /**
     * Null while no fragment is tagged "timeline", which is how removal is checked.
     */
    private fun timeline(activity: CalendarActivity) =
        activity.supportFragmentManager.findFragmentByTag("timeline") as TimeLineFragment?

    private fun list(activity: CalendarActivity) = timeline(activity)!!.requireView().findViewById<RecyclerView>(R.id.timeLineList)

    /** The row kinds in order: A(d), H(eader), D(iary) with the diary's day. */
    private fun rows(activity: CalendarActivity): List<String> {
        // Reads models, not views, so every position counts, including rows not laid out.
        val adapter = list(activity).adapter as EpoxyControllerAdapter
        return (0 until adapter.itemCount).map {
            when (val model = adapter.getModelAtPosition(it)) {
                is TimelineAdviewBindingModel_ -> "A"
                is TimelineHeaderBindingModel_ -> "H"
                is TimelineBindingModel_ -> "D" + SimpleDateFormat("d", Locale.getDefault()).format(Date(model.diaryDate()))
                else -> "?"
            }
        }
    }

    private fun openTimeline(activity: CalendarActivity, expected: Int) {
        shadowOf(activity).clickMenuItem(R.id.timeline_action)
        // The null check comes first so list() never dereferences a missing fragment. The count is
        // the full adapter count, ad rows included.
        TestHost.waitUntil { timeline(activity) != null && list(activity).adapter!!.itemCount == expected }
        settle()
    }

    @Test
    fun timelineListsDiariesNewestFirstUnderMonthHeadersAndOpensThem() {
        addDiary(dayIn(-2, 9), "older")
        addDiary(dayIn(0, 3), "first")
        addDiary(dayIn(0, 12), "second")
        val activity = HomeSupport.launchCalendar()
        // 7 rows: an ad row and a header for each of two months, plus three diaries.
        openTimeline(activity, 7)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("calendar")!!.isHidden)
        // Within a month the newer day comes first (12 before 3), and this month comes before the
        // one two months back.
        assertEquals(listOf("A", "H", "D12", "D3", "A", "H", "D9"), rows(activity))
        val row = list(activity).findViewHolderForAdapterPosition(2)!!.itemView
        val texts = HomeSupport.texts(row)
        // A diary row shows the day, the weekday in "(E)" form, then the text.
        assertEquals(listOf("12", SimpleDateFormat("(E)", Locale.getDefault()).format(Date(dayIn(0, 12))), "second"), texts)
        assertTrue(HomeSupport.texts(list(activity).findViewHolderForAdapterPosition(1)!!.itemView).isNotEmpty())

        row.performClick()
        settle()
        val open = shadowOf(activity).nextStartedActivityForResult
        // 102 is the request code for opening a diary, the same one the search screen uses.
        assertEquals(102, open.requestCode)
        assertEquals(dayIn(0, 12), open.intent.getLongExtra("DIARY_DATE_KEY", 0))
        // Added before the result returns, so reaching 8 rows proves the timeline reloads on
        // RESULT_OK.
        addDiary(dayIn(0, 20), "new one")
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, null)
        TestHost.waitUntil { list(activity).adapter!!.itemCount == 8 }

        timeline(activity)!!.requireView().findViewById<View>(R.id.writeButton).performClick()
        settle()
        // The write button opens today's diary at 00:00 local.
        assertEquals(HomeSupport.today(), shadowOf(activity).nextStartedActivityForResult.intent.getLongExtra("DIARY_DATE_KEY", 0))

        shadowOf(activity).clickMenuItem(R.id.calendar_action)
        settle()
        // The calendar action removes the timeline fragment rather than hiding it.
        assertNull(timeline(activity))
        assertTrue(activity.findViewById<View>(R.id.calendarView).isShown)

        // Ad-blocked users get no ad rows; Back returns to the calendar.
        AccountingStateManager(RuntimeEnvironment.getApplication()).setAdBlockAccountingState(true)
        // 6 rows: two headers and four diaries, with no ad rows.
        openTimeline(activity, 6)
        assertEquals(listOf("H", "D20", "D12", "D3", "H", "D9"), rows(activity))
        activity.onBackPressed()
        settle()
        assertNull(timeline(activity))
        assertTrue(activity.findViewById<View>(R.id.calendarView).isShown)
        // Back closes the timeline but keeps the activity running.
        assertTrue(!activity.isFinishing)
    }
}
