// Stand-in for Firebase Auth: credentials of Google accounts, read from the ID token's claims.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", null, null, idToken);
    }

    /** The "email" claim of a JWT ID token, or null if the token is malformed. */
    static String emailOf(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            return claims.has("email") ? claims.getString("email") : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
