/*
 * Exercises writing in DiaryActivity. Each test opens a day through DiaryFixture, enters edit mode
 * with rightLayout1 and types into the last DiaryEditText. It then saves with rightLayout2 and a
 * confirm dialog, or pauses the activity so auto-save can run. Results are checked in the diaryDB
 * and syncDB rows, the byte counter and the WorkManager queue. tearDown clears pref_my_nikki so
 * the auto-save switch turned off in one test does not carry into the next.
 */
package jp.ixbenor.mydiary.diary

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.work.WorkManager
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.diary.DiaryFixture.answer
import jp.ixbenor.mydiary.diary.DiaryFixture.app
import jp.ixbenor.mydiary.diary.DiaryFixture.click
import jp.ixbenor.mydiary.diary.DiaryFixture.day
import jp.ixbenor.mydiary.diary.DiaryFixture.layout
import jp.ixbenor.mydiary.diary.DiaryFixture.message
import jp.ixbenor.mydiary.diary.DiaryFixture.row
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** J2: writing a day's text in edit mode, saving it, auto-saving it, and deleting it by emptying it. */
@RunWith(RobolectricTestRunner::class)
class DiaryWriteTest {

    @Before
    fun setUp() {
        TestHost.start()
    }

    @After
    fun tearDown() {
        app.getSharedPreferences("pref_my_nikki", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * Writes into the last child of the diary layout, which must be a DiaryEditText or the cast
     * throws. setText replaces the whole content.
     */
    private fun edit(a: DiaryActivity, text: String): DiaryEditText {
        val last = layout(a).getChildAt(layout(a).childCount - 1) as DiaryEditText
        last.setText(text)
        return last
    }

    /**
     * The first child of textCountLayout holds the count shown to the user.
     */
    private fun counter(a: DiaryActivity): TextView =
        (a.findViewById<LinearLayout>(R.id.textCountLayout)).getChildAt(0) as TextView

    @Test
    fun writtenDayIsSavedThroughTheConfirmIntoBothTablesAndSyncIsAsked() {
        val date = day(2021, 5, 2)
        val a = DiaryFixture.open(date).get()
        click(a, R.id.rightLayout1) // edit
        // Focusable children mark edit mode; the test ends by checking that they are no longer
        // focusable after the save.
        assertTrue(layout(a).getChildAt(0).isFocusable)
        edit(a, "hello あ")
        TestHost.waitUntil { true }
        assertEquals("9", counter(a).text.toString()) // UTF-8 bytes: 6 + 3

        click(a, R.id.rightLayout2) // save
        val confirm = answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(a.getString(R.string.diary_finish_confirm_message), message(confirm))
        // syncDB is polled because the save completes after the dialog click returns; diaryDB is
        // read once the sync row exists.
        TestHost.waitUntil { row("syncDB", date, "editData") != null }
        assertEquals("""[{"et":"hello あ"}]""", row("diaryDB", date, "editData"))
        // The text has no photo, so the thumbnail stays SQL NULL, which row reports as "NULL".
        assertEquals("NULL", row("diaryDB", date, "thumbnail"))
        assertEquals("0", row("syncDB", date, "point"))
        val updatedAt = row("diaryDB", date, "updated_at")!!
        // One save must stamp both tables with the same updated_at.
        assertEquals(updatedAt, row("syncDB", date, "updated_at"))
        // A save must also queue work tagged diary_worker.
        TestHost.waitUntil { WorkManager.getInstance(app).getWorkInfosByTag("diary_worker").get().isNotEmpty() }
        assertFalse(layout(a).getChildAt(0).isFocusable) // back in preview
    }

    @Test
    fun overTheByteLimitNothingIsSavedAndAutoSaveFollowsTheSetting() {
        val date = day(2021, 5, 3)
        val c = DiaryFixture.open(date)
        val a = c.get()
        click(a, R.id.rightLayout1)
        edit(a, "a".repeat(7998) + "あ") // 8001 bytes
        TestHost.waitUntil { true }
        // 7998 one-byte letters plus one three-byte character make 8001 bytes, one over the 8000
        // limit, so typing it puts up the over-limit alert.
        val over = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(a.getString(R.string.dialog_diary_cannot_save_diary_over_char_count_error_message), message(over as AlertDialog))
        // The counter turns red while over the limit.
        assertEquals(a.getColor(R.color.color_ff0000), counter(a).currentTextColor)
        // Pausing would normally auto-save, but no row may appear while the text is too long.
        c.pause().resume()
        TestHost.waitUntil { true }
        assertNull(row("diaryDB", date, "editData"))

        edit(a, "a".repeat(8000)) // exactly the limit is allowed
        // 8000 one-byte letters sit exactly at the limit, so this pause does save.
        c.pause()
        TestHost.waitUntil { row("diaryDB", date, "editData") != null }
        c.resume()

        // With isAutoSave off, the next pause must leave the database alone. The sleep gives any
        // late save time to land before the check.
        app.getSharedPreferences("pref_my_nikki", Context.MODE_PRIVATE).edit().putBoolean("isAutoSave", false).commit()
        edit(a, "not saved")
        c.pause()
        Thread.sleep(300)
        TestHost.waitUntil { true }
        // The row still holds the 8000 letters saved by the earlier pause.
        assertEquals("""[{"et":"${"a".repeat(8000)}"}]""", row("diaryDB", date, "editData"))
    }

    @Test
    fun emptyingTheTextDeletesTheDayAndEditingKeepsTheCoverMark() {
        val gone = day(2021, 5, 4)
        DiaryFixture.seed(gone, """[{"et":"bye"}]""")
        val a = DiaryFixture.open(gone).get()
        click(a, R.id.rightLayout1)
        // Spaces and a newline alone count as empty, so saving this removes the day from both
        // tables.
        edit(a, "  \n ")
        click(a, R.id.rightLayout2)
        answer(AlertDialog.BUTTON_POSITIVE)
        TestHost.waitUntil { row("diaryDB", gone, "date") == null && row("syncDB", gone, "date") == null }

        val cover = day(2021, 5, 5)
        // point is seeded as 1 here, and the test checks that an edit and save keep it at 1.
        DiaryFixture.seed(cover, """[{"et":"cover"}]""", point = 1)
        val b = DiaryFixture.open(cover).get()
        click(b, R.id.rightLayout1)
        edit(b, "cover, edited")
        click(b, R.id.rightLayout2)
        answer(AlertDialog.BUTTON_POSITIVE)
        TestHost.waitUntil { row("diaryDB", cover, "editData")!!.contains("edited") }
        assertEquals("1", row("diaryDB", cover, "point"))
    }
}
