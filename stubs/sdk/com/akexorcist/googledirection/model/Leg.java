// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.model.Leg, a client of
// Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** The way from one stop to the next, as the points of its line. */
public final class Leg {
    private final ArrayList<LatLng> directionPoint;

    public Leg(ArrayList<LatLng> directionPoint) {
        this.directionPoint = directionPoint;
    }

    public ArrayList<LatLng> getDirectionPoint() {
        return directionPoint;
    }
}
