/*
 * Gives the app one shared access point to Firebase Authentication and to a Google sign-in client.
 * The single instance is created eagerly when the class loads and takes the FirebaseAuth instance
 * at that point. The Google client stays null until googleSignInClient is called with an Activity,
 * so getGoogleSignInClient returns null before that call.
 */
package jp.ixbenor.mydiary.service;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import jp.ixbenor.mydiary.R;

public class AuthManager {
    private final static AuthManager instance = new AuthManager();
    private FirebaseAuth mAuth;
    private GoogleSignInOptions googleSignInOptions;
    private GoogleSignInClient mGoogleSignInClient;

    private AuthManager() {
        mAuth = FirebaseAuth.getInstance();
    }

    public static AuthManager getInstance() {
        return instance;
    }

    public void googleSignInClient(Activity activity) {
        // Asks Google sign-in for an ID token for the web client id stored in resources, plus the
        // e-mail address. Each call replaces the options and client built before.
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
    }

    public FirebaseAuth getAuth() {
        return this.mAuth;
    }

    public GoogleSignInClient getGoogleSignInClient() {
        return this.mGoogleSignInClient;
    }

    public FirebaseUser getUser() {
        // Reads the current user on each call, so the result is null while nobody is signed in.
        return this.mAuth.getCurrentUser();
    }
}
