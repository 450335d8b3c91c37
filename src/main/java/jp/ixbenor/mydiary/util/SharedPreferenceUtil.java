/*
 * Wraps one private SharedPreferences file, chosen by name at construction, with typed get and put
 * calls. One editor is created up front and reused. Every write commits synchronously right away,
 * and every read returns the caller's default for a missing key.
 */
package jp.ixbenor.mydiary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private SharedPreferences preferences;
    /**
     * Shared by all writes. Each method commits its own change, so no pending edits are left
     * between calls.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferenceUtil(Context context, String preference_name) {
        preferences = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defaultString) {
        return preferences.getString(key, defaultString);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultInt) {
        return preferences.getInt(key, defaultInt);
    }

    /**
     * The Long is unboxed for the editor, so a null value throws NullPointerException.
     */
    public void putLong(String key, Long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public Long getLong(String key, Long defaultLong) {
        return preferences.getLong(key, defaultLong);
    }

    /**
     * Removes every key in this file only; other preference files are left alone.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
