/*
 * Drives the diary page and the full-screen picture viewer under Robolectric to check photo
 * behaviour. The first test seeds a day whose stored list holds text, an image and text. It opens
 * that day through DiaryFixture, taps the photo to zoom, then deletes the photo in edit mode and
 * checks both the screen and the saved row. The viewer tests build PictureViewerActivity directly:
 * once from a media id registered in DiaryMediaProvider, and once from a file path that was never
 * written.
 */
package jp.ixbenor.mydiary.diary

import android.app.AlertDialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoView
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.diary.DiaryFixture.answer
import jp.ixbenor.mydiary.diary.DiaryFixture.app
import jp.ixbenor.mydiary.diary.DiaryFixture.click
import jp.ixbenor.mydiary.diary.DiaryFixture.day
import jp.ixbenor.mydiary.diary.DiaryFixture.layout
import jp.ixbenor.mydiary.diary.DiaryFixture.message
import jp.ixbenor.mydiary.diary.DiaryFixture.page
import jp.ixbenor.mydiary.diary.DiaryFixture.row
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J5: zooming and deleting a photo on the page; J6: the full-screen picture viewer. */
@RunWith(RobolectricTestRunner::class)
class DiaryPhotoTest {

    @Before
    fun setUp() {
        TestHost.start()
    }

    /**
     * Counts a zoom as shown when the page fragment's root view has a direct ImageView child with
     * no id. The check goes by structure only, so any id-less ImageView placed directly in that
     * root would also count.
     */
    private fun zoomed(a: android.app.Activity): Boolean {
        val root = page(a as androidx.fragment.app.FragmentActivity)!!.requireView() as android.view.ViewGroup
        return (0 until root.childCount).any { root.getChildAt(it) is ImageView && root.getChildAt(it).id == View.NO_ID }
    }

    @Test
    fun tappedPhotoZoomsAndDeletingItJoinsTheTextAroundIt() {
        val date = day(2021, 8, 1)
        DiaryFixture.jpeg(File(app.filesDir, "z.jpg"))
        DiaryFixture.seed(date, """[{"et":"A"},{"img":"z.jpg"},{"et":"B"}]""", "z.jpg")
        val a = DiaryFixture.open(date).get()
        // Three children are expected, in the order of the seeded list, so index 1 is the photo
        // between the two text entries.
        TestHost.waitUntil { layout(a).childCount == 3 }
        layout(a).getChildAt(1).performClick()
        assertTrue(zoomed(a))
        a.onBackPressed() // closes the zoom, not the screen
        assertTrue(!zoomed(a) && !a.isFinishing)

        click(a, R.id.rightLayout1) // edit
        // In edit mode the tap on the photo is followed by the button that asks to delete it, and
        // the alert's message is checked before the answer takes effect.
        layout(a).getChildAt(1).performClick()
        click(a, R.id.rightLayout1) // delete
        assertEquals(a.getString(R.string.photo_delete), message(answer(AlertDialog.BUTTON_POSITIVE)))
        // The expected layout has a single text entry, "A\nB": deleting the image joins the
        // neighbouring texts with a newline.
        assertEquals(listOf("A\nB"), layout(a).texts())
        assertTrue(!zoomed(a))
        click(a, R.id.rightLayout2)
        answer(AlertDialog.BUTTON_POSITIVE)
        // The thumbnail was seeded as "z.jpg". DiaryFixture.row reports SQL NULL as the string
        // "NULL", so this waits for the save to clear it.
        TestHost.waitUntil { row("diaryDB", date, "thumbnail") == "NULL" }
        // The stored list likewise ends with one merged text entry and no image entry.
        assertEquals("""[{"et":"A\nB"}]""", row("diaryDB", date, "editData"))
    }

    /**
     * Sends a DOWN then an UP at (50, 50), both with down time t and event times t and t+50. Two
     * calls 150 ms apart make the double tap this test expects.
     */
    private fun tap(v: View, t: Long) {
        for ((dt, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP)) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 50f, 50f, 0))
        }
    }

    @Test
    fun viewerShowsAStoredPhotoTogglesZoomOnDoubleTapAndCloses() {
        val media = DiaryFixture.media()
        val id = DiaryFixture.addPhoto(media, "44", "Viewer", 1)
        val viewer = Robolectric.buildActivity(PictureViewerActivity::class.java,
            PictureViewerActivity.createIntent(app, true, "", id)).setup().get()
        val photo = viewer.findViewById<PhotoView>(R.id.pictureZoomView)
        assertNotNull(photo.drawable)
        val now = android.os.SystemClock.uptimeMillis()
        tap(photo, now); tap(photo, now + 150)
        // Idling the main looper for two seconds lets the scale change run to its end before the
        // scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(5f, photo.attacher.scale, 0.01f)
        // The second double tap starts 3000 ms after the first, so its taps stand apart from the
        // earlier pair. It is expected to bring the scale back to the minimum.
        tap(photo, now + 3000); tap(photo, now + 3150)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(photo.attacher.minimumScale, photo.attacher.scale, 0.01f)

        viewer.findViewById<View>(R.id.closeButton).performClick()
        TestHost.waitUntil { viewer.isFinishing }
    }

    @Test
    fun viewerReportsAnUnloadableUrlAndRejectsAMissingOne() {
        // The file is only named and never created, so loading it cannot succeed.
        val bad = File(app.cacheDir, "missing.jpg")
        val viewer = Robolectric.buildActivity(PictureViewerActivity::class.java,
            PictureViewerActivity.createIntent(app, false, bad.path)).setup().get()
        // waitUntil gets an explicit 10000 here; the error dialog appears only after the load
        // attempt has failed.
        TestHost.waitUntil(10000) { DiaryFixture.errorShown(viewer) != null }
        assertEquals(app.getString(R.string.picture_view_item_error_message), DiaryFixture.errorShown(viewer))

        // The intent sets IS_STORAGE_KEY to false but carries no URL. runCatching captures the
        // exception from setup so the test can check that it is an IllegalArgumentException.
        val noUrl = android.content.Intent(app, PictureViewerActivity::class.java).putExtra("IS_STORAGE_KEY", false)
        val thrown = runCatching { Robolectric.buildActivity(PictureViewerActivity::class.java, noUrl).setup() }.exceptionOrNull()
        assertTrue(thrown is IllegalArgumentException)
    }
}
