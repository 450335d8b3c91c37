package jp.ixbenor.mydiary.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.calendar.CompactCalendarView
import jp.ixbenor.mydiary.calendar.domain.Event
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCaseImpl
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepositoryImpl
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepositoryImpl
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.theme.ThemeManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.UUID

/** Shared steps of the home tests: a signed-up user, diary rows in the app's database, the calendar as reached after sign-in. */
object HomeSupport {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs a fresh mail user up through the app's own sign-up use case (it writes the Users document). */
    fun signUp(): String = runBlocking {
        val auth = FirebaseAuthRepositoryImpl()
        AuthUseCaseImpl(auth, FirebaseStoreRepositoryImpl(auth)).signUp("home-${UUID.randomUUID()}@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.uid
    }

    /** The day at 00:00 local, as the calendar hands it on; month is Calendar's zero-based month. */
    fun day(year: Int, month: Int, dayOfMonth: Int): Long = Calendar.getInstance().apply {
        clear(); set(year, month, dayOfMonth)
    }.timeInMillis

    /** Day [dayOfMonth] of the month [monthsFromNow] away from today. */
    fun dayIn(monthsFromNow: Int, dayOfMonth: Int): Long = Calendar.getInstance().apply {
        add(Calendar.MONTH, monthsFromNow)
    }.let { day(it[Calendar.YEAR], it[Calendar.MONTH], dayOfMonth) }

    fun today(): Long = Calendar.getInstance().let { day(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }

    fun addDiary(date: Long, text: String, thumbnail: String? = null) =
        diaryModel().update(DiaryEntity(date, """[{"et":"$text"}]""", thumbnail, 0, date))

    fun diaryModel() = DiaryModel(app, "diaryDB")

    fun monthColor(date: Long): Int = ContextCompat.getColor(
        app, ThemeManager(app).monthColors[Calendar.getInstance().apply { timeInMillis = date }[Calendar.MONTH]]
    )

    fun launchCalendar(): CalendarActivity =
        Robolectric.buildActivity(CalendarActivity::class.java, CalendarActivity.createIntent(app)).setup().get().also { settle() }

    /** Runs the main looper, frames included, for a while. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    fun calendarView(activity: CalendarActivity): CompactCalendarView = activity.findViewById(R.id.calendarView)

    /** Touches the cell of [dayOfMonth] in the shown month: a tap, or a press held past the long-press time. */
    fun touchDay(view: CompactCalendarView, dayOfMonth: Int, long: Boolean = false) {
        val first = Calendar.getInstance().apply { time = view.firstDayOfCurrentMonth }
        val index = (first[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY + 7) % 7 + dayOfMonth - 1
        val x = view.width / 7f * (index % 7 + 0.5f)
        val y = view.height / 7f * (index / 7 + 1.5f)
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** A quick right-to-left swipe: the next month. */
    fun swipeLeft(view: CompactCalendarView) {
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.width * 0.9f, y, 0))
        for (i in 1..4) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, view.width * (0.9f - 0.2f * i), y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, view.width * 0.1f, y, 0))
        settle()
    }

    /** What the month grid draws: the circle colour of today and the dot colours of each day. */
    fun todayColor(view: CompactCalendarView): Int =
        CompactCalendarView::class.java.getDeclaredField("todayColor").apply { isAccessible = true }.getInt(view)

    @Suppress("UNCHECKED_CAST")
    fun dots(view: CompactCalendarView): Map<Long, List<Int>> =
        (CompactCalendarView::class.java.getDeclaredField("eventsByDay").apply { isAccessible = true }.get(view) as Map<Long, Any>)
            .mapValues { (_, events) ->
                (events.javaClass.getDeclaredField("events").apply { isAccessible = true }.get(events) as List<Event>).map { it.color }
            }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
