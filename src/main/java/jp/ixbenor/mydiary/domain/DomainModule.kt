/*
 * Dagger module that tells the graph which implementation to supply for each use-case interface.
 * Each abstract @Binds method takes an Impl and returns its interface, so any class injecting the
 * interface receives the Impl instance Dagger builds. The methods have no body because Dagger
 * generates the wiring.
 */
package jp.ixbenor.mydiary.domain

import dagger.Binds
import dagger.Module
import jp.ixbenor.mydiary.domain.usecase.album_select.AlbumSelectUseCase
import jp.ixbenor.mydiary.domain.usecase.album_select.AlbumSelectUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCase
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.remote.RemoteUseCase
import jp.ixbenor.mydiary.domain.usecase.remote.RemoteUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCaseImpl
import jp.ixbenor.mydiary.domain.usecase.user_collection.UserCollectionUseCase
import jp.ixbenor.mydiary.domain.usecase.user_collection.UserCollectionUseCaseImpl

/**
 * @Binds のDIを設定するモジュール
 **/
@Module
abstract class DomainModule {

	@Binds
	abstract fun bindsPhotoSelectUseCase(
		useCase: PhotoSelectUseCaseImpl
	): PhotoSelectUseCase

	@Binds
	abstract fun bindsSyncUseCase(
		useCase: SyncUseCaseImpl
	): SyncUseCase

	@Binds
	abstract fun bindsAlbumSelectUseCase(
		useCase: AlbumSelectUseCaseImpl
	): AlbumSelectUseCase

	@Binds
	abstract fun bindsUserCollectionUseCase(
		useCase: UserCollectionUseCaseImpl
	): UserCollectionUseCase

	@Binds
	abstract fun bindsRemoteUseCase(
		useCase: RemoteUseCaseImpl
	): RemoteUseCase

	@Binds
	abstract fun bindsAuthUseCase(
		useCase: AuthUseCaseImpl
	): AuthUseCase

	@Binds
	abstract fun bindsPreferencesUseCase(
		useCase: PreferencesUseCaseImpl
	): PreferencesUseCase

	/**
	 * A use-case interface with no binding here, and none in another module, makes Dagger fail at
	 * compile time wherever it is injected.
	 */
	@Binds
	abstract fun bindsTrackerUseCase(
		useCase: TrackerUseCaseImpl
	): TrackerUseCase
}
