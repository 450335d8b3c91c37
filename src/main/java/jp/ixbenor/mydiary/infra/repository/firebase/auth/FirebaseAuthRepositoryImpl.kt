/*
 * Implements the auth contract on the FirebaseAuth singleton, turning each Firebase Task into a
 * suspending call with await, which resumes with the result or throws the task's exception. No
 * state is kept here: every call reads the current user from FirebaseAuth, so results reflect the
 * latest sign-in or sign-out.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import jp.ixbenor.mydiary.common.constant.LoginType
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class FirebaseAuthRepositoryImpl @Inject constructor(): FirebaseAuthRepository {
    private val instance: FirebaseAuth
        get() = FirebaseAuth.getInstance()

    override suspend fun getAccessToken(): String? {
        // Passing true forces a token refresh instead of using a cached token, and token is null
        // when Firebase returns none.
        return instance.getAccessToken(true).await().token
    }

    override fun logout() {
        instance.signOut()
    }

    override fun getLoginType(): LoginType {
        // Google is checked first, so an account linked to both providers reports GOOGLE; with no
        // signed-in user, both checks give false and NONE is returned.
        return if (instance.currentUser?.providerData?.any { it.providerId == LoginType.GOOGLE.provider } == true) {
            LoginType.GOOGLE
        } else if (instance.currentUser?.providerData?.any { it.providerId == LoginType.MAIL.provider } == true) {
            LoginType.MAIL
        } else {
            LoginType.NONE
        }
    }

    override fun getUserInfo(): FirebaseUser? {
        return instance.currentUser
    }

    override suspend fun googleLogin(account: GoogleSignInAccount): AuthResult {
        return instance.signInWithCredential(
            GoogleAuthProvider.getCredential(account.idToken, null)
        ).await()
    }

   override suspend fun signIn(email: String, password: String): AuthResult {
        return FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).await()
    }

    override suspend fun signUp(email: String, password: String): AuthResult {
        return FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).await()
    }

    override suspend fun sendResetPasswordEmail(email: String) {
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).await()
    }

    override suspend fun updateEmail(newMailAddress: String, oldMailAddress: String, password: String) {
        // Reauthentication comes first because Firebase refuses an e-mail change without a recent
        // login, and !! throws if no user is signed in.
        FirebaseAuth.getInstance().currentUser!!.reauthenticate(
            EmailAuthProvider.getCredential(oldMailAddress, password
        )).await()

        FirebaseAuth.getInstance().currentUser!!.updateEmail(newMailAddress).await()
    }
}
