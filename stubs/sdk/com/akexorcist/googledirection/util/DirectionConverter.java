// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.util.DirectionConverter,
// a client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public final class DirectionConverter {
    private DirectionConverter() {
    }

    /** A line through the points, width in dp, in the given colour; the map keeps none of these. */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        return new PolylineOptions();
    }
}
