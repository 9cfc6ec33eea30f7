// Stand-in for the GoogleDirection library's request builder (com.akexorcist.googledirection.request),
// a client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.constant.RequestResult;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A route between two points computed here instead of by Google: the great circle from origin to
 * destination, with a point every 50 m or so (at most 20 segments). The raw body reports the
 * distance in metres and the walking time in seconds at 1.4 m/s. The callback runs on the main
 * thread.
 */
public final class DirectionRequest {
    private static final double WALKING_SPEED_M_PER_S = 1.4;
    private static final double POINT_SPACING_M = 50;
    private static final int MAX_SEGMENTS = 20;

    private LatLng origin;
    private LatLng destination;
    private String transportMode = TransportMode.WALKING;

    public DirectionRequest from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public DirectionRequest transportMode(String transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    public void execute(DirectionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> answer(callback));
    }

    private void answer(DirectionCallback callback) {
        if (origin == null || destination == null) {
            callback.onDirectionSuccess(new Direction(RequestResult.INVALID_REQUEST, Collections.emptyList()),
                    "{\"status\":\"" + RequestResult.INVALID_REQUEST + "\"}");
            return;
        }
        double metres = SphericalUtil.computeDistanceBetween(origin, destination);
        int segments = (int) Math.max(1, Math.min(MAX_SEGMENTS, Math.ceil(metres / POINT_SPACING_M)));
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(origin);
        for (int i = 1; i < segments; i++) {
            points.add(SphericalUtil.interpolate(origin, destination, (double) i / segments));
        }
        points.add(destination);
        Route route = new Route(Collections.singletonList(new Leg(points)));
        String rawBody = String.format(Locale.ROOT,
                "{\"status\":\"%s\",\"mode\":\"%s\",\"distance_m\":%d,\"duration_s\":%d}",
                RequestResult.OK, transportMode, Math.round(metres), Math.round(metres / WALKING_SPEED_M_PER_S));
        callback.onDirectionSuccess(new Direction(RequestResult.OK, Collections.singletonList(route)), rawBody);
    }
}
