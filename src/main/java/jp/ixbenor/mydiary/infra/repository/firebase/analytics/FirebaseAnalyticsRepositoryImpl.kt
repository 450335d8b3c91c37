/*
 * Passes the user id, and each event name with its Bundle, straight to the injected
 * FirebaseAnalytics instance, with no checks or changes.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class FirebaseAnalyticsRepositoryImpl @Inject constructor (
    private val firebaseAnalytics: FirebaseAnalytics
): FirebaseAnalyticsRepository {
    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun tracker(eventTag: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(eventTag, bundle)
    }
}
