/*
 * Forwards analytics events unchanged to FirebaseAnalyticsRepository, which decides how the event
 * tag and bundle are logged.
 */
package jp.ixbenor.mydiary.domain.usecase.tracker

import android.os.Bundle

import javax.inject.Inject

import jp.ixbenor.mydiary.infra.repository.firebase.analytics.FirebaseAnalyticsRepository

class TrackerUseCaseImpl @Inject constructor(
    private val firebaseAnalyticsRepository: FirebaseAnalyticsRepository
) : TrackerUseCase {
    override fun firebaseAnalyticsTracker(eventTag: String, bundle: Bundle) {
        firebaseAnalyticsRepository.tracker(eventTag, bundle)
    }
}
