// Stand-in for Firebase Auth: one sign-in provider of an account.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
