// Stand-in for the Maps SDK utility library's com.google.maps.android.clustering.ClusterManager
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the items and groups those within 100 dp of each other at the camera's zoom; the renderer
 * draws the groups on the map. Set it as the map's marker-click listener to get item clicks, and
 * call onCameraIdle when the camera stops so a zoom change regroups.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private static final double MAX_DISTANCE_DP = 100;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> itemClickListener;
    private float clusteredAtZoom = Float.NaN;

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    public boolean removeItem(T item) {
        return items.remove(item);
    }

    /** Groups the items at the current zoom and redraws them. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        clusteredAtZoom = zoom;
        renderer.onClustersChanged(group(zoom));
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredAtZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && itemClickListener != null) {
            return itemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    /** Each item not yet taken gathers the free items within a 100 dp square around it. */
    private Set<Cluster<T>> group(float zoom) {
        double span = MAX_DISTANCE_DP / 256.0 / Math.pow(2, (int) zoom);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        Set<T> taken = new HashSet<>();
        for (T candidate : items) {
            if (taken.contains(candidate)) continue;
            double[] centre = world(candidate.getPosition());
            Group<T> group = new Group<>(candidate.getPosition());
            for (T other : items) {
                if (taken.contains(other)) continue;
                double[] point = world(other.getPosition());
                if (Math.abs(point[0] - centre[0]) <= span / 2 && Math.abs(point[1] - centre[1]) <= span / 2) {
                    group.items.add(other);
                    taken.add(other);
                }
            }
            clusters.add(group);
        }
        return clusters;
    }

    /** Web Mercator position with the world as the unit square. */
    private static double[] world(LatLng position) {
        double x = position.longitude / 360 + 0.5;
        double sinLat = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
        double y = 0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI);
        return new double[]{x, y};
    }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        Group(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
