// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
