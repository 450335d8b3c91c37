/*
 * Contract for listing the gallery's photo albums.
 */
package jp.ixbenor.mydiary.domain.usecase.album_select

import jp.ixbenor.mydiary.model.album.AlbumModel

/**
 * 写真アルバムパス選択のUseCase
 *
 */
interface AlbumSelectUseCase {

	fun getAlbumItems(): List<AlbumModel>

}
