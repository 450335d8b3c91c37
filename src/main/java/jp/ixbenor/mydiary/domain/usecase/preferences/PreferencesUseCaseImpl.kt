/*
 * Backs every PreferencesUseCase member with the matching PreferencesRepository getter or setter,
 * so each property read or write goes to the repository and nothing is cached here. Because of
 * that, two reads of the same property can differ if the repository changes in between.
 */
package jp.ixbenor.mydiary.domain.usecase.preferences

import javax.inject.Inject

import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepository

class PreferencesUseCaseImpl @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : PreferencesUseCase {
    override val firstAppStart: Boolean
        get() = preferencesRepository.getFirstAppStart()

    /**
     * The repository alone decides what logout removes, because this class keeps no state to
     * reset.
     */
    override fun logout() {
        preferencesRepository.logout()
    }

    override var backupInit: Boolean
        get() = preferencesRepository.getBackupInit()
        set(isBackupInit) = preferencesRepository.setBackupInit(isBackupInit)

    override var passwordLockStatus: Boolean
        get() = preferencesRepository.getPasswordLockStatus()
        set(isPasswordLockStatus) =
            preferencesRepository.setPasswordLockStatus(isPasswordLockStatus)

    /**
     * The Pair comes straight from the repository, so its element order is whatever the repository
     * returns.
     */
    override fun getPasswordLockInfo(): Pair<String, String> =
        preferencesRepository.getPasswordLockInfo()

    override fun setPasswordLockInfo(password: String, hint: String) =
        preferencesRepository.setPasswordLockInfo(password, hint)

    override var notifyStatus: Boolean
        get() = preferencesRepository.getNotifyStatus()
        set(isNotifyStatus) = preferencesRepository.setNotifyStatus(isNotifyStatus)

    /**
     * setNotifyTime takes the hour and then the minute, and no range check is done here, so values
     * such as 25 or -1 reach the repository as given.
     */
    override fun getNotifyTime(): Pair<Int, Int> = preferencesRepository.getNotifyTime()

    override fun setNotifyTime(newHour: Int, newMinute: Int) =
        preferencesRepository.setNotifyTime(newHour, newMinute)

    override var fontSize: Int
        get() = preferencesRepository.getFontSize()
        set(size) = preferencesRepository.setFontSize(size)

    override fun getSyncProgress(): Pair<Int, Int> =
        preferencesRepository.getSyncProgress()

    override fun setSyncProgress(nowProgress: Int, maxProgress: Int) =
        preferencesRepository.setSyncProgress(nowProgress, maxProgress)

    /**
     * SyncUseCaseImpl writes this same setting through setSyncTime, so a value set here decides
     * whether its daily check fires.
     */
    override var syncTime: Long
        get() = preferencesRepository.getSyncTime()
        set(value) {
            preferencesRepository.setSyncTime(value)
        }

    override var diaryAutoSaveStatus: Boolean
        get() = preferencesRepository.getDiaryAutoSaveStatus()
        set(isAutoSave) = preferencesRepository.setDiaryAutoSaveStatus(isAutoSave)
}
