/*
 * Runs the start, sign-in and sign-up screens. Click handlers post true to LiveData events that
 * the UI observes to navigate. Email sign-up, email sign-in and password reset run in
 * viewModelScope through processCall from BaseViewModel, and each ResultWrapper outcome becomes
 * either a navigation event or an errorMessage event. Both sign-in and sign-up first run validate,
 * which posts at most one error. Both also share the isLock flag, so a second submission of either
 * is ignored while one is running, and loading brackets each auth request.
 */
package jp.ixbenor.mydiary.presentation.ui.start

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.utils.Logger
import kotlinx.coroutines.launch

/**
 * Context and trackerUseCase go to BaseViewModel, which supplies processCall, loading and
 * errorMessage used below.
 */
class StartViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase,
    private val authUseCase: AuthUseCase,
    private val preferencesUseCase: PreferencesUseCase
) : BaseViewModel(context, trackerUseCase) {

    // region クライアントLiveData
    // カレンダー画面への遷移
    val moveToCalendar = MutableLiveData<Boolean>()
    // Googleログインへの遷移
    val googleSignIn = MutableLiveData<Boolean>()
    // メールログイン選択画面への遷移
    val moveToSignTop = MutableLiveData<Boolean>()
    // メールアドレス新規登録画面への遷移
    val moveToSignUp = MutableLiveData<Boolean>()
    // メールアドレスログイン画面への遷移
    val moveToSignIn = MutableLiveData<Boolean>()
    // キーボードの表示
    val signUpKeyBord = MutableLiveData<Boolean>()
    /**
     * Like signUpKeyBord, this is posted before the coroutine's lock check, so the keyboard closes
     * even when the tap is ignored.
     */
    val signInKeyBord = MutableLiveData<Boolean>()
    // パスワードを忘れた場合画面への遷移
    val passwordForgot = MutableLiveData<Boolean>()
    // パスワードリセット完了
    val passwordResetComplete = MutableLiveData<Boolean>()
    // endregion

    var isLock = false

    // 最初のアプリ起動か
    val firstAppStart: Boolean
        get() = preferencesUseCase.firstAppStart

    // region クリックイベント
    // Googleログインへの遷移
    fun onGoogleSignInClick() {
        // postValue hands the value to the main thread; several posts before it runs deliver only
        // the last one.
        googleSignIn.postValue(true)
    }

    // メールログイン選択画面への遷移
    fun onMailSignInClick() {
        moveToSignTop.postValue(true)
    }

    // メールアドレス新規登録画面への遷移
    fun onSignUpClick() {
        moveToSignUp.postValue(true)
    }

    // メールアドレスログイン画面への遷移
    fun onSignInClick() {
        moveToSignIn.postValue(true)
    }

    // パスワードを忘れた場合への遷移
    fun onPasswordForgotClick() {
        passwordForgot.postValue(true)
    }

    // パスワードをリセットする
    fun sendResetPasswordEmail(email: String) {
        // There is no lock or loading indicator here, so repeated taps each send a reset request.
        viewModelScope.launch {
            // Firebaseにパスワードリセットメールの送信リクエストを送信
            val result = processCall { authUseCase.sendResetPasswordEmail(email) }
            // Any non-Success result, whatever its cause, maps to the single reset error message.
            if (result is ResultWrapper.Success) {
                passwordResetComplete.postValue(true)
            } else {
                errorMessage.postValue(
                    ErrorEvent.Error(ErrorEvent.Message.StringRes(stringId = R.string.mail_reset_error_message))
                )
            }
        }
    }

    // 新規登録
    // region
    fun onSignUpDoneClick(email: String, password: String, passwordConfirm: String) {
        // キーボードを閉じる
        signUpKeyBord.postValue(true)

        // viewModelScope runs on the main dispatcher, so the isLock check and set happen on one
        // thread with no suspension between them.
        viewModelScope.launch {
            // サインアップボタンロック
            if (isLock) return@launch
            // isLock is shared with onSignInDoneClick, so while either request is in flight the
            // other button is ignored too.
            isLock = true

            // バリデーションチェック (全てOKの場合、そのまま処理進行)
            if (!validate(email, password, passwordConfirm, true)) {
                // The lock must be released on validation failure, otherwise every later tap would
                // stop at the lock check.
                isLock = false
                return@launch
            }

            // ローディング開始
            loading.postValue(true)

            // Firebaseにサインアップリクエストを送信
            val result = processCall { authUseCase.signUp(email, password) }

            // Success sends a verification mail, while Error separates an already registered
            // address from all other failures.
            when (result) {
                is ResultWrapper.Success -> {
                    // メール確認
                    authUseCase.getUserInfo()?.sendEmailVerification()
                        ?.addOnCompleteListener { task ->
                            val log: String =
                                if (task.isSuccessful) {
                                    // メール送信成功
                                    "### メール送信成功 ###"
                                } else {
                                    // メール送信失敗
                                    "### メール送信失敗 ###"
                                }
                            // Navigation waits for the verification mail attempt to complete and
                            // happens whether it succeeded or failed; if getUserInfo() returns
                            // null, the whole chain is skipped and no navigation is posted.
                            Logger.d(log)
                            moveToCalendar.postValue(true)
                        }
                }
                is ResultWrapper.Error -> {
                    // Firebase Auth raises FirebaseAuthUserCollisionException when the email
                    // already belongs to an account.
                    if (result.e is FirebaseAuthUserCollisionException) {
                        //　既に登録済み
                        errorMessage.postValue(
                            ErrorEvent.Error(
                                ErrorEvent.Message.StringRes(stringId = R.string.mail_signup_already_error_message)
                            )
                        )
                    } else {
                        // ユーザー登録失敗
                        errorMessage.postValue(
                            ErrorEvent.Error(
                                ErrorEvent.Message.StringRes(stringId = R.string.mail_signup_error_message)
                            )
                        )
                    }
                }
            }

            // ローディング終了
            loading.postValue(false)

            // This is reached right after the listener is registered, so loading ends and the lock
            // is released before the verification mail result arrives.
            isLock = false
        }
    }
    // endregion

    // ログイン
    // region
    fun onSignInDoneClick(email: String, password: String) {
        // キーボードを閉じる
        signInKeyBord.postValue(true)

        viewModelScope.launch {
            // サインインボタンロック
            if (isLock) return@launch
            // This is the same shared lock as sign-up, checked and set before any suspension.
            isLock = true

            // バリデーションチェック (全てOKの場合、そのまま処理進行)
            if (!validate(email, password)) {
                isLock = false
                return@launch
            }

            // ローディング開始
            loading.postValue(true)

            // Firebaseにサインインリクエストを送信
            val result = processCall { authUseCase.signIn(email, password) }
            // Any non-Success result shows the generic sign-in error, and the cause is not
            // inspected.
            if (result is ResultWrapper.Success) {
                // ログイン成功
                moveToCalendar.postValue(true)
            } else {
                // ログイン失敗
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(stringId = R.string.mail_sign_in_error_message)
                    )
                )
            }

            // ローディング終了
            loading.postValue(false)

            isLock = false
        }
    }
    // endregion

    // サインイン/サインアップ　エラーメッセージ
    // region
    private fun validate(
        email: String,
        password: String,
        passwordConfirm: String = "",
        isPasswordConfirm: Boolean = false
    ): Boolean {

        // Branches are checked top to bottom, and the first failure posts exactly one error and
        // returns false; if none fails, true is returned with nothing posted. For example, sign-up
        // with password "abcdefgh" and confirmation "abcdefg" stops at the confirmation length
        // check and never reaches the mismatch check.
        when {
            // メールアドレス未入力
            email.isEmpty() -> {
                Logger.d("### メールアドレスが未入力 ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(
                            stringId = R.string.mail_sign_empty_error_message
                        )
                    )
                )
                return false
            }
            // メールアドレス形式不正
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                Logger.d("### メールアドレスの形式が不正:[$email] ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(stringId = R.string.mail_sign_format_error_message)
                    )
                )
                return false
            }
            // パスワード未入力
            password.isEmpty() -> {
                Logger.d("### パスワードが未入力 ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(stringId = R.string.password_sign_empty_error_message)
                    )
                )
                return false
            }
            // パスワード文字数不足
            password.length < 8 -> {
                // The minimum is 8 characters, counted as UTF-16 chars: "abc1234" (7) fails and
                // "abc12345" (8) passes.
                Logger.d("### パスワードの文字数が8文字未満 ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(stringId = R.string.password_sign_length_error_message)
                    )
                )
                return false
            }
            // パスワード（確認用）未入力
            isPasswordConfirm && passwordConfirm.isEmpty() -> {
                // The three confirmation branches only apply when isPasswordConfirm is true.
                // Sign-in leaves it false, so its default empty passwordConfirm never triggers
                // them.
                Logger.d("### パスワード（確認用）が未入力 ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(
                            stringId = R.string.password_confirm_sign_empty_error_message
                        )
                    )
                )
                return false
            }
            // パスワード（確認用）文字数不足
            isPasswordConfirm && passwordConfirm.length < 8 -> {
                Logger.d("### パスワード（確認用）の文字数が8文字未満 ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(
                            stringId = R.string.password_confirm_sign_length_error_message
                        )
                    )
                )
                return false
            }
            // パスワードとパスワード（確認用）の不一致
            isPasswordConfirm && password != passwordConfirm -> {
                // Equality is compared only after both length checks pass, so a mismatch error
                // implies both fields have at least 8 characters.
                Logger.d("### パスワードとパスワード（確認用）が一致していない ###")
                errorMessage.postValue(
                    ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(
                            stringId = R.string.password_sign_not_match_error_message
                        )
                    )
                )
                return false
            }
            else -> return true
        }
    }
    // endregion
}
