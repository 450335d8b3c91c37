/*
 * Drives the gallery path across three activities: the diary page opens AlbumSelectActivity, which
 * opens PhotoSelectActivity, and each result goes back up. Robolectric does not pass results
 * between activities built apart, so every hop is handed over with receiveResult. The album list
 * groups photos by bucket after an "All photos" row. The photo grid numbers picks in tap order and
 * returns their media ids. The albums step copies the chosen files into the app's files folder and
 * returns their names, which the diary page shows as image views in the same order.
 */
package jp.ixbenor.mydiary.diary

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.diary.DiaryFixture.addPhoto
import jp.ixbenor.mydiary.diary.DiaryFixture.app
import jp.ixbenor.mydiary.diary.DiaryFixture.click
import jp.ixbenor.mydiary.diary.DiaryFixture.day
import jp.ixbenor.mydiary.diary.DiaryFixture.layout
import jp.ixbenor.mydiary.diary.DiaryFixture.page
import jp.ixbenor.mydiary.model.album.AlbumModel
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectActivity
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryImageView
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectActivity
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J4: photos chosen from the device's albums are copied into the app and placed on the page in order. */
@RunWith(RobolectricTestRunner::class)
class DiaryGalleryTest {
    private lateinit var media: DiaryMediaProvider

    @Before
    fun setUp() {
        TestHost.start()
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        media = DiaryFixture.media()
    }

    /**
     * Walks the view tree in child order and keeps only visible, non-empty TextViews, so a row
     * reads as its labels, such as "Camera" then "2 photos".
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until exactly `rows` rows are bound; callers pass the count they expect the list to
     * reach.
     */
    private fun albums(intent: Intent, rows: Int): AlbumSelectActivity =
        Robolectric.buildActivity(AlbumSelectActivity::class.java, intent).setup().get().also { a ->
            TestHost.waitUntil { a.findViewById<RecyclerView>(R.id.recyclerView).childCount == rows }
        }

