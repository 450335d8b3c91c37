// Stand-in for Firebase Auth: accounts kept in the process.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    /** Accounts by lower-case e-mail. */
    static final Map<String, FirebaseUser> users = new HashMap<>();
    /** Mails sent, as "PASSWORD_RESET:<email>" or "VERIFY_EMAIL:<email>". */
    static final List<String> sentMails = new ArrayList<>();

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Needs no FirebaseApp, whereas Firebase Auth's getInstance throws unless the default app was
     * initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Hands out a random UUID, not the signed JWT Firebase returns, and keeps it until a forced
     * refresh.
     */
    public synchronized Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (currentUser == null) {
            return Tasks.forException(new FirebaseNoSignedInUserException("Please sign in before trying to get a token."));
        }
        if (forceRefresh || currentUser.token == null) {
            currentUser.token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(new GetTokenResult(currentUser.token));
    }

    /**
     * Any password is accepted, null included; Firebase rejects passwords under six characters
     * with a weak-password error.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) {
            return Tasks.forException(badEmail());
        }
        if (users.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email);
        user.password = password;
        user.addProvider("password");
        users.put(key(email), user);
        return signedIn(user, true);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = email == null ? null : users.get(key(email));
        if (user == null) {
            return Tasks.forException(noUser());
        }
        if (user.password == null || !user.password.equals(password)) {
            return Tasks.forException(wrongPassword());
        }
        return signedIn(user, false);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.password != null) {
            return signInWithEmailAndPassword(credential.email, credential.password);
        }
        // The token's signature is never checked and only its email claim is read, where Firebase
        // verifies the token.
        String email = GoogleAuthProvider.emailOf(credential.idToken);
        if (!isEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = users.get(key(email));
        boolean isNewUser = user == null;
        if (isNewUser) {
            user = new FirebaseUser(newUid(), email);
            users.put(key(email), user);
        }
        user.addProvider(credential.provider);
        return signedIn(user, isNewUser);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        FirebaseUser user = email == null ? null : users.get(key(email));
        if (user == null) {
            return Tasks.forException(noUser());
        }
        // No mail is sent; the request is only appended to sentMails.
        sentMails.add("PASSWORD_RESET:" + user.getEmail());
        return Tasks.forResult(null);
    }

    synchronized Task<Void> sendEmailVerification(FirebaseUser user) {
        sentMails.add("VERIFY_EMAIL:" + user.getEmail());
        return Tasks.forResult(null);
    }

    synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        String email = credential.password != null ? credential.email : GoogleAuthProvider.emailOf(credential.idToken);
        if (email == null || !key(email).equals(key(user.getEmail()))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("The supplied credentials do not correspond to the previously signed in user."));
        }
        if (credential.password != null && !credential.password.equals(user.password)) {
            return Tasks.forException(wrongPassword());
        }
        return Tasks.forResult(null);
    }

    synchronized Task<Void> updateEmail(FirebaseUser user, String email) {
        if (!isEmail(email)) {
            return Tasks.forException(badEmail());
        }
        FirebaseUser other = users.get(key(email));
        if (other != null && other != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("The email address is already in use by another account."));
        }
        users.remove(key(user.getEmail()));
        user.email = email;
        users.put(key(email), user);
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user, boolean isNewUser) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(new AdditionalUserInfo(isNewUser)));
    }

    private static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static FirebaseAuthInvalidCredentialsException badEmail() {
        return new FirebaseAuthInvalidCredentialsException("The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password.");
    }

    private static FirebaseAuthInvalidUserException noUser() {
        return new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier. The user may have been deleted.");
    }
}
