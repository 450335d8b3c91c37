/*
 * Declares the gallery reads: album entries, photos for an optional bucket id, and one image's
 * path by id.
 */
package jp.ixbenor.mydiary.infra.repository.gallery

import jp.ixbenor.mydiary.model.album.AlbumModel
import jp.ixbenor.mydiary.model.photo.PhotoModel

interface GalleryRepository {

    fun loadAlbum(): List<AlbumModel>

    fun loadPhoto(bucketId: Long?): List<PhotoModel>

    fun loadPhotoImage(id: Long): String
}
