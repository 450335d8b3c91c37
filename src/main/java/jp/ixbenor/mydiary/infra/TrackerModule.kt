/*
 * Provides the analytics repository: it wraps the FirebaseAnalytics instance for the supplied
 * context, and @Singleton makes the component build it once and reuse it for every injection.
 */
package jp.ixbenor.mydiary.infra

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.ixbenor.mydiary.infra.repository.firebase.analytics.FirebaseAnalyticsRepository
import jp.ixbenor.mydiary.infra.repository.firebase.analytics.FirebaseAnalyticsRepositoryImpl

@Module
class TrackerModule {

    @Provides
    @Singleton
    fun providesFirebaseAnalyticsRepository(context: Context): FirebaseAnalyticsRepository {
        return FirebaseAnalyticsRepositoryImpl(FirebaseAnalytics.getInstance(context))
    }
}
