/*
 * Looks up one remote configuration string by key; the result may be null.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.remote

interface FirebaseRemoteConfigRepository {
    suspend fun getFetchStringValue(key: String): String?
}
