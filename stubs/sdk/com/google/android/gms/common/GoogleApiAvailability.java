// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (Google
// Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/** The stand-ins are part of the app, so they are always there. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** No error of the stand-ins is one the user could fix. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** There is no error to explain, so there is no dialog. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
