/*
 * Checks the calendar home screen through HomeSupport helpers, after TestHost.start() and
 * HomeSupport.signUp() in setUp. Diary days are added, the calendar is launched, and its month
 * view is read for dots, colours and labels. Taps on days or the write button are checked by the
 * intent and request code the activity starts; handing back a result is checked by the refreshed
 * dots. Swipes and long presses change the shown month and the cover mark, seen in the
 * calendarPhoto drawable and in the entity's point value.
 */
package jp.ixbenor.mydiary.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.AdView
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.home.HomeSupport.addDiary
import jp.ixbenor.mydiary.home.HomeSupport.calendarView
import jp.ixbenor.mydiary.home.HomeSupport.dayIn
import jp.ixbenor.mydiary.home.HomeSupport.dots
import jp.ixbenor.mydiary.home.HomeSupport.launchCalendar
import jp.ixbenor.mydiary.home.HomeSupport.monthColor
import jp.ixbenor.mydiary.home.HomeSupport.settle
import jp.ixbenor.mydiary.home.HomeSupport.today
import jp.ixbenor.mydiary.home.HomeSupport.todayColor
import jp.ixbenor.mydiary.home.HomeSupport.touchDay
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Jobs 1-4: the month view, opening a diary, swiping months, the month cover. */
@RunWith(RobolectricTestRunner::class)
class HomeCalendarTest {
    /**
     * Read on each access from Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.start()
        HomeSupport.signUp()
    }

    /**
     * Returns the colour when the photo area holds a plain ColorDrawable and null for any other
     * drawable, so tests can tell the month colour from a cover picture.
     */
    private fun photoColor(activity: Activity) =
        (activity.findViewById<ImageView>(R.id.calendarPhoto).drawable as? ColorDrawable)?.color

    @Test
    fun monthViewShowsDotsInMonthColoursTodayLabelsAndAdAreaUnlessBlocked() {
        val thisMonth = dayIn(0, 3)
        val earlier = dayIn(-2, 10)
        addDiary(thisMonth, "this month")
        addDiary(earlier, "two months ago")
        val activity = launchCalendar()
        val view = calendarView(activity)
        // Each diary day maps to one dot in its own month's colour, so the two days carry
        // different month colours.
        assertEquals(mapOf(thisMonth to listOf(monthColor(thisMonth)), earlier to listOf(monthColor(earlier))), dots(view))
        assertEquals(monthColor(today()), todayColor(view))
        // The labels must show today's year and month, formatted in the default locale.
        assertEquals(SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()), activity.findViewById<TextView>(R.id.calendarPhotoYear).text)
        assertEquals(SimpleDateFormat("MM", Locale.getDefault()).format(Date()), activity.findViewById<TextView>(R.id.calendarPhotoMonth).text)
        val ads = activity.findViewById<LinearLayout>(R.id.adLayout)
        // Without the ad-block state, the ad area is visible and an AdView is its first child.
        assertTrue(ads.visibility == View.VISIBLE && ads.getChildAt(0) is AdView)

        // After the ad-block state is set, a fresh launch hides the ad area.
        AccountingStateManager(app).setAdBlockAccountingState(true)
        assertEquals(View.GONE, launchCalendar().findViewById<View>(R.id.adLayout).visibility)
    }

    @Test
    fun tappingADayOrTheWriteButtonOpensThatDiaryAndTheReturnRefreshesTheCalendar() {
        val activity = launchCalendar()
        touchDay(calendarView(activity), 15)
        // Tapping day 15 must start DiaryActivity for a result with request code 102, and the
        // DIARY_DATE_KEY extra must carry that day.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DiaryActivity::class.java.name, request.intent.component?.className)
        assertEquals(102, request.requestCode)
        assertEquals(dayIn(0, 15), request.intent.getLongExtra("DIARY_DATE_KEY", 0))

        // The diary is added before the result is delivered, so the dots checked afterwards come
        // from the reload on return.
        addDiary(dayIn(0, 15), "written")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        settle()
        // Only day 15 carries a dot, since no other diary exists in this test.
        assertEquals(setOf(dayIn(0, 15)), dots(calendarView(activity)).keys)

        activity.findViewById<View>(R.id.writeButton).performClick()
        settle()
        val write = shadowOf(activity).nextStartedActivityForResult
        assertEquals(102, write.requestCode)
        // The write button opens today's diary with the same request code.
        assertEquals(today(), write.intent.getLongExtra("DIARY_DATE_KEY", 0))
    }

    @Test
    fun swipingShowsTheNextMonthWithItsLabelsColoursAndCover() {
        val activity = launchCalendar()
        val view = calendarView(activity)
        HomeSupport.swipeLeft(view)
        val next = dayIn(1, 1)
        // One left swipe must land on the first day of the next month.
        assertEquals(next, view.firstDayOfCurrentMonth.time)
        assertEquals(SimpleDateFormat("MM", Locale.getDefault()).format(Date(next)), activity.findViewById<TextView>(R.id.calendarPhotoMonth).text)
        assertEquals(SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(next)), activity.findViewById<TextView>(R.id.calendarPhotoYear).text)
        // The new month's colour must reach the today marker, the write button tint and the photo
        // area.
        assertEquals(monthColor(next), todayColor(view))
        assertEquals(monthColor(next), activity.findViewById<View>(R.id.writeButton).backgroundTintList?.defaultColor)
        assertEquals(monthColor(next), photoColor(activity))
    }

    @Test
    fun longPressMarksADiaryDayAsCoverAndTheCoverDialogRemovesIt() {
        // A 4x4 PNG in filesDir is the day's picture, so marking that day as cover has an image to
        // show.
        File(app.filesDir, "cover.png").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        addDiary(dayIn(0, 10), "with photo", "cover.png")
        val activity = launchCalendar()
        val view = calendarView(activity)
        val model = HomeSupport.diaryModel()

        touchDay(view, 20, long = true) // no diary that day: ignored
        // point starts at 0 for the added diary and stays 0 after the ignored long press.
        assertEquals(0, model.getSingleEntity(dayIn(0, 10)).point)
        assertEquals(monthColor(today()), photoColor(activity))

        // A long press on the diary day sets point to 1. Once the picture loads, the photo area no
        // longer holds a ColorDrawable.
        touchDay(view, 10, long = true)
        assertEquals(1, model.getSingleEntity(dayIn(0, 10)).point)
        TestHost.waitUntil { photoColor(activity) == null }

        activity.findViewById<View>(R.id.calendarPhoto).performClick()
        settle()
        // The cover dialog is found by its fragment tag, and its positive button removes the
        // cover.
        val dialog = activity.supportFragmentManager.findFragmentByTag("CalendarPhotoDialog") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // After removal point is -1, not 0, and the photo area returns to the month colour.
        assertEquals(-1, model.getSingleEntity(dayIn(0, 10)).point)
        TestHost.waitUntil { photoColor(activity) == monthColor(today()) }
        // The screen stays open after the dialog closes.
        assertFalse(activity.isFinishing)
    }
}
