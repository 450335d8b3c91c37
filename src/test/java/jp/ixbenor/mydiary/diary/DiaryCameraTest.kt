/*
 * Checks the camera path of a diary page. camera() taps edit, then add image, then the camera
 * entry in the bottom sheet, and returns the capture intent the page starts. The test then writes
 * a JPEG to the file behind that intent's output URI, as a camera app would, and feeds RESULT_OK
 * back to the activity. After that it inspects the DiaryMediaProvider rows, the copy in the app's
 * files and the page's views. One test marks the provider full to force the error path; another
 * checks BitmapUtils.getRotateMatrix against EXIF orientations.
 */
package jp.ixbenor.mydiary.diary

import android.Manifest
import android.app.Activity
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.diary.DiaryFixture.app
import jp.ixbenor.mydiary.diary.DiaryFixture.click
import jp.ixbenor.mydiary.diary.DiaryFixture.day
import jp.ixbenor.mydiary.diary.DiaryFixture.layout
import jp.ixbenor.mydiary.diary.DiaryFixture.page
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.utils.BitmapUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J3: a photo taken with the camera app lands in the media store, in the app's files and on the page. */
@RunWith(RobolectricTestRunner::class)
class DiaryCameraTest {
    private lateinit var media: DiaryMediaProvider

    @Before
    fun setUp() {
        TestHost.start()
        // Storage and camera permissions are granted up front so the page goes straight to the
        // camera intent.
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        // A fresh media provider per test, so ids() starts empty.
        media = DiaryFixture.media()
        // FileProvider caches its roots statically, which would point at an earlier test's folders.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Opens the add-image sheet in edit mode and taps the camera; returns the camera intent. */
    private fun camera(a: DiaryActivity): android.content.Intent {
        click(a, R.id.rightLayout1) // edit
        click(a, R.id.rightLayout1) // add image
        // The most recently added bottom sheet is the add-image one just opened by the second tap.
        val sheet = page(a)!!.childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().last()
        sheet.dialog!!.findViewById<android.view.View>(R.id.camera).performClick()
        // The intent is started after the tap returns; peek waits for it without taking it, and
        // nextStartedActivity then takes it.
        TestHost.waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun photoFromTheCameraIsStoredAndShownOnThePage() {
        // The next day's page is made first and stays alive beside the one that takes the photo.
        DiaryFixture.seed(day(2021, 6, 1), """[{"et":"first day"}]""")
        DiaryFixture.seed(day(2021, 6, 3), """[{"et":"other day"}]""")
        // The page opened is June 3; with June 1 stored, pager item 0 is June 1, which becomes the
        // page that takes the photo.
        val a = DiaryFixture.open(day(2021, 6, 3)).get()
        val pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.diaryViewPager)
        pager.setCurrentItem(0, false)
        TestHost.waitUntil { page(a)?.view != null && layout(a).childCount > 0 }
        val shot = camera(a)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        val out = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("jp.ixbenor.mydiary.fileprovider", out.authority)

        // The camera app writes its picture into the file behind the given URI.
        DiaryFixture.jpeg(File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.lastPathSegment!!))
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null)
        // The photo is inserted after the existing text and followed by a new empty text, giving
        // text, image, empty text.
        TestHost.waitUntil { layout(a).texts() == listOf("first day", "<img>", "") }

        val id = media.ids().single()
        // IS_PENDING back at "0" shows the media row was finished after the bytes were written.
        assertEquals("0", media.row(id, MediaStore.Images.Media.IS_PENDING))
        // The name is "camera_" followed by 8 digits, "_", 6 digits and ".jpg".
        assertEquals(true, media.row(id, MediaStore.Images.Media.DISPLAY_NAME)!!.matches(Regex("camera_\\d{8}_\\d{6}\\.jpg")))
        val saved = app.filesDir.listFiles()!!.single { it.name.contains("camera_") }
        // Both the app's private copy and the media store's file must hold data.
        assertEquals(true, saved.length() > 0 && File(media.row(id, "_data")!!).length() > 0)

        // The photo reaches only the page that took it.
        pager.setCurrentItem(1, false)
        TestHost.waitUntil { page(a)?.view != null && layout(a).childCount > 0 }
        assertEquals(listOf("other day"), layout(a).texts())
    }

    @Test
    fun photoThatCannotBeStoredShowsTheCameraErrorAndLeavesNoMediaRow() {
        val a = DiaryFixture.open(day(2021, 6, 2)).get()
        val shot = camera(a)
        DiaryFixture.jpeg(File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!))
        // A full provider makes storing the photo fail after the camera has returned OK.
        media.full = true
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null)
        TestHost.waitUntil { DiaryFixture.errorShown(a) != null }
        assertEquals(a.getString(R.string.dialog_camera_get_photo_error_message_text), DiaryFixture.errorShown(a))
        assertEquals(emptyList<Long>(), media.ids())
        // The page keeps only its single empty text; no image view was added.
        assertEquals(listOf(""), layout(a).texts())
    }

    @Test
    fun exifOrientationOfThePhotoTurnsAndMirrorsItAsTagged() {
        val jpg = File(app.cacheDir, "exif.jpg")
        // A 4x2 image, so width and height differ.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg)
        fun mapped(orientation: Int): List<Float> {
            ExifInterface(jpg.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
            // Each call rewrites the orientation tag, then maps the point (3, 1) through the
            // matrix built from that tag.
            return FloatArray(2).also { p -> p[0] = 3f; p[1] = 1f; BitmapUtils.getRotateMatrix(jpg.path, Matrix()).mapPoints(p) }.toList()
        }
        // (x, y): transpose mirrors across the main diagonal, transverse across the other one.
        assertEquals(listOf(1f, 3f), mapped(ExifInterface.ORIENTATION_TRANSPOSE))
        assertEquals(listOf(-1f, -3f), mapped(ExifInterface.ORIENTATION_TRANSVERSE))
        // Rotate 90 sends (x, y) to (-y, x): (3, 1) becomes (-1, 3); the negative x shows no shift
        // back into the image is applied.
        assertEquals(listOf(-1f, 3f), mapped(ExifInterface.ORIENTATION_ROTATE_90))
    }
}
