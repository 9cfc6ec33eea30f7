// Stand-in for Google Play services' com.google.android.gms.maps.model.PolylineOptions (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

/** What GoogleMap.addPolyline draws; no line is drawn here, so it holds nothing. */
public final class PolylineOptions {
}
