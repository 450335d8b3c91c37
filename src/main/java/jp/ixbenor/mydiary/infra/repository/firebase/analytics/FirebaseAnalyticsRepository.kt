/*
 * Contract for setting the analytics user id and logging named events.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.analytics

import android.os.Bundle

interface FirebaseAnalyticsRepository {
    fun setUserId(userId: String)
    fun tracker(eventTag: String, bundle: Bundle)
}
