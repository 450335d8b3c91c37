/*
 * Implements the photo-picker use case by passing every call straight to GalleryRepository, with
 * no filtering, caching or error handling.
 */
package jp.ixbenor.mydiary.domain.usecase.photo_select

import javax.inject.Inject

import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepository
import jp.ixbenor.mydiary.model.photo.PhotoModel

class PhotoSelectUseCaseImpl @Inject constructor(
    private val galleryRepository: GalleryRepository
) : PhotoSelectUseCase {
    /**
     * A null bucketId is passed on unchanged.
     */
    override fun getPhotoItems(bucketId: Long?): List<PhotoModel> =
        galleryRepository.loadPhoto(bucketId)

    override fun getPhotoImage(id: Long): String =
        galleryRepository.loadPhotoImage(id)
}
