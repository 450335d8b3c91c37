/*
 * Defines the settings contract the UI uses for the lock, notification, font, sync and auto-save
 * preferences, plus logout.
 */
package jp.ixbenor.mydiary.domain.usecase.preferences

/**
 * 設定値を操作するためのビジネスロジックを担う役割
 */
interface PreferencesUseCase {
    /**
     * Read-only here, so this contract offers no way to clear the first-start flag.
     */
    val firstAppStart: Boolean
    /**
     * Returns nothing, so callers cannot tell from this call what was cleared.
     */
    fun logout()

    /**
     * バックアップが初期化されているか
     */
    var backupInit: Boolean

    /**
     * アプリ利用時にパスワードロックするかどうか
     */
    var passwordLockStatus: Boolean

    /**
     * パスワードロックのパスワードとヒントの取得
     */
    fun getPasswordLockInfo(): Pair<String, String>

    /**
     * パスワードロックのパスワードとヒントを設定する
     */
    fun setPasswordLockInfo(password: String, hint: String)

    /**
     * 通知設定
     */
    var notifyStatus: Boolean

    /**
     * 通知時間を取得
     */
    fun getNotifyTime(): Pair<Int, Int>

    /**
     * 通知時間を保存
     */
    fun setNotifyTime(newHour: Int, newMinute: Int)

    var fontSize: Int

    /**
     * 同期率を取得
     */
    fun getSyncProgress(): Pair<Int, Int>

    /**
     * Stores the current and maximum progress as separate values, which getSyncProgress returns as
     * a pair.
     */
    fun setSyncProgress(nowProgress: Int, maxProgress: Int)

    /**
     * 同期時間
     */
    var syncTime: Long

    /**
     * 日記の自動保存を設定
     */
    var diaryAutoSaveStatus: Boolean
}
