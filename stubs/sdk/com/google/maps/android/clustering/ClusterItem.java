// Stand-in for the Maps SDK utility library's com.google.maps.android.clustering.ClusterItem
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
