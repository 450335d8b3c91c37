/*
 * Stores each app setting in Android SharedPreferences, opening the named preference file on every
 * call rather than keeping it. Because of this, each method stands alone and the methods may be
 * called in any order. Values are spread over four files: PREFERENCE_NAME, PREF_SYNC_TIME_ZONE,
 * PREF_SYNC, and "diary", a name that PREF_PASSWORD_LOCK and PREF_FONT_SIZE both use and so share.
 * Writes go through apply(), which updates the in-memory copy at once and saves to disk in the
 * background. Getters fall back to fixed defaults when a key is absent, so after a clear call the
 * next get returns that default.
 */
package jp.ixbenor.mydiary.infra.repository.preferences

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import jp.ixbenor.mydiary.utils.Logger

/**
 * SharedPreferencesの、値のクリア・保存・取得を行う
 *
 * @param context SharedPreferencesのインスタンス生成に使用
 */
class PreferencesRepositoryImpl @Inject constructor (
    private val context: Context
): PreferencesRepository {

    /**
     * Clears every setting except the first-start flag and the diary auto-save flag, which keep
     * their values. The others read back as their defaults afterwards, for example a notify time
     * of 22 to 0 and a font size of 2.
     */
    override fun logout() {
        clearBackupInit()
        clearSyncFirstRun()
        clearPasswordLockStatus()
        clearPasswordLockInfo()
        clearNotifyStatus()
        clearNotifyTime()
        clearFontSize()
        clearSyncProgress()
        clearSyncTime()
    }

    /**
     * Read-and-mark: it returns true only while the key is absent, because it writes false right
     * after reading. A second call therefore returns false, and logout does not remove this key.
     */
    override fun getFirstAppStart(): Boolean {
        val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val isFirstAppStart: Boolean =
            preferences.getBoolean(PREF_IS_FIRST_APP_START, true)
        Logger.d("### isFirstAppStart:[$isFirstAppStart] ###")
        // The flag is written after it is read, so the value returned is the state before this
        // call.
        preferences.edit().putBoolean(PREF_IS_FIRST_APP_START, false).apply()
        return isFirstAppStart
    }

    override fun clearBackupInit() {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().remove(PREF_IS_BACKUP_INIT).apply()
    }

    override fun setBackupInit(isBackupInit: Boolean) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(PREF_IS_BACKUP_INIT, isBackupInit).apply()
    }

    /**
     * Returns false until setBackupInit(true) has been stored.
     */
    override fun getBackupInit(): Boolean {
        val isBackupInit: Boolean = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_IS_BACKUP_INIT, false)
        Logger.d("### isBackupInit:[$isBackupInit] ###")
        return isBackupInit
    }

    /**
     * Uses the PREF_SYNC_TIME_ZONE file, not PREFERENCE_NAME; the same file holds the sync time.
     */
    override fun clearSyncFirstRun() {
        context.getSharedPreferences(PREF_SYNC_TIME_ZONE, Context.MODE_PRIVATE)
            .edit().remove(PREF_SYNC_IS_RUN).apply()
    }

    override fun setSyncFirstRun(isFirstRun: Boolean) {
        context.getSharedPreferences(PREF_SYNC_TIME_ZONE, Context.MODE_PRIVATE)
            .edit().putBoolean(PREF_SYNC_IS_RUN, isFirstRun).apply()
    }

    /**
     * Returns false when nothing has been stored.
     */
    override fun getSyncFirstRun(): Boolean {
        val isSyncFirstRun: Boolean =
            context.getSharedPreferences(PREF_SYNC_TIME_ZONE, Context.MODE_PRIVATE)
                .getBoolean(PREF_SYNC_IS_RUN, false)
        Logger.d("### isSyncFirstRun:[$isSyncFirstRun] ###")
        return isSyncFirstRun
    }

    override fun clearPasswordLockStatus() {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().remove(PREF_PASSWORD_LOCK_STATUS).apply()
    }

    override fun setPasswordLockStatus(isPasswordLockStatus: Boolean) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(PREF_PASSWORD_LOCK_STATUS, isPasswordLockStatus).apply()
    }

    /**
     * Returns false when nothing has been stored, so the lock counts as off until it is set.
     */
    override fun getPasswordLockStatus(): Boolean {
        val isPasswordLockStatus: Boolean = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_PASSWORD_LOCK_STATUS, false)
        Logger.d("### isPasswordLockStatus:[$isPasswordLockStatus] ###")
        return isPasswordLockStatus
    }

    /**
     * Both keys are removed in one edit, so they are cleared together.
     */
    override fun clearPasswordLockInfo() {
        context.getSharedPreferences(PREF_PASSWORD_LOCK, Context.MODE_PRIVATE).edit()
            .remove(PREF_PASSWORD_LOCK_PW)
            .remove(PREF_PASSWORD_LOCK_HINT)
            .apply()
    }

    /**
     * Absent values come back as empty strings, and the ?: guard also turns a null from getString
     * into one.
     */
    override fun getPasswordLockInfo(): Pair<String, String> {
        val preferences: SharedPreferences =
            context.getSharedPreferences(PREF_PASSWORD_LOCK, Context.MODE_PRIVATE)
        val password: String = preferences.getString(PREF_PASSWORD_LOCK_PW, "") ?: ""
        val hint: String = preferences.getString(PREF_PASSWORD_LOCK_HINT, "") ?: ""
        return password to hint
    }

    /**
     * The password and hint are written together in one edit and stored as given.
     */
    override fun setPasswordLockInfo(password: String, hint: String) {
        context.getSharedPreferences(PREF_PASSWORD_LOCK, Context.MODE_PRIVATE).edit()
            .putString(PREF_PASSWORD_LOCK_PW, password)
            .putString(PREF_PASSWORD_LOCK_HINT, hint)
            .apply()
    }

    override fun clearNotifyStatus() {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .remove(PREF_NOTIFY_STATUS)
            .apply()
    }

    override fun setNotifyStatus(isNotifyStatus: Boolean) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(PREF_NOTIFY_STATUS, isNotifyStatus).apply()
    }

    /**
     * Defaults to true, so reminders count as enabled until they are set otherwise.
     */
    override fun getNotifyStatus(): Boolean {
        val isNotifyStatus: Boolean =
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getBoolean(PREF_NOTIFY_STATUS, true)

        Logger.d("### isNotifyStatus:[$isNotifyStatus] ###")
        return isNotifyStatus
    }

    override fun clearNotifyTime() {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .remove(PREF_NOTIFY_TIME_HOUR)
            .remove(PREF_NOTIFY_TIME_MINUTE)
            .apply()
    }

    /**
     * With nothing stored, the result is 22 to 0; hour and minute are read separately, each with
     * its own default.
     */
    override fun getNotifyTime(): Pair<Int, Int> {
        val pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val hour: Int = pref.getInt(PREF_NOTIFY_TIME_HOUR, 22)
        val minute: Int = pref.getInt(PREF_NOTIFY_TIME_MINUTE, 0)

        return hour to minute
    }

    /**
     * Both values are stored as given in one edit; this method does not check the hour or minute
     * range.
     */
    override fun setNotifyTime(newHour: Int, newMinute: Int) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .putInt(PREF_NOTIFY_TIME_HOUR, newHour)
            .putInt(PREF_NOTIFY_TIME_MINUTE, newMinute)
            .apply()
    }

    /**
     * Removes only the font_size key from the shared "diary" file, so the password and hint stored
     * there stay untouched.
     */
    override fun clearFontSize() {
        context.getSharedPreferences(PREF_FONT_SIZE, Context.MODE_PRIVATE).edit()
            .remove(FONT_SIZE)
            .apply()
    }

    override fun setFontSize(size: Int) {
        context.getSharedPreferences(PREF_FONT_SIZE, Context.MODE_PRIVATE).edit()
            .putInt(FONT_SIZE, size)
            .apply()
    }

    /**
     * Returns 2 when no size has been stored.
     */
    override fun getFontSize(): Int {
        return context.getSharedPreferences(PREF_FONT_SIZE, Context.MODE_PRIVATE)
            .getInt(FONT_SIZE, 2)
    }

    override fun clearSyncProgress() {
        context.getSharedPreferences(PREF_SYNC, Context.MODE_PRIVATE).edit()
            .remove(PREF_SYNC_PROGRESS_NOW)
            .remove(PREF_SYNC_PROGRESS_MAX)
            .apply()
    }

    /**
     * With nothing stored, the result is 0 to 100.
     */
    override fun getSyncProgress(): Pair<Int, Int> {
        val pref: SharedPreferences =
            context.getSharedPreferences(PREF_SYNC, Context.MODE_PRIVATE)
        val now: Int = pref.getInt(PREF_SYNC_PROGRESS_NOW, 0)
        val max: Int = pref.getInt(PREF_SYNC_PROGRESS_MAX, 100)
        return now to max
    }

    override fun setSyncProgress(nowProgress: Int, maxProgress: Int) {
        // The current value is capped at maxProgress. For example, (350, 300) is stored as 300
        // and 300, while (150, 300) is stored as it is. Values at or below maxProgress, negatives
        // included, pass through unchanged.
        val now: Int = if (nowProgress > maxProgress) maxProgress
        else nowProgress
        // The current and maximum values go in one edit, so the in-memory copy never holds one
        // updated without the other.
        context.getSharedPreferences(PREF_SYNC, Context.MODE_PRIVATE).edit()
            .putInt(PREF_SYNC_PROGRESS_NOW, now)
            .putInt(PREF_SYNC_PROGRESS_MAX, maxProgress)
            .apply()
    }

    /**
     * Shares the PREF_SYNC_TIME_ZONE file with the sync first-run flag; after this, getSyncTime
     * returns 0L.
     */
    override fun clearSyncTime() {
        context.getSharedPreferences(PREF_SYNC_TIME_ZONE, Context.MODE_PRIVATE).edit()
            .remove(SYNC_DATE_KEY)
            .apply()
    }

    override fun setSyncTime(syncTime: Long) {
        context.getSharedPreferences(PREF_SYNC_TIME_ZONE, Context.MODE_PRIVATE).edit()
            .putLong(SYNC_DATE_KEY, syncTime)
            .apply()
    }

    /**
     * Returns 0L when no time has been stored.
     */
    override fun getSyncTime(): Long {
        return context.getSharedPreferences(PREF_SYNC_TIME_ZONE, Context.MODE_PRIVATE)
            .getLong(SYNC_DATE_KEY, 0L)
    }

    override fun setDiaryAutoSaveStatus(isAutoSave: Boolean) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(PREF_IS_DIARY_AUTO_SAVE, isAutoSave).apply()
    }

    /**
     * Defaults to true; this flag has no clear method, and logout leaves it as set.
     */
    override fun getDiaryAutoSaveStatus(): Boolean {
        val isDiaryAutoSave: Boolean =
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getBoolean(PREF_IS_DIARY_AUTO_SAVE, true)
        Logger.d("### isDiaryAutoSave:[$isDiaryAutoSave] ###")
        return isDiaryAutoSave
    }

    /**
     * These are the key names and file names; changing any of these strings leaves values saved
     * earlier unreachable under the new name.
     */
    companion object {
        private const val PREFERENCE_NAME: String = "pref_my_nikki"
        /**
         * 初回起動のみBackup.json復元画面を表示させる用
         */
        private const val PREF_IS_FIRST_APP_START: String = "isFirstAppStart"
        /**
         * APP初期起動時にBackupを済ませたかどうか
         */
        private const val PREF_IS_BACKUP_INIT: String = "isBackupInit"
        /**
         * 同期ロック時間
         */
        private const val PREF_SYNC_TIME_ZONE: String = "timeZone"
        /**
         * 同期ロック時間初期化フラグ
         */
        private const val PREF_SYNC_IS_RUN: String = "is_run"
        /**
         * 日記のパスワードロック有効状態
         */
        private const val PREF_PASSWORD_LOCK_STATUS: String = "isEnablePassword"
        /**
         * パスワードロックに必要な情報が入っている
         */
        private const val PREF_PASSWORD_LOCK: String = "diary"
        /**
         * パスワードロックのパスワード
         */
        private const val PREF_PASSWORD_LOCK_PW: String = "pass"
        /**
         * パスワードロックのヒント
         */
        private const val PREF_PASSWORD_LOCK_HINT: String = "hint"
        /**
         * リマインダー通知の有効状態
         */
        private const val PREF_NOTIFY_STATUS: String = "isRemindNotify"
        /**
         * リマインダー通知の時間（時）
         */
        private const val PREF_NOTIFY_TIME_HOUR: String = "notificationTime_hour"
        /**
         * リマインダー通知の時間（分）
         */
        private const val PREF_NOTIFY_TIME_MINUTE: String = "notificationTime_minute"
        /**
         * 画面フォントサイズ
         */
        private const val PREF_FONT_SIZE: String = "diary"
        /**
         * 画面フォントサイズキー
         */
        private const val FONT_SIZE: String = "font_size"
        /**
         * 同期 各日付同期進行率
         */
        private const val PREF_SYNC: String = "sync_preference_name"
        /**
         * 同期 進捗の現在データ数
         */
        private const val PREF_SYNC_PROGRESS_NOW: String = "progress"
        /**
         * 同期 進捗の全体データ数
         */
        private const val PREF_SYNC_PROGRESS_MAX: String = "progress_max"
        /**
         * 同期時間Key
         */
        private const val SYNC_DATE_KEY: String = "sync_date_key"
        /**
         * 日記自動保存の有効状態
         */
        private const val PREF_IS_DIARY_AUTO_SAVE: String = "isAutoSave"
    }
}
