/*
 * Keeps one app-wide set of fountain markers on a Google map, grouped by the maps-utils
 * ClusterManager. setupClusterManager must run first: it stores the map and drag listener, builds
 * a fresh manager and renderer, and routes camera and marker events through them. addClusters
 * clears the old markers, rebuilds the manager and loads each fountain's pin image with Glide. It
 * collects the finished items in clusterItems and adds them to the manager in one batch once every
 * load has reported back. refreshClusterFountain later swaps each stored item for a copy with a
 * resized marker bitmap, and the camera-idle listener reports whether the view has moved away from
 * the last known location.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.MyClusterItem
import com.garrano.closcawater.util.listener.MarkerItemClickListener
import com.garrano.closcawater.util.listener.OnDragMapListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

/**
 * Acts as the cluster manager's item-click listener, so setupClusterManager can register the
 * object itself.
 */
object ClusterHelper : ClusterManager.OnClusterItemClickListener<MyClusterItem> {
    private lateinit var locationHelper: LocationHelper
    private var mMap: GoogleMap? = null
    private var mClusterManager: ClusterManager<MyClusterItem>? = null
    private var mMarkerClickListener: MarkerItemClickListener? = null
    private var dragListener: OnDragMapListener? = null

    /**
     * Becomes true once addToCluster has pushed a complete batch into the manager; wipeCluster
     * leaves it unchanged.
     */
    private var areClusterSetted = false

    /**
     * Holds the items last added to the manager, so wipeCluster can remove them and
     * refreshClusterFountain can replace them one by one.
     */
    private val clusterItems = ArrayList<MyClusterItem>()

    init {
        locationHelper = LocationHelper()
    }

    fun setupClusterManager(
        context: Context,
        map: GoogleMap,
        listener: OnDragMapListener?,
        fountains: ArrayList<Fountain>
    ) {
        mMap = map
        dragListener = listener
        // A new manager is created on every call, so items added to a previous manager stay with
        // that manager; addClusters wipes them before calling this again.
        mClusterManager = ClusterManager(context, map)
        mClusterManager?.renderer = GarranoMarkerRenderer(
            context,
            map,
            mClusterManager!!,
            map.cameraPosition.zoom,
            15.5f,
            fountains
        )

        // The renderer doubles as the camera-move listener. The cast throws if
        // GarranoMarkerRenderer does not implement it.
        map.setOnCameraMoveListener(mClusterManager!!.renderer as GoogleMap.OnCameraMoveListener)

        // Camera-idle events go to onCameraIdle, which forwards them to the manager itself so
        // reclustering still happens.
        mMap?.setOnCameraIdleListener(onCameraIdle)

        // Route marker clicks through the cluster manager.
        mClusterManager?.setOnClusterItemClickListener(this)
        // The map hands every marker click to the manager, which passes clicks on single items to
        // onClusterItemClick below.
        map.setOnMarkerClickListener(mClusterManager)

        map.uiSettings.isMapToolbarEnabled = false
    }

    /**
     * Compares the camera target with App.lastLocation and tells the drag listener whether the
     * view has moved far enough away.
     */
    private val onCameraIdle: GoogleMap.OnCameraIdleListener =
        GoogleMap.OnCameraIdleListener {
            // Called first so the manager reclusters for the new camera position before the drag
            // check runs.
            mClusterManager?.onCameraIdle()

            val target = mMap?.cameraPosition?.target
            val myLatestLocation = LatLng(App.lastLocation.latitude, App.lastLocation.longitude)
            // distanceBetween writes the distance in meters to index 0 and bearings to the later
            // slots, so the array needs room for three values.
            val distance = FloatArray(3)
            Location.distanceBetween(
                myLatestLocation.latitude,
                myLatestLocation.longitude,
                target?.latitude ?: 0.0,
                target?.longitude ?: 0.0,
                distance
            )

            // The meter distance is converted by metersToKm and compared with 2. If the target is
            // null, the distance is measured to latitude 0.0, longitude 0.0.
            if (locationHelper.metersToKm(distance[0]) >= 2) {
                dragListener?.onDrag(true, target)
            } else {
                dragListener?.onDrag(false, target)
            }
        }

