/*
 * Application subclass that does one-time startup work and offers app-wide helpers for logging
 * Firebase Analytics events. onCreate stores the instance in a static field, registers a content
 * observer for diary changes, saves the device time zone once, builds the Dagger component and
 * initializes ThreeTen time-zone data. getInstance and getAppComponent then hand that shared state
 * to other code. Each send method builds a Bundle of parameters, resolving string resource ids
 * through getString, and logs it under one of three event names.
 */
package jp.ixbenor.mydiary.architecture;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.threetenabp.AndroidThreeTen;

import java.util.TimeZone;

import jp.ixbenor.mydiary.DaggerMyDiaryApplicationComponent;
import jp.ixbenor.mydiary.MyDiaryApplicationComponent;
import jp.ixbenor.mydiary.MyDiaryApplicationModule;
import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.service.database.DiaryContentObserver;
import jp.ixbenor.mydiary.util.SharedPreferenceUtil;

public class MyDiaryApplication extends MultiDexApplication {
    /**
     * Set in onCreate and read through getInstance.
     */
    private static MyDiaryApplication mInstance;

    // analytics用
    public static final int TRACKER_XML = R.xml.app_tracker;
    /**
     * Assigned in onCreate, so the send methods work only after the application has been created.
     */
    private FirebaseAnalytics firebaseAnalytics;

    // dagger用
    private MyDiaryApplicationComponent component;

    public static MyDiaryApplication getInstance() {
        if (mInstance == null)
            mInstance = new MyDiaryApplication();
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Stored first, so getInstance returns this object for the rest of startup and afterwards.
        mInstance = this;
        super.onCreate();

        // Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // DB Observer. DBの変更を検知する
        DiaryContentObserver diaryContentObserver = new DiaryContentObserver(null);
        Uri rxContentUri = DiaryContentObserver.createUri();
        // Passing true makes changes to any URI below rxContentUri notify the observer as well.
        this.getContentResolver().registerContentObserver(rxContentUri, true, diaryContentObserver);

        setDefaultTimeZone(this);

        // Dagger
        initDagger();

        initThreeTen();
    }

    /**
     * Null until initDagger has run in onCreate.
     */
    public MyDiaryApplicationComponent getAppComponent() {
        return this.component;
    }

    private void initDagger() {
        component = DaggerMyDiaryApplicationComponent.builder()
                .myDiaryApplicationModule(new MyDiaryApplicationModule(this))
                .build();
    }

    private void initThreeTen() {
        // ThreeTenABP needs this call to load its time-zone rules before its zone-aware date-time
        // classes are used.
        AndroidThreeTen.init(this);
    }

    private void setDefaultTimeZone(Context context) {
        // ユーザが利用しているデフォルトのタイムゾーンを記録する
        TimeZone defaultTimeZone = TimeZone.getDefault();
        SharedPreferenceUtil sharedPreferenceUtil =
                new SharedPreferenceUtil(context, "timeZone");
        // Written only when the key is absent, so the zone seen on first launch stays recorded
        // even if the device zone later changes.
        if (!sharedPreferenceUtil.contains("default_time_zone")) {
            sharedPreferenceUtil.putString("default_time_zone", defaultTimeZone.getID());
        }
    }

    public void sendScreenAnalytics(Activity activity, int actionId) {
        /**
         * Sending Page View Screens
         */
        Bundle params = new Bundle();
        // actionId is sent as the screen name, and getString throws Resources.NotFoundException if
        // it is not a string resource.
        params.putString("screen_name", getString(actionId));
        firebaseAnalytics.logEvent("screen_analytics", params);
    }


    /**
     * All sendEventAnalytics overloads log under "event_parameter"; this one adds a screen name,
     * while the others add a long value or take plain strings instead of resource ids.
     */
    public void sendEventAnalytics(int screenStringResId, int categoryStringResId, int actionStringResId, int labelStringResId) {
        Bundle params = new Bundle();
        params.putString("screen_name", getString(screenStringResId));
        params.putString("category", getString(categoryStringResId));
        params.putString("action", getString(actionStringResId));
        params.putString("label", getString(labelStringResId));

        firebaseAnalytics.logEvent("event_parameter", params);
    }


    public void sendEventAnalytics(int categoryStringResId, int actionStringResId, int labelStringResId, long value) {
        Bundle params = new Bundle();
        params.putString("category", getString(categoryStringResId));
        params.putString("action", getString(actionStringResId));
        params.putString("label", getString(labelStringResId));
        params.putLong("value", value);


        firebaseAnalytics.logEvent("event_parameter", params);
    }

    public void sendEventAnalytics(int categoryStringResId, int actionStringResId, int labelStringResId) {
        Bundle params = new Bundle();
        params.putString("category", getString(categoryStringResId));
        params.putString("action", getString(actionStringResId));
        params.putString("label", getString(labelStringResId));

        firebaseAnalytics.logEvent("event_parameter", params);

    }

    /**
     * The strings are stored as given, with no resource lookup.
     */
    public void sendEventAnalytics(String categoryString, String actionString, String labelString) {
        Bundle params = new Bundle();
        params.putString("category", categoryString);
        params.putString("action", actionString);
        params.putString("label", labelString);

        firebaseAnalytics.logEvent("event_parameter", params);
    }


    public void sendEventAnalytics(String categoryString, String actionString, String labelString, long value) {
        Bundle params = new Bundle();
        params.putString("category", categoryString);
        params.putString("action", actionString);
        params.putString("label", labelString);
        params.putLong("value", value);


        firebaseAnalytics.logEvent("event_parameter", params);
    }

    /**
     * Logged under its own event name, "custom_label"; the label is passed as free text while the
     * other three values come from resources.
     */
    public void sendCustomLabelAnalytics(int screenStringResId, int categoryStringResId, int actionStringResId, String labelString) {
        Bundle params = new Bundle();
        params.putString("screen_name", getString(screenStringResId));
        params.putString("category", getString(categoryStringResId));
        params.putString("action", getString(actionStringResId));
        params.putString("label", labelString);

        firebaseAnalytics.logEvent("custom_label", params);
    }
}
