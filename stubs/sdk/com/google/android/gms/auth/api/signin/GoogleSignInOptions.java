// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.auth.api.signin;

/** What the app asks of a Google sign-in. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    final String serverClientId;

    private GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
        }

        /** An id token for the app's server, issued for this client id. */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** The stand-in account always comes with its email (it names the id token). */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId);
        }
    }
}
