package jp.ixbenor.mydiary.util.store

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote Config の値を読む
 */
class RemoteConfigUtils(context: Context) {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The last activated value of the key, or its default; "" when the key has neither.
     */
    fun fetchStringValue(key: String): String = remoteConfig.getString(key) ?: ""
}
