// Stand-in for the Maps SDK utility library's com.google.maps.android.SphericalUtil (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

/** Great-circle geometry on a spherical Earth. */
public final class SphericalUtil {
    static final double EARTH_RADIUS = 6371009;

    private SphericalUtil() {
    }

    /** Heading from one point to another, in degrees clockwise from north, in [-180, 180). */
    public static double computeHeading(LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double toLat = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double heading = Math.toDegrees(Math.atan2(
                Math.sin(dLng) * Math.cos(toLat),
                Math.cos(fromLat) * Math.sin(toLat) - Math.sin(fromLat) * Math.cos(toLat) * Math.cos(dLng)));
        return heading >= 180 ? heading - 360 : heading;
    }

    /** Distance between two points in metres. */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        return centralAngle(from, to) * EARTH_RADIUS;
    }

    /** The point at the given fraction of the way from one point to another along the great circle. */
    public static LatLng interpolate(LatLng from, LatLng to, double fraction) {
        double angle = centralAngle(from, to);
        if (angle < 1e-9) {
            return new LatLng(from.latitude + fraction * (to.latitude - from.latitude),
                    from.longitude + fraction * (to.longitude - from.longitude));
        }
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double toLat = Math.toRadians(to.latitude);
        double toLng = Math.toRadians(to.longitude);
        double a = Math.sin((1 - fraction) * angle) / Math.sin(angle);
        double b = Math.sin(fraction * angle) / Math.sin(angle);
        double x = a * Math.cos(fromLat) * Math.cos(fromLng) + b * Math.cos(toLat) * Math.cos(toLng);
        double y = a * Math.cos(fromLat) * Math.sin(fromLng) + b * Math.cos(toLat) * Math.sin(toLng);
        double z = a * Math.sin(fromLat) + b * Math.sin(toLat);
        return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x)));
    }

    /** Angle between two points seen from the Earth's centre, in radians (haversine). */
    private static double centralAngle(LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double toLat = Math.toRadians(to.latitude);
        double sinLat = Math.sin((toLat - fromLat) / 2);
        double sinLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double h = sinLat * sinLat + Math.cos(fromLat) * Math.cos(toLat) * sinLng * sinLng;
        return 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