    private fun row(a: Activity, i: Int): View = a.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i)

    private fun photos(intent: Intent): PhotoSelectActivity =
        Robolectric.buildActivity(PhotoSelectActivity::class.java, intent).setup().get().also { a ->
            TestHost.waitUntil { a.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        }

    @Test
    fun chosenPhotosAreSavedAndShownInTapOrder() {
        addPhoto(media, "11", "Camera", 100)
        // The last argument orders the photos: 300 is the newest, then 200, then 100.
        val newest = addPhoto(media, "11", "Camera", 300)
        val other = addPhoto(media, "22", "Screenshots", 200)
        val diary = DiaryFixture.open(day(2021, 7, 1)).get()
        click(diary, R.id.rightLayout1)
        click(diary, R.id.rightLayout1)
        page(diary)!!.childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().last()
            .dialog!!.findViewById<View>(R.id.gallery).performClick()
        val toAlbums = shadowOf(diary).nextStartedActivity
        val album = albums(toAlbums, 3)
        // "All photos" counts every bucket, 3 here; each bucket follows with its own count.
        assertEquals(listOf("All photos", "3 photos"), texts(row(album, 0)))
        assertEquals(listOf("Camera", "2 photos"), texts(row(album, 1)))
        assertEquals(listOf("Screenshots", "1 photos"), texts(row(album, 2)))

        row(album, 0).performClick()
        TestHost.waitUntil { true }
        val toPhotos = shadowOf(album).nextStartedActivity
        val all = toPhotos.getSerializableExtra(PhotoSelectActivity.ALBUM_ITEM_KEY) as AlbumModel
        // The "All photos" album takes the newest photo's id as its cover and carries the total
        // count.
        assertEquals(newest to 3, all.id to all.count) // the cover is the newest photo

        val grid = photos(toPhotos)
        val cells = grid.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, (cells.layoutManager as GridLayoutManager).spanCount)
        // Pick numbers follow tap order: "other" is tapped first, so "newest", tapped second,
        // shows "2".
        cells.getChildAt(1).performClick() // "other" (newest first: newest, other, old)
        cells.getChildAt(0).performClick() // "newest"
        TestHost.waitUntil { true }
        assertEquals(listOf("2"), texts(cells.getChildAt(0)))
        // A long press opens the picture viewer instead of toggling the pick.
        cells.getChildAt(2).performLongClick()
        TestHost.waitUntil { true }
        assertEquals(PictureViewerActivity::class.java.name, shadowOf(grid).nextStartedActivity.component!!.className)
        grid.onBackPressed()
        // Back counts as done: the result is OK and lists the ids in tap order, other then newest.
        assertEquals(Activity.RESULT_OK, shadowOf(grid).resultCode)
        val chosen = shadowOf(grid).resultIntent
        assertEquals(listOf(other, newest), chosen.getLongArrayExtra(PhotoSelectActivity.PHOTO_ITEM_DATA_KEY)!!.toList())

        // Once the picks reach the album screen, its add button appears.
        shadowOf(album).receiveResult(toPhotos, Activity.RESULT_OK, chosen)
        val add = album.findViewById<View>(R.id.button)
        TestHost.waitUntil { add.visibility == View.VISIBLE }
        add.performClick()
        TestHost.waitUntil { album.isFinishing }
        val names = shadowOf(album).resultIntent.getStringArrayListExtra(AlbumSelectActivity.SELECTED_PHOTO_PATH_LIST_KEY)!!
        // Each saved name is the source path with every "/" turned into "_", and the files keep
        // the tap order.
        assertEquals(listOf(media.row(other, "_data"), media.row(newest, "_data")).map { it!!.replace("/", "_") }, names)
        assertTrue(names.all { java.io.File(app.filesDir, it).length() > 0 })

        shadowOf(diary).receiveResult(toAlbums, Activity.RESULT_OK, shadowOf(album).resultIntent)
        // The empty page becomes five views: the two images and, presumably, texts around them;
        // only the image views are compared.
        TestHost.waitUntil { layout(diary).childCount == 5 }
        val shown = (0 until 5).map { layout(diary).getChildAt(it) }.filterIsInstance<DiaryImageView>().map { it.getDiaryText() }
        assertEquals(names, shown)
    }

    @Test
    fun selectionStopsAtTheLimitAndAGooglePhotosRowNeedsTheApp() {
        val a = addPhoto(media, "33", "Trip", 10)
        addPhoto(media, "33", "Trip", 20)
        // The third argument is the pick limit, 1 here, with no photos picked before.
        val grid = photos(PhotoSelectActivity.createIntent(app, AlbumModel(bucketId = "33", bucketDisplayName = "Trip"), 1, longArrayOf()))
        val cells = grid.findViewById<RecyclerView>(R.id.recyclerView)
        cells.getChildAt(0).performClick()
        cells.getChildAt(1).performClick() // over the limit of 1
        TestHost.waitUntil { true }
        // The second pick goes over the limit, so a warning dialog shows and nothing is added.
        assertEquals(app.getString(R.string.dialog_diary_selected_photo_over_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString())
        // Untapping frees the one slot, so the next tap is taken; by newest-first order that cell
        // is `a`.
        cells.getChildAt(0).performClick() // untap
        cells.getChildAt(1).performClick()
        grid.onBackPressed()
        assertEquals(listOf(a), shadowOf(grid).resultIntent.getLongArrayExtra(PhotoSelectActivity.PHOTO_ITEM_DATA_KEY)!!.toList())

        // With the photos app installed, row 0 shows its title, and Trip moves to the third of
        // three rows.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.photos" })
        val album = albums(AlbumSelectActivity.createIntent(app, 5), 3)
        assertEquals(View.VISIBLE, row(album, 0).findViewById<View>(R.id.googlePhotoTitleText).visibility)
        assertEquals(listOf("Trip", "2 photos"), texts(row(album, 2)))
    }

    @Test
    fun anEmptyGalleryListsNoAlbum() {
        val album = Robolectric.buildActivity(AlbumSelectActivity::class.java, AlbumSelectActivity.createIntent(app, 5)).setup().get()
        TestHost.waitUntil { album.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 0 }
        // Checks again after a pause, so a late load that added rows would still fail the test.
        Thread.sleep(200)
        TestHost.waitUntil { true }
        assertEquals(0, album.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
