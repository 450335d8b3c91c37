/*
 * Gives typed access to the AppPref SharedPreferences file through AndroidAnnotations helpers.
 * Each reader method returns a field bound to one key and its default value. edit returns an
 * editor whose methods name the same keys, so writes can be chained and then applied. Key strings
 * in the reader and the editor must stay identical, or a value written under one name will not be
 * read back under the other.
 */
package jp.ixbenor.mydiary.service.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * 設定値
 *
 */
public final class AppPref_
        extends SharedPreferencesHelper
{

    
    public AppPref_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
        super(context.getSharedPreferences("AppPref", 0));
    }

    public AppPrefEditor_ edit() {
        // Returns a new editor on each call; its changes take effect only once that editor is
        // applied.
        return new AppPrefEditor_(getSharedPreferences());
    }

    public StringPrefField backupAccountName() {
        // Defaults to the empty string when no account name has been saved.
        return stringField("backupAccountName", "");
    }

    public StringPrefField token() {
        return stringField("token", "");
    }

    public StringPrefField tokenSecret() {
        return stringField("tokenSecret", "");
    }

    public BooleanPrefField isBackup() {
        return booleanField("isBackup", false);
    }

    public BooleanPrefField isBackupInit() {
        return booleanField("isBackupInit", false);
    }

    public BooleanPrefField isRemindNotify() {
        // Reminders default to on, while the other boolean flags default to false.
        return booleanField("isRemindNotify", true);
    }

    public BooleanPrefField isEnablePassword() {
        return booleanField("isEnablePassword", false);
    }

    public IntPrefField oldVersion() {
        // Defaults to 0 when no earlier version has been recorded.
        return intField("oldVersion", 0);
    }

    public IntPrefField launchCountUp() {
        return intField("launchCountUp", 0);
    }

    public IntPrefField notificationTime_hour() {
        // Together with the minute default of 0, the reminder time defaults to 22:00.
        return intField("notificationTime_hour", 22);
    }

    public IntPrefField notificationTime_minute() {
        return intField("notificationTime_minute", 0);
    }

    /**
     * Each editor method returns a field typed to this editor so that calls chain, for example
     * edit().isBackup().put(true).apply().
     */
    public final static class AppPrefEditor_
            extends EditorHelper<AppPrefEditor_>
    {


        /**
         * Package-private, so instances are obtained through edit().
         */
        AppPrefEditor_(SharedPreferences preferences) {
            super(preferences);
        }

        public StringPrefEditorField<AppPrefEditor_> backupAccountName() {
            return stringField("backupAccountName");
        }

        public StringPrefEditorField<AppPrefEditor_> token() {
            return stringField("token");
        }

        public StringPrefEditorField<AppPrefEditor_> tokenSecret() {
            return stringField("tokenSecret");
        }

        public BooleanPrefEditorField<AppPrefEditor_> isBackup() {
            return booleanField("isBackup");
        }

        public BooleanPrefEditorField<AppPrefEditor_> isBackupInit() {
            return booleanField("isBackupInit");
        }

        public BooleanPrefEditorField<AppPrefEditor_> isRemindNotify() {
            return booleanField("isRemindNotify");
        }

        public BooleanPrefEditorField<AppPrefEditor_> isEnablePassword() {
            return booleanField("isEnablePassword");
        }

        public IntPrefEditorField<AppPrefEditor_> oldVersion() {
            return intField("oldVersion");
        }

        public IntPrefEditorField<AppPrefEditor_> launchCountUp() {
            return intField("launchCountUp");
        }

        public IntPrefEditorField<AppPrefEditor_> notificationTime_hour() {
            return intField("notificationTime_hour");
        }

        public IntPrefEditorField<AppPrefEditor_> notificationTime_minute() {
            return intField("notificationTime_minute");
        }

    }

}
