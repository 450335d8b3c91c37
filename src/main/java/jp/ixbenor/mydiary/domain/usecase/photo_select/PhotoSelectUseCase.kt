/*
 * Declares the photo-picker contract: a photo list, optionally filtered by bucket, and one image
 * by ID.
 */
package jp.ixbenor.mydiary.domain.usecase.photo_select

import jp.ixbenor.mydiary.model.photo.PhotoModel

interface PhotoSelectUseCase {
    /**
     * IDから画像を取得するメソッド
     */
    fun getPhotoImage(id: Long): String

    /**
     * 画像一覧を取得するメソッド
     */
    fun getPhotoItems(bucketId: Long?): List<PhotoModel>
}
