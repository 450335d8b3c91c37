/*
 * Fetches and activates Firebase Remote Config, then returns one string value by key. The auth
 * repository's token call runs first, and its result is ignored. Remote Config client errors and
 * the no-signed-in-user exception become null at either stage, and other exceptions reach the
 * caller.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.remote

import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class FirebaseRemoteConfigRepositoryImpl @Inject constructor(
    private val firebaseAuthRepository: FirebaseAuthRepository,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : FirebaseRemoteConfigRepository {
    /** Firebase の RemoteConfig から設定値を取得する */
    override suspend fun getFetchStringValue(key: String): String? {
        // A failure here returns before getString, so cached values are never read after a failed
        // fetch.
        try {
            // Firebase の Token 取得
            firebaseAuthRepository.getAccessToken()
            // Remote Config 設定値を取得
            firebaseRemoteConfig.fetchAndActivate().await()
        } catch (e: FirebaseRemoteConfigClientException) {
            // RemoteConfig から値を取得できない場合は null を返す
            return null
        } catch (e: FirebaseNoSignedInUserException) {
            return null
        }
        // The same two exceptions are caught again around the read.
        return try {
            firebaseRemoteConfig.getString(key)
        } catch (e: FirebaseRemoteConfigClientException) {
            // RemoteConfig から値を取得できない場合は null を返す
            null
        } catch (e: FirebaseNoSignedInUserException) {
            null
        }
    }
}
