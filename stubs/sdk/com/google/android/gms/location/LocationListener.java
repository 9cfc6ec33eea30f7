// Stand-in for Google Play services' com.google.android.gms.location.LocationListener (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
