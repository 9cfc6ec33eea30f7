// Stand-in for the Maps SDK utility library's com.google.maps.android.clustering.Cluster (Google
// Play services needs Google's device services and servers, which these machines lack).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** Items close together on screen, drawn as one marker. */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
