// Stand-in for Google Analytics for Firebase: events are written to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * Ignores the context, unlike Analytics, which builds its instance from it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: name=" + name + ", params=" + params);
    }

    public void setUserId(String id) {
        Log.i(TAG, "Setting user ID: " + id);
    }
}
