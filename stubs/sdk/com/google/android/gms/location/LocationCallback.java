// Stand-in for Google Play services' com.google.android.gms.location.LocationCallback (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
