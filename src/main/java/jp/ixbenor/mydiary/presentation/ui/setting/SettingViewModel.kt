/*
 * Backs the settings screen by forwarding reads and writes of stored preferences (password lock,
 * notifications, font size, auto-save, sync progress) to PreferencesUseCase, and account queries
 * and changes to AuthUseCase. Logout clears account state in a fixed order: it signs out, wipes
 * preferences, cancels tagged background work, empties both local databases, then sends a "LOGOUT"
 * broadcast. Sync and the email update run in viewModelScope through the base class's processCall.
 * The email update reports its outcome through the loading and errorMessage LiveData or an
 * "UPDATE_MAILADDRESS" broadcast.
 */
package jp.ixbenor.mydiary.presentation.ui.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.service.database.DiaryModel
import kotlinx.coroutines.launch

/**
 * The same Context is handed to BaseViewModel and kept public here for WorkManager, the database
 * models and the broadcasts.
 */
class SettingViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase,
    private val authUseCase: AuthUseCase,
    private val preferencesUseCase: PreferencesUseCase,
    private val syncUseCase: SyncUseCase
) : BaseViewModel(context, trackerUseCase) {

    fun logout() {
        // ログアウト
        authUseCase.logout()

        // 保存データ削除
        preferencesUseCase.logout()

        // バックグランドタスクを全削除
        WorkManager.getInstance(context).cancelAllWorkByTag("image_worker")
        // Only work enqueued under these two tags is cancelled, and this happens before the
        // databases are cleared so queued jobs are stopped first.
        WorkManager.getInstance(context).cancelAllWorkByTag("diary_worker")

        // ローカルDBのデータを削除
        DiaryModel(context, "diaryDB").deleteAllEntity()
        // Each DiaryModel is opened by database name, so "diaryDB" and "syncDB" are emptied as two
        // separate stores.
        DiaryModel(context, "syncDB").deleteAllEntity()

        // ログアウトを通知
        val intent = Intent()
        intent.action = "LOGOUT"
        // The intent carries only the "LOGOUT" action, with no extras and no target package, so
        // any registered receiver for that action hears it.
        context.sendBroadcast(intent)
    }

    fun getLoginType(): LoginType {
        return authUseCase.getLoginType()
    }

    fun getUserInfo(): FirebaseUser? {
        return authUseCase.getUserInfo()
    }

    fun syncDiaryInfo() {
        viewModelScope.launch {
            // The sync starts from 0L, and the value processCall returns is ignored, so any error
            // shows up only through processCall's own handling.
            processCall { syncUseCase.fetchLocalSyncData(0L) }
        }
    }

    fun getPasswordLockStatus(): Boolean {
        return preferencesUseCase.passwordLockStatus
    }

    fun setPasswordLockStatus(isPasswordLockStatus: Boolean) {
        preferencesUseCase.passwordLockStatus = isPasswordLockStatus
    }

    fun getPasswordLockInfo(): Pair<String, String> {
        return preferencesUseCase.getPasswordLockInfo()
    }

    fun setPasswordLockInfo(password: String, hint: String) {
        preferencesUseCase.setPasswordLockInfo(password, hint)
    }

    fun getNotifyStatus(): Boolean {
        return preferencesUseCase.notifyStatus
    }

    fun setNotifyStatus(isNotifyStatus: Boolean) {
        preferencesUseCase.notifyStatus = isNotifyStatus
    }

    fun getNotifyTime(): Pair<Int, Int> {
        return preferencesUseCase.getNotifyTime()
    }

    fun setNotifyTime(newHour: Int, newMinute: Int) {
        preferencesUseCase.setNotifyTime(newHour, newMinute)
    }

    fun getFontSize(): Int {
        return preferencesUseCase.fontSize
    }

    fun setFontSize(size: Int) {
        preferencesUseCase.fontSize = size
    }

    fun getSyncProgress(): Pair<Int, Int> {
        return preferencesUseCase.getSyncProgress()
    }

    fun getDiaryAutoSaveStatus(): Boolean {
        return preferencesUseCase.diaryAutoSaveStatus
    }

    /**
     * 日記自動保存機能フラグ設定
     * @param isAutoSave 自動保存フラグ
     */
    fun setDiaryAutoSaveStatus(isAutoSave: Boolean) {
        preferencesUseCase.diaryAutoSaveStatus = isAutoSave
    }

    /* メールアドレス更新 */
    fun updateEmail(newMailAddress: String, oldMailAddress: String, password: String) {
        viewModelScope.launch {
            // Every result that is not ResultWrapper.Success, whatever its kind, falls into the
            // branch that shows the update error message.
            when(processCall { authUseCase.updateEmail(newMailAddress, oldMailAddress, password) }) {
                is ResultWrapper.Success -> {
                    // Only the success branch explicitly turns loading off here before the
                    // broadcast goes out.
                    loading.postValue(false)

                    // メールアドレス変更をBroadcastで通知
                    val intent = Intent()
                    intent.action = "UPDATE_MAILADDRESS"
                    context.sendBroadcast(intent)
                }
                else -> {
                    // エラーメッセージ表示
                    errorMessage.postValue(
                        ErrorEvent.Error(ErrorEvent.Message.StringRes(null, R.string.mailaddress_update_error_message))
                    )
                }
            }
        }
    }
}
