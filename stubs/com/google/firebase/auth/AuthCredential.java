// Stand-in for Firebase Auth: a credential for the mail or Google provider.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;
    final String password;
    final String idToken;

    AuthCredential(String provider, String email, String password, String idToken) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }
}
