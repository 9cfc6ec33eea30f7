// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The account picker to start for a result. No picker exists here: whoever answers it returns
     * RESULT_OK with this intent itself (the stand-in account) or with an intent carrying
     * GoogleSignIn.EXTRA_EMAIL, and the app reads it with GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.EXTRA_EMAIL, GoogleSignIn.STAND_IN_EMAIL)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN_REQUESTED, options.serverClientId != null);
    }
}
