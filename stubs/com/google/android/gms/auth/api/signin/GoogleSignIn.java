// Stand-in for Google Sign-In: clients, and the account read back from the sign-in result intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Reads the account from the extras "idToken", "email" and "displayName" of the result intent.
     * Without an "idToken" the token is an unsigned JWT carrying the e-mail and name claims.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        String idToken = data.getStringExtra("idToken");
        String email = data.getStringExtra("email");
        if (idToken == null && email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        if (idToken == null) {
            try {
                JSONObject claims = new JSONObject()
                        .put("iss", "https://accounts.google.com")
                        .put("email", email)
                        .put("name", data.getStringExtra("displayName"));
                idToken = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
            } catch (JSONException e) {
                return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
            }
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
