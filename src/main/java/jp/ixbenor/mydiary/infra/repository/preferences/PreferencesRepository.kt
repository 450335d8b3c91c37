/*
 * Declares the app's stored settings as get, set and clear operations for each value, plus logout
 * to clear many at once. Values that belong together, such as the notify hour and minute or the
 * current and maximum sync progress, travel as one Pair.
 */
package jp.ixbenor.mydiary.infra.repository.preferences

interface PreferencesRepository {

    fun logout()

    /**
     * This flag has no setter or clear; in the shown implementation, reading it also marks the
     * first start as done.
     */
    fun getFirstAppStart(): Boolean

    fun clearBackupInit()

    fun setBackupInit(isBackupInit: Boolean)

    fun getBackupInit(): Boolean

    fun clearSyncFirstRun()

    fun setSyncFirstRun(isFirstRun: Boolean)

    fun getSyncFirstRun(): Boolean

    fun clearPasswordLockStatus()

    fun setPasswordLockStatus(isPasswordLockStatus: Boolean)

    fun getPasswordLockStatus(): Boolean

    fun clearPasswordLockInfo()

    fun setPasswordLockInfo(password: String, hint: String)

    fun getPasswordLockInfo(): Pair<String, String>

    fun clearNotifyStatus()

    fun setNotifyStatus(isNotifyStatus: Boolean)

    fun getNotifyStatus(): Boolean

    fun clearNotifyTime()

    fun getNotifyTime(): Pair<Int, Int>

    fun setNotifyTime(newHour: Int, newMinute: Int)

    fun clearFontSize()

    fun setFontSize(size: Int)

    fun getFontSize(): Int

    fun clearSyncProgress()

    fun getSyncProgress(): Pair<Int, Int>

    fun setSyncProgress(nowProgress: Int, maxProgress: Int)

    fun clearSyncTime()

    fun setSyncTime(syncTime: Long)

    fun getSyncTime(): Long

    fun setDiaryAutoSaveStatus(isAutoSave: Boolean)

    fun getDiaryAutoSaveStatus(): Boolean

}
