/*
 * Application class that sets up app-wide services once and tracks whether the app process is
 * visible. onCreate registers the process lifecycle observer, builds the Dagger component, enables
 * crash reporting and initialises the ThreeTen date-time library. getAppComponent works only after
 * onCreate has built the component. Process start and stop events keep lifecycleStatusType current
 * for any code that reads it.
 */
package jp.ixbenor.mydiary

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import jp.ixbenor.mydiary.common.constant.LifecycleStatusType

class MyDiaryApplication : MultiDexApplication(), LifecycleObserver {

    /**
     * Being lateinit, it throws if getAppComponent reads it before initDagger has run.
     */
    private lateinit var component: MyDiaryApplicationComponent
    /**
     * Stays NONE until the first process ON_START event arrives.
     */
    var lifecycleStatusType = LifecycleStatusType.NONE

    init {
        // Runs at construction, before onCreate and before any activity inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    fun getAppComponent(): MyDiaryApplicationComponent = component

    override fun onCreate() {
        super.onCreate()

        initLifecycleCallbacks()
        initDagger()
        initFabric()
        initThreeTen()
        initNotificationChannel()
    }

    private fun initNotificationChannel() {
    }

    private fun initLifecycleCallbacks() {
        // ProcessLifecycleOwner sends app-wide events, so ON_START and ON_STOP mark the whole app
        // becoming visible or hidden, not each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun initDagger() {
        // The module gets this Application, from which it provides the application Context and
        // Remote Config.
        component = DaggerMyDiaryApplicationComponent
                .builder()
                .myDiaryApplicationModule(MyDiaryApplicationModule(this))
                .build()
    }

    private fun initFabric() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initThreeTen() {
        AndroidThreeTen.init(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        lifecycleStatusType = LifecycleStatusType.FOREGROUND
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        lifecycleStatusType = LifecycleStatusType.BACKGROUND
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
    }
}
