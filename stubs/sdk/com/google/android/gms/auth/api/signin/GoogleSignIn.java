// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (Google
// Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Google sign-in without Google: the picker's answer names an email, and the account's id token is
 * "google:" + that email, which the replacement backend accepts.
 */
public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID_TOKEN_REQUESTED = "idTokenRequested";
    public static final String STAND_IN_EMAIL = "google.user@refillapp.example";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account the picker answered with; fails when the picker was cancelled (no data). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new IllegalStateException("12501: sign-in cancelled"));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null) email = STAND_IN_EMAIL;
        String idToken = data.getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, true) ? "google:" + email : null;
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
