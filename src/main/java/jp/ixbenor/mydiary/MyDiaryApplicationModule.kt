/*
 * Dagger module that builds app-wide objects from the given Application: its application Context
 * and a configured Firebase Remote Config instance, each created once per component.
 */
package jp.ixbenor.mydiary

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MyDiaryApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun providesApplicationContext(): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // After a fetch, fetched values are reused for 3600 seconds before another fetch goes to
        // the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Neither async task is awaited, so the instance is returned while they may still be
        // running.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }
}
