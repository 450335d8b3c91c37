/*
 * Exchanges a picked Google account for an app login through authUseCase and reports the outcome
 * on LiveData that the activity observes. googleLogin runs in viewModelScope and wraps the call in
 * the base class's processCall. An Error result is mapped to one of three string-resource error
 * events on errorMessage, and the method then returns early. Only a non-error result sets
 * preferencesUseCase.backupInit and then posts googleLoginComplete.
 */
package jp.ixbenor.mydiary.presentation.ui.google_signin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import kotlinx.coroutines.launch

class GoogleSignInViewModel @Inject constructor(
    context: Context,
    trackerUseCase: TrackerUseCase,
    private val authUseCase: AuthUseCase,
    private val preferencesUseCase: PreferencesUseCase
) : BaseViewModel(context, trackerUseCase) {
    /**
     * Only ever set to true; the activity finishes as soon as it sees a value.
     */
    val googleLoginComplete = MutableLiveData<Boolean>()

    fun googleLogin(account: GoogleSignInAccount) {
        viewModelScope.launch {
            processCall {
                authUseCase.googleLogin(account)
            }.let { result ->
                if (result is ResultWrapper.Error) {
                    // Picks the message by exception type. A network failure gets the socket
                    // message, an invalid user gets a titled dialog, and anything else gets the
                    // generic sign-in message.
                    if (result.e is FirebaseNetworkException) {
                        errorMessage.postValue(
                            ErrorEvent.Error(
                                ErrorEvent.Message.StringRes(stringId = R.string.dialog_socket_error_message)
                            )
                        )
                    } else if (result.e is FirebaseAuthInvalidUserException) {
                        errorMessage.postValue(
                            ErrorEvent.Error(
                                ErrorEvent.Message.StringRes(
                                    titleRes = R.string.dialog_auth_invalid_user_error_title,
                                    stringId = R.string.dialog_auth_invalid_user_error_message
                                )
                            )
                        )
                    } else {
                        errorMessage.postValue(
                            ErrorEvent.Error(
                                ErrorEvent.Message.StringRes(stringId = R.string.dialog_google_signin_error_message)
                            )
                        )
                    }
                    // Leaves the coroutine so a failed login never sets backupInit or signals
                    // completion.
                    return@launch
                }
            }

            // Written before the completion signal, so the flag is already stored when the
            // activity closes.
            preferencesUseCase.backupInit = true

            googleLoginComplete.postValue(true)
        }
    }
}