    /**
     * Needs setupClusterManager to have run first, because mMap is dereferenced with !! when the
     * manager is rebuilt.
     */
    fun addClusters(context: Context, items: ArrayList<Fountain>) {
        wipeCluster()
        mClusterManager?.cluster()
        // Rebuilds the manager and renderer from the new fountain list, reusing the map and drag
        // listener that were stored earlier.
        setupClusterManager(context, this.mMap!!, this.dragListener, items)
        for (fountain in items) {
            val image = fountain.mapPinImageInfo
            // Only fountains with an image route wait for Glide. The others are added at once with
            // a null bitmap, so every fountain is counted toward items.size.
            if (image?.fileRoute != null)
                Glide
                    .with(context)
                    .asBitmap()
                    .load(ImageInfoUtil.getImageRouteS3(image.fileRoute ?: ""))
                    .into(object : SimpleTarget<Bitmap?>(200, 200) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            addToCluster(items.size, fountain, resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed load still adds the fountain, without an image, so the
                            // batch count can still reach items.size.
                            addToCluster(items.size, fountain, null)
                        }
                    })
            else
                addToCluster(items.size, fountain, null)
        }
    }

    /**
     * Removes and re-adds each stored item with a freshly sized marker bitmap. The first fountain
     * in the list is drawn larger.
     */
    fun refreshClusterFountain(context: Context, fountains: ArrayList<Fountain>) {
        val itemsToReload = arrayListOf<MyClusterItem>()
        if (clusterItems.isNotEmpty()) {
            val iterator = clusterItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()

                val distance = FloatArray(3)
                Location.distanceBetween(
                    item.position.latitude, item.position.longitude, App.userLocation.latitude,
                    App.userLocation.longitude, distance
                )

                // REMOVE from cluster
                mClusterManager?.removeItem(item)
                itemsToReload.add(item)
                val myMarker: Bitmap
                when {
                    // The type is compared in upper case here, but only this branch does so;
                    // "PUBLIC" must match exactly.
                    item.type?.uppercase() == "SPONSORED" -> {
                        /*
                        FULL SIZE: 35 POINTS x 53 POINTS
                        NORMAL SIZE: 25 POINTS x 43 POINTS
                        */

                        val distance = FloatArray(3)
                        Location.distanceBetween(
                            item.position.latitude, item.position.longitude, App.userLocation.latitude,
                            App.userLocation.longitude, distance
                        )
                        // Example: if item.id equals fountains[0]._id, the pin is 35 by 53 dp;
                        // otherwise it is 25 by 43 dp. Both sizes are converted to pixels before
                        // resizing. An empty list always gives the smaller size.
                        val width = if (fountains.isNotEmpty() && item.id == fountains[0]._id) 35
                        else 25
                        val height = if (fountains.isNotEmpty() && item.id == fountains[0]._id) 53
                        else 43
                        myMarker =
                            BitmapUtil.getResizedBitmap(
                                item.image!!,
                                SizeParsers.dpToPx(width, context),
                                SizeParsers.dpToPx(height, context),
                                0
                            )
                    }

                    // Public fountains use the fixed not-selected drawable. Other types get their
                    // drawable from FountainUtils by type.
                    item.type == "PUBLIC" -> {
                        val distance = FloatArray(3)
                        Location.distanceBetween(
                            item.position.latitude, item.position.longitude, App.userLocation.latitude,
                            App.userLocation.longitude, distance
                        )
                        // MOST RECENT FOUNTAIN
                        val width = if (fountains.isNotEmpty() && item.id == fountains[0]._id) 69
                        else 59
                        val height = if (fountains.isNotEmpty() && item.id == fountains[0]._id) 57
                        else 47
                        // The cast requires the resource to be a bitmap drawable; any other
                        // drawable type throws ClassCastException.
                        val imageDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.fountain_map_public_notselected,
                            null
                        ) as BitmapDrawable
                        val bitmap = imageDrawable.bitmap
                        myMarker = BitmapUtil.getResizedBitmap(
                            bitmap,
                            SizeParsers.dpToPx(height, context),
                            SizeParsers.dpToPx(width, context),
                            0
                        )
                    }

                    else -> {
                        val distance = FloatArray(3)
                        Location.distanceBetween(
                            item.position.latitude, item.position.longitude, App.userLocation.latitude,
                            App.userLocation.longitude, distance
                        )
                        // MOST RECENT FOUNTAIN
                        val width = if (fountains.isNotEmpty() && item.id == fountains[0]._id) 69
                        else 59
                        val height = if (fountains.isNotEmpty() && item.id == fountains[0]._id) 57
                        else 47
                        val imageDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            FountainUtils.getMarkerImageOfFountain(item.type!!),
                            null
                        ) as BitmapDrawable
                        val bitmap = imageDrawable.bitmap
                        myMarker = BitmapUtil.getResizedBitmap(
                            bitmap,
                            SizeParsers.dpToPx(height, context),
                            SizeParsers.dpToPx(width, context),
                            0
                        )
                    }
                }
                // Builds a new item with the same position, ids and texts, but with the resized
                // marker as its image.
                val offsetItem = MyClusterItem(
                    item.position.latitude,
                    item.position.longitude,
                    item.title,
                    item.snippet,
                    myMarker,
                    item.id,
                    item.type!!,
                    item.status!!
                )
                mClusterManager?.addItem(offsetItem)
                val modifyIndex: Int = clusterItems.indexOf(item)
                // set replaces the element in place, which is not a structural change, so the
                // iterator running over clusterItems stays valid.
                clusterItems.set(modifyIndex, offsetItem)
            }
            // Reclusters once after every item has been replaced, rather than once per item.
            mClusterManager?.cluster()
        }
    }

    /**
     * Called once per fountain, possibly from Glide callbacks. Missing coordinates become 0.0, and
     * a null type or status throws.
     */
    private fun addToCluster(itemsCount: Int, fountain: Fountain, image: Bitmap?) {
        val offsetItem = MyClusterItem(
            fountain.loc?.coordinates?.get(FountainUtils.latitudeIndex) ?: 0.0,
            fountain.loc?.coordinates?.get(FountainUtils.longitudeIndex) ?: 0.0,
            fountain.name ?: "",
            fountain.name ?: "",
            image,
            fountain._id.toString(),
            fountain.fountainType!!,
            fountain.fountainStatus!!
        )
        this.clusterItems.add(offsetItem)
        // The manager only receives the items once the list size equals the number of fountains
        // requested. Example: with 4 fountains, nothing is added until the fourth callback
        // arrives. With an empty list this is never reached.
        if (this.clusterItems.size == itemsCount) {
            mClusterManager?.addItems(this.clusterItems)
            areClusterSetted = true
            mClusterManager?.cluster()
        }
    }

    fun areClusterSetted(): Boolean {
        return areClusterSetted
    }

    /**
     * Removes each stored item from the current manager and empties the list, so the next
     * addClusters batch counts from zero.
     */
    fun wipeCluster() {
        for (t in clusterItems) {
            mClusterManager?.removeItem(t)
        }
        clusterItems.clear()
        mClusterManager?.cluster()
    }

    override fun onClusterItemClick(item: MyClusterItem?): Boolean {
        mMarkerClickListener?.onItemClickedListener(item)
        // Returning false lets the map's default marker click behaviour run after the listener is
        // notified.
        return false
    }

    fun setMarkerOnClickListener(listener: MarkerItemClickListener) {
        mMarkerClickListener = listener
    }
}
