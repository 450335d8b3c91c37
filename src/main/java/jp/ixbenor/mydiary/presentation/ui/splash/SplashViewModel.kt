/*
 * Exposes the login type and password-lock state from the use cases to SplashActivity and signals
 * navigation to the calendar through moveCalendar.
 */
package jp.ixbenor.mydiary.presentation.ui.splash

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(val context: Context, trackerUseCase: TrackerUseCase, private val authUseCase: AuthUseCase, private val preferencesUseCase: PreferencesUseCase) : BaseViewModel(context, trackerUseCase) {

    /**
     * Every shown post sets true; the activity navigates on any delivered value.
     */
    val moveCalendar = MutableLiveData<Boolean>()

    fun getPasswordLockInfo(): Pair<String, String> {
        return preferencesUseCase.getPasswordLockInfo()
    }

    fun checkPassLockStatus(): Boolean {
        return preferencesUseCase.passwordLockStatus
    }

    fun getLoginType(): LoginType = authUseCase.getLoginType()

    fun moveToCalendar() {
        viewModelScope.launch{
            // The delay runs in viewModelScope, so if the view model is cleared within 500 ms the
            // coroutine is cancelled and nothing is posted.
            delay(500)
            moveCalendar.postValue(true)
        }
    }
}
