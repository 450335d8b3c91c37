/*
 * Sends debug messages to Android's Log.d under the given tag.
 */
package jp.ixbenor.mydiary.util;

import android.util.Log;

/**
 * Debug log.
 */
public class LOG {

    private LOG() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
