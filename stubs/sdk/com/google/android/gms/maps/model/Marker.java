// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (Google Play services
// needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

import java.util.Collection;

/** A marker shown on a map; GoogleMap.addMarker makes it and remove() takes it off that map. */
public final class Marker {
    private final Collection<Marker> shownOn;
    private final LatLng position;
    private final String title;
    private final float alpha;
    private float rotation;

    /** Made by GoogleMap.addMarker; shownOn is the map's list of markers. */
    public Marker(MarkerOptions options, Collection<Marker> shownOn) {
        if (options.getPosition() == null) throw new IllegalArgumentException("a marker needs a position");
        this.shownOn = shownOn;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.alpha = options.getAlpha();
        this.rotation = options.getRotation();
    }

    public void remove() {
        shownOn.remove(this);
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

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** No marker is drawn, so the icon is not kept. */
    public void setIcon(BitmapDescriptor icon) {
    }
}
