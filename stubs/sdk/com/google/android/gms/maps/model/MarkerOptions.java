// Stand-in for Google Play services' com.google.android.gms.maps.model.MarkerOptions (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

/** Keeps what a Marker reads; no marker is drawn, so icon, flat and anchor are not kept. */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private float alpha = 1f;
    private float rotation;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }
}
