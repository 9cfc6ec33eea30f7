// Stand-in for Google Play services' com.google.android.gms.maps.model.Polyline (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

import java.util.Collection;

/** A line shown on a map; GoogleMap.addPolyline makes it and remove() takes it off that map. */
public final class Polyline {
    private final Collection<Polyline> shownOn;

    /** Made by GoogleMap.addPolyline; shownOn is the map's list of lines. */
    public Polyline(Collection<Polyline> shownOn) {
        this.shownOn = shownOn;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
