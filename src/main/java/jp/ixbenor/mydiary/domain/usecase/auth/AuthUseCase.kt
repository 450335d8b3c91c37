package jp.ixbenor.mydiary.domain.usecase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import jp.ixbenor.mydiary.common.constant.LoginType

/**
 * The suspend members run as coroutines and must be called from one. logout, getUserInfo and
 * getLoginType are plain calls and return at once. getUserInfo is nullable, so callers must handle
 * the case with no Authentication user.
 */
interface AuthUseCase {

	/**
	 * 初回登録ユーザーかの判定
	 *
	 * @return Boolean
	 */
	suspend fun isNewUser() : Boolean

	/**
	 * Googleアカウントによるログイン
	 *
	 * @param account GoogleSignInAccount
	 * @return AuthResult
	 */
	suspend fun googleLogin(account: GoogleSignInAccount): AuthResult

	/**
	 * ログインユーザーに対してNewUserModeの説明を通知すべきかの判定
	 *
	 * @return Boolean
	 */
	suspend fun isNewUserNotify(): Boolean

	/**
	 * Firestore のUserテーブルに登録する処理
	 *
	 * @param user HashMap<String, Any> 更新があるユーザーの情報
	 */
	suspend fun updateNewUserData(user: HashMap<String, Any>)

	/**
	 * ユーザー登録
	 *
	 * @param email String
	 * @param password String
	 */
	suspend fun signUp(
		email: String,
		password: String
	)

	/**
	 * ログイン
	 *
	 * @param email String
	 * @param password String
	 */
	suspend fun signIn(
		email: String,
		password: String
	)

	/**
	 * ログアウト
	 *
	 */
	fun logout()

	/**
	 * パスワードリセットメールを送信
	 *
	 * @param email String
	 */
	suspend fun sendResetPasswordEmail(email: String)

	/**
	 * ユーザーのメールアドレスを更新
	 *
	 * @param newMailAddress String 新しいアドレス
	 * @param oldMailAddress String 再認証用に現在のアドレス
	 * @param password String 再認証用に現在のパスワード
	 */
	suspend fun updateEmail(
		newMailAddress: String,
		oldMailAddress: String,
		password: String
	)

	/**
	 * ログインされているユーザーのAuthenticationに登録されている情報の取得
	 *
	 * @return FirebaseUser?
	 */
	fun getUserInfo(): FirebaseUser?

	/**
	 * ログインユーザーのログイン種類の取得
	 *
	 * @return LoginType
	 */
	fun getLoginType(): LoginType
}
