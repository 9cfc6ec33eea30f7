// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

/** The image a marker is drawn with; no marker is drawn here, so it holds no image. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
