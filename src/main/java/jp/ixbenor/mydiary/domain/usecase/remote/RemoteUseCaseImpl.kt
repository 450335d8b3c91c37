/*
 * Looks up string RemoteConfig values by suspending on FirebaseRemoteConfigRepository and passing
 * a null result through unchanged.
 */
package jp.ixbenor.mydiary.domain.usecase.remote

import javax.inject.Inject

import jp.ixbenor.mydiary.infra.repository.firebase.remote.FirebaseRemoteConfigRepository

class RemoteUseCaseImpl @Inject constructor(
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : RemoteUseCase {
    override suspend fun getFetchStringValue(key: String): String? =
        firebaseRemoteConfigRepository.getFetchStringValue(key)

}
