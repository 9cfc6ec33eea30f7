// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** The token the app's server checks; null unless the options asked for one. */
    public String getIdToken() {
        return idToken;
    }
}
