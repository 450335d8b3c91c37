/*
 * Dagger module that maps each repository interface to its implementation. Code that injects
 * FirebaseAuthRepository, FirebaseStoreRepository, FirebaseRemoteConfigRepository,
 * GalleryRepository or PreferencesRepository receives the matching Impl class. Each @Binds method
 * is abstract and has no body; Dagger builds the Impl through its injectable constructor and
 * supplies it under the interface type.
 */
package jp.ixbenor.mydiary.infra

import dagger.Binds
import dagger.Module
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepositoryImpl
import jp.ixbenor.mydiary.infra.repository.firebase.remote.FirebaseRemoteConfigRepository
import jp.ixbenor.mydiary.infra.repository.firebase.remote.FirebaseRemoteConfigRepositoryImpl
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepository
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepositoryImpl
import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepository
import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepositoryImpl
import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepository
import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepositoryImpl

/**
 * The module holds only bindings, so it is abstract and never instantiated, and a component must
 * include it for these interfaces to resolve.
 */
@Module
abstract class InfraModule {
    @Binds
    abstract fun bindsFirebaseAuthRepository(repository: FirebaseAuthRepositoryImpl): FirebaseAuthRepository
    @Binds
    abstract fun bindsFirebaseStoreRepository(repository: FirebaseStoreRepositoryImpl): FirebaseStoreRepository
    @Binds
    abstract fun bindsFirebaseRemoteConfigRepository(repository: FirebaseRemoteConfigRepositoryImpl): FirebaseRemoteConfigRepository
    @Binds
    abstract fun bindsGalleryRepository(repository: GalleryRepositoryImpl): GalleryRepository
    @Binds
    abstract fun bindsPreferencesRepository(repository: PreferencesRepositoryImpl): PreferencesRepository
}
