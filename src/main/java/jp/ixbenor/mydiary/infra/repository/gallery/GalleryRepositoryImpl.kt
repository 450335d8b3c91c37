/*
 * Reads device images from MediaStore's external image collection and turns them into album and
 * photo lists. loadAlbum puts an all-images entry with a null bucket id first, then one entry per
 * bucket, ordered by image count. loadPhoto lists images newest first, either for one bucket or,
 * when given null, for all images. Before Android Q the query groups rows by bucket itself; from Q
 * on, every row is fetched and grouped in Kotlin. Failures are reported and produce empty or
 * partial results instead of exceptions.
 */
package jp.ixbenor.mydiary.infra.repository.gallery

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.model.album.AlbumModel
import jp.ixbenor.mydiary.model.photo.PhotoModel
import jp.ixbenor.mydiary.utils.Logger

class GalleryRepositoryImpl @Inject constructor(
    private val context: Context
) : GalleryRepository {

    companion object {

        private val IMAGE_MEDIA_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        private const val PHOTO_SORT_ORDER = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        val MEDIA_PHOTO_PROJECTIONS = listOf(
            MediaStore.Images.Media._ID
        ).toTypedArray()

        private const val ALBUM_SORT_ORDER = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        /**
         * Pre-Q album projection. The count(*) column pairs with the GROUP BY in FOLDER_SELECTION
         * to give each bucket's image count in one row. FOLDER_SELECTION's unmatched ')' and '('
         * balance only if the selection is wrapped in parentheses, which gives (1) GROUP BY
         * bucket_id,(2).
         */
        val MEDIA_ALBUM_PROJECTIONS = listOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID,
            "count(*)"
        ).toTypedArray()

        // selection内にGROUP BYを埋め込んでbucket_idごとにまとめる
        private const val FOLDER_SELECTION = "1) GROUP BY ${MediaStore.Images.Media.BUCKET_ID},(2"
        /**
         * From Q on there is no count(*) column, so counts come from cursor.count or from group
         * sizes.
         */
        val MEDIA_ALBUM_PROJECTIONS_29_HIGH = listOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        ).toTypedArray()
        /**
         * A null selection returns every image row, and the rows are grouped in Kotlin afterwards.
         */
        private val FOLDER_SELECTION_29_HIGH: String? = null

        val MEDIA_PHOTO_IMAGE_PROJECTIONS = listOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        ).toTypedArray()
    }

    /**
     * The all-images entry is added only when at least one image exists. A failure in either
     * helper drops only its own part of the list.
     */
    override fun loadAlbum(): List<AlbumModel> {
        var result = arrayListOf<AlbumModel>()
        createAllPhotoFolderItem()?.also {
            result.add(it)
        }
        result.addAll(
            createOthersPhotoFolderItem()
        )
        return result
    }
    private fun createAllPhotoFolderItem(): AlbumModel? {
        var ret: AlbumModel? = null
        val cursor = context.contentResolver.query(
            IMAGE_MEDIA_URI,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MEDIA_ALBUM_PROJECTIONS_29_HIGH
            } else {
                MEDIA_ALBUM_PROJECTIONS
            },
            null,
            null,
            ALBUM_SORT_ORDER
        )
        try {
            // 先頭にすべて表示用（Bucket_idがnull）の項目を作る
            if (cursor?.moveToFirst() == true) {
                // On Q+ the unfiltered cursor has one row per image, so its row count is the
                // total. The first row, which is the newest by DATE_MODIFIED, supplies the cover.
                ret = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AlbumModel(cursor.count, cursor)
                } else {
                    AlbumModel(cursor)
                }
                // A null bucketId marks the all-images entry, and passing it to loadPhoto runs an
                // unfiltered query.
                ret?.bucketId = null
                ret?.bucketDisplayName = context.getString(R.string.album_select_all_image_text)
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        } finally {
            cursor?.close()
        }
        return ret
    }

    private fun createOthersPhotoFolderItem(): List<AlbumModel> {
        val ret = arrayListOf<AlbumModel>()
        val resultItems = arrayListOf<AlbumModel>()

        val cursor = context.contentResolver.query(
            IMAGE_MEDIA_URI,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MEDIA_ALBUM_PROJECTIONS_29_HIGH
            } else {
                MEDIA_ALBUM_PROJECTIONS
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FOLDER_SELECTION_29_HIGH
            } else {
                FOLDER_SELECTION
            },
            null,
            ALBUM_SORT_ORDER
        )
        try {
            if (cursor?.moveToFirst() == true) {
                do {
                    try {
                        // A row that fails to map is reported and skipped, and the remaining rows
                        // are still read.
                        resultItems.add(AlbumModel(cursor))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } while (cursor.moveToNext())
            }
            // Q以降はbucket_idごとに手動でまとめる
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // groupBy keeps first-seen key order, and rows arrive newest first, so each
                // group's first element is that bucket's newest image. For example, rows A(b1),
                // B(b2), C(b1) give b1 with count 2 and cover A, then b2 with count 1. The groups
                // already exist when resultItems is cleared, so clearing does not empty them.
                resultItems.groupBy {
                    it.bucketId
                }.also {
                    resultItems.clear()
                }.map {
                    resultItems.add(
                        AlbumModel(
                            id = it.value.first().id,
                            bucketId = it.value.first().bucketId,
                            bucketDisplayName = it.value.first().bucketDisplayName,
                            data = it.value.first().data,
                            count = it.value.size,
                        )
                    )
                }
            }
            if (resultItems.size > 1) {
                // The sort is stable, so buckets with equal counts keep their query order.
                resultItems.sortByDescending {
                    it.count
                }
            }
            // Items are copied only after every step succeeds, so any failure above returns an
            // empty list.
            ret += resultItems
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        } finally {
            cursor?.close()
        }
        return ret
    }

    override fun loadPhoto(bucketId: Long?): List<PhotoModel> {
        val result = arrayListOf<PhotoModel>()
        result.addAll(createImagePhotoItem(bucketId))
        return result
    }

    /**
     * Returns the DATA path of the image with this _ID, or an empty string when no row matches or
     * the read fails.
     */
    override fun loadPhotoImage(id: Long): String {
        var ret = ""
        val cursor = context.contentResolver.query(
            IMAGE_MEDIA_URI,
            MEDIA_PHOTO_IMAGE_PROJECTIONS,
            "${MediaStore.Images.Media._ID}=$id", null, null
        )
        try {
            if (cursor?.moveToFirst() == true) {
                ret = cursor.getString(
                    cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                )
            }
        } catch (t: Throwable) {
            Logger.e(t)
        } finally {
            cursor?.close()
        }
        return ret
    }

    private fun createImagePhotoItem(
        bucketId: Long?
    ): List<PhotoModel> {

        // A null bucketId means no selection, so every image is returned. Otherwise the numeric id
        // goes straight into the WHERE clause.
        val selection = bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID}=$it" }
        Logger.d("### selection:[$selection] ###")

        val cursor = context.contentResolver.query(
            IMAGE_MEDIA_URI,
            MEDIA_PHOTO_PROJECTIONS,
            selection,
            null,
            PHOTO_SORT_ORDER
        )
        val items = arrayListOf<PhotoModel>()
        // Rows are read only after moveToFirst succeeds, and use closes the cursor after the loop.
        if (cursor?.moveToFirst() == true) {
            cursor.use {
                do {
                    try {
                        items.add(
                            PhotoModel(it)
                        )
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                } while (it.moveToNext())
            }
        }
        return items
    }
}
