// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fused location on top of Android's own LocationManager: the last fix is the newest of the GPS,
 * network and fused providers' last known fixes, and updates are those providers' new fixes.
 * Registrations are shared by every client, as they are held by one service on a device.
 */
public class FusedLocationProviderClient {
    private static final List<String> PROVIDERS = Arrays.asList(
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER);
    private static final Map<LocationCallback, Registration> registrations = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest known fix, or a null result when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : providers()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** New fixes go to the callback on the looper (the calling thread's when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        if (looper == null) looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        android.location.LocationListener forward =
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        for (String provider : providers()) {
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forward, looper);
        }
        registrations.put(callback, new Registration(manager, forward));
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = registrations.remove(callback);
        if (registration != null) {
            registration.manager.removeUpdates(registration.listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providers() {
        List<String> present = new ArrayList<>(PROVIDERS);
        present.retainAll(manager.getAllProviders());
        return present;
    }

    private static final class Registration {
        final LocationManager manager;
        final android.location.LocationListener listener;

        Registration(LocationManager manager, android.location.LocationListener listener) {
            this.manager = manager;
            this.listener = listener;
        }
    }
}
