package com.garrano.closcawater.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.location.Location

import androidx.core.content.res.ResourcesCompat

import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.MyClusterItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Draws fountain markers with type-specific icons and tracks camera zoom to turn clustering off at
 * close zoom.
 */
class GarranoMarkerRenderer(context: Context,
                           map: GoogleMap,
                           clusterManager: ClusterManager<MyClusterItem>,
                           currentZoomLevel: Float,
                           maxZoomLevel: Float,
                           var fountains: ArrayList<Fountain>): DefaultClusterRenderer<MyClusterItem>(context, map, clusterManager), GoogleMap.OnCameraMoveListener {

    private var mMap: GoogleMap? = map
    private var currentZoomLevel: Float? = currentZoomLevel
    private var maxZoomLevel: Float? = maxZoomLevel
    private var context: Context? = context

    override fun onCameraMove() {
        // Grab the current zoom level when the map is moved
        val cameraPosition: CameraPosition? = mMap?.cameraPosition
        // shouldRenderAsCluster reads this, so clustering follows the latest camera zoom.
        currentZoomLevel = cameraPosition?.zoom
    }

    override fun onBeforeClusterItemRendered(item: MyClusterItem?, markerOptions: MarkerOptions?) {
        // If the item is sponsored, then we will use another image.
        if (item?.type?.toUpperCase() == "SPONSORED") {
            val results = FloatArray(3)
            Location.distanceBetween(item.position.latitude, item.position.longitude, App.userLocation.latitude, App.userLocation.longitude, results)
            var imageHeight: Int
            var imageWidth: Int
            // Only the item whose id matches the first fountain gets the larger size; with an
            // empty list every marker uses the smaller size.
            if (fountains.isNotEmpty() && item.id == fountains[0]._id) {
                // The first fountain in the list gets a bigger icon
                imageWidth = 35
                imageHeight = 53
            } else {
                imageWidth = 25
                imageHeight = 43
            }
            // Sponsored items are drawn from their own image, which must be non-null.
            val nearestFountainImage = item.image
            // Resize the bitmap to the icon size.
            val bitmap = BitmapUtil.getResizedBitmap(nearestFountainImage!!, SizeParsers.dpToPx(imageWidth, context!!), SizeParsers.dpToPx(imageHeight, context!!), 0)
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(bitmap)) // Marker appearance
        } else if (item?.type == "PUBLIC") {
            val results = FloatArray(3)
            Location.distanceBetween(item.position.latitude, item.position.longitude, App.userLocation.latitude, App.userLocation.longitude, results)
            var imageHeight: Int
            var imageWidth: Int
            if (fountains.isNotEmpty() && item.id == fountains[0]._id) {
                // The first fountain in the list gets a bigger icon
                imageWidth = 69
                imageHeight = 57
            } else {
                imageWidth = 59
                imageHeight = 47
            }
            val nearestFountainBitmap = (ResourcesCompat.getDrawable(context?.resources!!,
                    R.drawable.fountain_map_public_notselected, null) as BitmapDrawable).bitmap
            // Resize the bitmap to the icon size.
            val bitmap = BitmapUtil.getResizedBitmap(nearestFountainBitmap, SizeParsers.dpToPx(imageHeight, context!!), SizeParsers.dpToPx(imageWidth, context!!), 0)
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(bitmap)) // Marker appearance
        } else {
            val results = FloatArray(3)
            // Items reaching this branch must be non-null and, below, have a non-null type.
            Location.distanceBetween(item!!.position.latitude, item.position.longitude, App.userLocation.latitude, App.userLocation.longitude, results)
            var imageHeight: Int
            var imageWidth: Int
            if (fountains.isNotEmpty() && item.id == fountains[0]._id) {
                // The first fountain in the list gets a bigger icon
                imageWidth = 69
                imageHeight = 57
            } else {
                imageWidth = 59
                imageHeight = 47
            }
            val nearestFountainBitmap = (ResourcesCompat.getDrawable(context?.resources!!,
                    FountainUtils.getMarkerImageOfFountain(item.type!!), null) as BitmapDrawable).bitmap
            // Resize the bitmap to the icon size.
            val bitmap = BitmapUtil.getResizedBitmap(nearestFountainBitmap, SizeParsers.dpToPx(imageHeight, context!!), SizeParsers.dpToPx(imageWidth, context!!), 0)
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(bitmap)) // Marker appearance
        }

        // Every branch above leaves item known to be non-null; this alpha applies on top of
        // whichever icon was chosen.
        if (item.status == "TEMP_CLOSED") {
            // If the fountain is temporarily closed, drop opacity
            markerOptions?.alpha(0.3f) // Marker opacity
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MyClusterItem>, markerOptions: MarkerOptions) {
        // Clusters are shown with the public fountain icon.
        val clusterBitmap = (ResourcesCompat.getDrawable(context?.resources!!,
                R.drawable.fountain_map_public_notselected, null) as BitmapDrawable).bitmap
        // Same size as a non-first public marker (47 and 59 dp, in the same argument order as that
        // marker's resize above).
        val bitmap = BitmapUtil.getResizedBitmap(clusterBitmap, SizeParsers.dpToPx(47, context!!), SizeParsers.dpToPx(59, context!!), 0)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)) // Marker appearance
    }

    /**
     * Once the zoom reaches maxZoomLevel, items are always drawn individually, even where the
     * default rules would cluster them. Both levels must be non-null here.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MyClusterItem>?): Boolean {
        // Cluster only when the default rules allow it and the map is zoomed out below the max zoom level.
        return super.shouldRenderAsCluster(cluster) && currentZoomLevel!! < maxZoomLevel!!

    }
}
