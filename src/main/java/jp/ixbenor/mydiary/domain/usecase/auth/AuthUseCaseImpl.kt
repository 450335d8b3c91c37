/*
 * Implements the app's authentication use cases on top of Firebase Authentication. Most calls go
 * to the Firebase auth repository, and first-time users are recorded through the Firebase store
 * repository. Google login and email sign-up both write a new-user record to the store when
 * Firebase reports the account as new. isNewUser and isNewUserNotify later read that record back
 * and match its "uid" field against the signed-in user's uid. Email sign-in, sign-up and password
 * reset call FirebaseAuth.getInstance() directly rather than the auth repository.
 */
package jp.ixbenor.mydiary.domain.usecase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepository
import jp.ixbenor.mydiary.utils.Logger
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class AuthUseCaseImpl @Inject constructor(
    private val firebaseAuthRepository: FirebaseAuthRepository,
    private val firebaseStoreRepository: FirebaseStoreRepository
) : AuthUseCase {
    /**
     * ログアウト（サインアウト）処理
     */
    override fun logout() {
        firebaseAuthRepository.logout()
    }

    /**
     * ログインユーザのログインタイプを取得
     */
    override fun getLoginType(): LoginType {
        return firebaseAuthRepository.getLoginType()
    }

    /**
     * 現在ログインしているFirebaseユーザ情報を取得
     */
    override fun getUserInfo(): FirebaseUser? {
        return firebaseAuthRepository.getUserInfo()
    }

    /**
     * @param account Googleアカウント情報
     */
    override suspend fun googleLogin(account: GoogleSignInAccount): AuthResult {
        // Firebase AuthenticationにGoogle認証でログイン
        val authResult = firebaseAuthRepository.googleLogin(account)
        // additionalUserInfo and isNewUser may be null; comparing with true treats null as not
        // new, so the store record is written only when Firebase reports a first login, and
        // awaiting it finishes the write before the result returns.
        if (authResult.additionalUserInfo?.isNewUser == true) {
            // 新規ユーザーの場合はFirebase Store New Userに登録
            Logger.d("### 新規ユーザーなのでFirebase Storeにユーザー情報を登録する ###")
            firebaseStoreRepository.setNewUserInfo().await()
        }
        return authResult
    }

    override suspend fun isNewUser(): Boolean {
        // Needs a signed-in user: with none this throws NullPointerException instead of returning
        // false.
        val uid: String = firebaseAuthRepository.getUserInfo()?.uid ?: throw NullPointerException("Firebase Auth User Null")
        val newUser = firebaseStoreRepository.getNewUserInfo()
        // Scans the record's fields for a "uid" entry equal to the current uid, and absent data
        // yields false; e.g. data {"uid":"A"} gives true for uid "A" and false for uid "B".
        return newUser.data?.any { (key, value) -> key == "uid" && value == uid } ?: false
    }

    override suspend fun isNewUserNotify(): Boolean {
        val uid: String = firebaseAuthRepository.getUserInfo()?.uid ?: throw NullPointerException("Firebase Auth User Null")
        val newUser = firebaseStoreRepository.getNewUserInfo()
        val isNewUser = newUser.data?.any { (key, value) -> key == "uid" && value == uid } ?: false
        // plan_notifyが無い、またはBooleanでない場合は未通知として扱う
        val isNewUserNotify = ((newUser.data?.get("plan_notify")) as? Boolean) ?: false
        // True only when the record matches this user and plan_notify is not true; a matching uid
        // with plan_notify=true gives false, and one without plan_notify gives true.
        return isNewUser && !isNewUserNotify
    }

    override suspend fun updateNewUserData(user: HashMap<String, Any>) {
        firebaseStoreRepository.updateNewUserInfo(user)
    }

    /**
     * メールアドレス、パスワードでサインイン
     */
    override suspend fun signIn(email: String, password: String) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).await()
    }

    /**
     * メールアドレス、パスワードでサインアップ
     */
    override suspend fun signUp(email: String, password: String) {
        val authResult = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).await()
        // Mirrors googleLogin so accounts created with email and password get the same store
        // record.
        if (authResult.additionalUserInfo?.isNewUser == true) {
            // 新規ユーザーの場合はFirebase Store New Userに登録
            Logger.d("### 新規ユーザーなのでFirebase Storeにユーザー情報を登録する ###")
            firebaseStoreRepository.setNewUserInfo().await()
        }
    }

    override suspend fun sendResetPasswordEmail(email: String) {
        // await rethrows a failed Firebase task as an exception, so failures reach the caller.
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).await()
    }

    /**
     * メールアドレスを変更する
     *
     * @param newMailAddress: String 新しいメールアドレス
     * @param oldMailAddress: String 古いメールアドレス
     * @param password: String パスワード
     */
    override suspend fun updateEmail(
        newMailAddress: String,
        oldMailAddress: String,
        password: String
    ) {
        firebaseAuthRepository.updateEmail(newMailAddress, oldMailAddress, password)
    }
}
