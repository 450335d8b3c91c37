/*
 * Contract for Google or e-mail sign-in, sign-up, logout, password reset and e-mail change, and
 * for reading the current user, its login type and an ID token; the suspend members wait on remote
 * work.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import jp.ixbenor.mydiary.common.constant.LoginType

interface FirebaseAuthRepository {
    suspend fun getAccessToken(): String?
    fun logout()
    fun getLoginType(): LoginType
    fun getUserInfo(): FirebaseUser?
    suspend fun googleLogin(account: GoogleSignInAccount): AuthResult
    suspend fun signIn(email: String, password: String): AuthResult
    suspend fun signUp(email: String, password: String): AuthResult
    suspend fun sendResetPasswordEmail(email: String)
    suspend fun updateEmail(newMailAddress: String, oldMailAddress: String, password: String)
}
