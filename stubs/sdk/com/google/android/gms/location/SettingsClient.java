// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Checks the requests against Android's location providers. */
public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Succeeds when every request can be served: high accuracy needs GPS on, the others GPS or the
     * network provider on. Otherwise the task fails.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest each : request.requests) {
            boolean served = each.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : gps || network;
            if (!served) {
                return Tasks.forException(new IllegalStateException("Location settings are not satisfied: location is off"));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
