/*
 * Seeds diary days through DiaryFixture and opens DiaryActivity on a day between them. The
 * ViewPager2 then holds one page per stored day plus the opened day, in date order. Each page
 * rebuilds its text and image views from the stored entries, and the "font_size" value in the
 * "diary" preferences sets the text size. tearDown clears those preferences so a setting does not
 * carry into the next test. The texts() extension at the end turns a page layout into a list of
 * strings for these checks.
 */
package jp.ixbenor.mydiary.diary

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.diary.DiaryFixture.app
import jp.ixbenor.mydiary.diary.DiaryFixture.day
import jp.ixbenor.mydiary.diary.DiaryFixture.layout
import jp.ixbenor.mydiary.diary.DiaryFixture.page
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryEditText
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J1: a day opened from the calendar, and swiping to the other days that have a diary. */
@RunWith(RobolectricTestRunner::class)
class DiaryPagesTest {
    private val first = day(2021, 3, 1)
    private val opened = day(2021, 3, 3)
    private val last = day(2021, 3, 5)

    @Before
    fun setUp() {
        TestHost.start()
    }

    @After
    fun tearDown() {
        // commit() writes synchronously, so the cleared preferences hold before the next test
        // starts.
        app.getSharedPreferences("diary", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun openedDaySitsBetweenStoredDaysAndEachPageShowsItsTextAndPhotos() {
        DiaryFixture.jpeg(File(app.filesDir, "p1.jpg"))
        // The last argument names the image file the entry refers to, written just before.
        DiaryFixture.seed(first, """[{"et":"first day"},{"img":"p1.jpg"},{"et":"after"}]""", "p1.jpg")
        DiaryFixture.seed(last, """[{"et":"last day"}]""")
        // Setting 1 selects the small size, set before the activity opens so every page reads it.
        app.getSharedPreferences("diary", Context.MODE_PRIVATE).edit().putInt("font_size", 1).commit()

        val a = DiaryFixture.open(opened).get()
        val pager = a.findViewById<ViewPager2>(R.id.diaryViewPager)
        // Two stored days plus the opened one make three pages; the opened day sits at index 1,
        // and with no entry it shows a single empty text.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(""), layout(a).texts())

        pager.setCurrentItem(0, false)
        TestHost.waitUntil { page(a)?.view != null && layout(a).childCount == 3 }
        assertEquals(listOf("first day", "<img>", "after"), layout(a).texts())
        val text = layout(a).getChildAt(0) as DiaryEditText
        assertEquals(a.resources.getDimension(R.dimen.font_size_s), text.textSize, 0.01f)

        pager.setCurrentItem(2, false)
        TestHost.waitUntil { page(a)?.view != null && layout(a).texts() == listOf("last day") }
        // The small size applies to every page, not just the first one shown.
        assertEquals(a.resources.getDimension(R.dimen.font_size_s), (layout(a).getChildAt(0) as DiaryEditText).textSize, 0.01f)
    }

    @Test
    fun fontSizeFollowsTheSetting() {
        val day = day(2021, 4, 10)
        DiaryFixture.seed(day, """[{"et":"text"}]""")
        val a = DiaryFixture.open(day).get()
        assertEquals(listOf("text"), layout(a).texts())
        // With no setting stored, text is medium; only one page exists because no other day is
        // stored.
        assertEquals(a.resources.getDimension(R.dimen.font_size_m), (layout(a).getChildAt(0) as DiaryEditText).textSize, 0.01f)
        assertEquals(1, (a.findViewById<ViewPager2>(R.id.diaryViewPager)).adapter!!.itemCount)

        app.getSharedPreferences("diary", Context.MODE_PRIVATE).edit().putInt("font_size", 3).commit()
        // A newly opened activity reads setting 3 as large; the earlier one is not checked again.
        val b = DiaryFixture.open(day).get()
        assertEquals(b.resources.getDimension(R.dimen.font_size_l), (layout(b).getChildAt(0) as DiaryEditText).textSize, 0.01f)
    }
}

/**
 * Any other kind of child maps to "?", so an unexpected view breaks list equality instead of being
 * dropped.
 */
fun android.widget.LinearLayout.texts(): List<String> = (0 until childCount).map {
    when (val v = getChildAt(it)) {
        is DiaryEditText -> v.text.toString()
        is DiaryImageView -> "<img>"
        else -> "?"
    }
}
