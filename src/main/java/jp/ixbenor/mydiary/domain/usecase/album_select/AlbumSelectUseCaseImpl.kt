/*
 * Hands album listing straight to GalleryRepository, with no filtering or caching.
 */
package jp.ixbenor.mydiary.domain.usecase.album_select

import javax.inject.Inject
import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepository
import jp.ixbenor.mydiary.model.album.AlbumModel

/**
 *写真アルバムパス選択のUseCase実行クラス
 *
 * @property galleryRepository GalleryRepository
 */
class AlbumSelectUseCaseImpl @Inject constructor(
	private val galleryRepository: GalleryRepository
) : AlbumSelectUseCase {

	/**
	 * Gallery内のAlbumリストを取得
	 *
	 * @return List<AlbumModel> Albumリスト
	 */
	override fun getAlbumItems(): List<AlbumModel> {
		// The repository's list is returned as is, so empty results and failures come from
		// loadAlbum.
		return galleryRepository.loadAlbum()
	}
}
