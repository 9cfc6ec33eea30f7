// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
