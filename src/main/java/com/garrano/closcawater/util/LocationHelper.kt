/*
 * Tracks the device's location and draws it, along with fountain markers, on a Google map, and
 * rotates the user marker with a compass heading. Permission and Play Services checks come first.
 * setLocationClient builds a GoogleApiClient and onStartLocation connects it; onConnected then
 * reads the last known location and starts fused and GPS updates, whose callback writes positions
 * into App's companion fields. The map methods read those shared fields to place the user marker,
 * keep fountain markers in a list and move the camera, and the camera-idle listener writes the
 * camera target back into App.location. setSensorListener must run before registerSensorManager;
 * onPauseLocation, unregisterSensorManager and dispose undo the setup.
 */
package com.garrano.closcawater.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.util.listener.FusedLocationListener
import com.garrano.closcawater.util.listener.OnDragMapListener
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil

import java.util.Locale

/**
 * Every field is per-instance and mutable, and most methods read state that an earlier call set
 * (client, map, markers, sensors), so the order of calls on one instance matters.
 */
class LocationHelper {


    /**
     * Built by setLocationClient. While it is null, before that call or after dispose,
     * onStartLocation and onPauseLocation do nothing.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Request code for the Play Services error dialog, so the activity can tell that result apart
     * when it comes back.
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    private var locationRequest: LocationRequest? = null
    /**
     * Interval and fastest interval are both 5000 ms, so fused updates are asked for every five
     * seconds and no faster.
     */
    private val UPDATE_INTERVAL: Long = 5000
    private val FASTEST_INTERVAL: Long = 5000
    /**
     * Stored by setLocationClient and removed from the GPS provider in onPauseLocation.
     */
    private var mLocationListener: LocationListener? = null
    /**
     * Assigned only in startLocationUpdates; onPauseLocation removes GPS updates only once this is
     * set.
     */
    private var locationManager: LocationManager? = null

    var map: GoogleMap? = null
    /**
     * The JvmName annotations give these explicit accessors JVM names that do not clash with the
     * getMap/setMap accessors Kotlin generates for the map property.
     */
    @JvmName("mapOf") fun getMap() = map
    @JvmName("mapTo") fun setMap(m: GoogleMap?) { map = m }
    /**
     * Replaced on every setLocationMarker call; the old marker's position serves as the start
     * point for the new marker's bearing.
     */
    var userLocationMarker: Marker? = null

    /**
     * Filled by setFountainMarker (synchronously or from a Glide callback), scanned by
     * updateFountainMarkers and emptied by clearMap.
     */
    private val markers = arrayListOf<Marker>()

    /**
     * Receives the fused updates requested in startLocationUpdates on the main looper and
     * publishes them through App's companion fields.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            val locations: List<Location>? = locationResult?.locations
            if ((locations?.size ?: 0) >= 0) {
                // The last entry of a batch is taken as the newest fix.
                val location = locations?.get(locations.size - 1)
                //If is the first location
                if (App.Companion.location.latitude == 0.0 &&
                    App.Companion.location.longitude == 0.0
                ) {
                    // App.location is seeded only while it is still exactly (0.0, 0.0), that is,
                    // on the first fix. Within this class it changes after that only in
                    // setOnDragListener.
                    App.Companion.location = LatLng(
                        location?.latitude ?: 0.0,
                        location?.longitude ?: 0.0)
                }

                // userLocation is overwritten on every batch, and a null location is written as
                // (0.0, 0.0).
                App.Companion.userLocation =
                    LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
            }
        }
    }

    /**
     * Asks for fine and coarse location together and does nothing when both are already held. The
     * answer reaches the activity's onRequestPermissionsResult with
     * RequestPermissions.LOCATION_CODE.
     */
    fun requestLocationPermission(activity: AppCompatActivity) {
        if (!hasLocationPermissions(activity)) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                RequestPermissions.LOCATION_CODE
            )
        }
    }


    /**
     * Runtime permissions exist only from API 23 (M), so older devices return true. From M on,
     * both fine and coarse must be granted; a coarse-only grant returns false.
     */
    fun hasLocationPermissions(context: Context): Boolean = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
    } else {
        true
    }


    fun hasGPSEnabled(context: Context): Boolean {
        // This local shadows the locationManager field, so the check leaves the field untouched.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        // An exception from either provider check leaves that flag false, so a failed check counts
        // as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }
        // Either provider is enough: GPS off with network on returns true.
        return gpsEnabled || networkEnabled
    }

    fun hasPermission(permission: String, context: Context): Boolean {
        // Same API-23 rule as hasLocationPermissions, but for a single permission of any kind:
        // below M it is true, otherwise true only when that permission is granted.
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Returns true only on SUCCESS. On a user-resolvable error it shows the resolution dialog and
     * returns false; on any other error it finishes the activity and also returns false.
     */
    fun checkPlayServices(context: AppCompatActivity): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(context, result, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            } else {
                context.finish()
            }
            return false
        }
        return true
    }

    fun setLocationClient(
        context: Context,
        callback: GoogleApiClient.ConnectionCallbacks,
        failListener: GoogleApiClient.OnConnectionFailedListener,
        listener: LocationListener) {
        // Only builds the client. connect() happens in onStartLocation, and the given callbacks
        // receive the connection result.
        googleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(callback)
            .addOnConnectionFailedListener(failListener)
            .build()
        mLocationListener = listener
    }

    /////////////////////////////// Start to use this service
    private fun startLocationUpdates(context: Context, listener: LocationListener) {

        // These criteria are used only for the getBestProvider query below.
        val locationCriteria = GarranoLocationCriteria.Builder().accuracy(3).powerRequirement(2)
                .isAltitudeRequired(false).isBearingRequired(false).build()


        // Kept in a field because the completion listener below reads it after this method has
        // returned.
        locationRequest = LocationRequest()
        locationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        locationRequest!!.interval = UPDATE_INTERVAL
        locationRequest!!.fastestInterval = FASTEST_INTERVAL
        locationManager = context.getSystemService(
            Context.LOCATION_SERVICE) as LocationManager
        locationManager!!.getBestProvider(locationCriteria, true)
        // When neither permission is held, only a toast is shown and the method carries on to the
        // settings check.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //TODO: Consider calling ActivityCompat#requestPermissions here to request the missing permissions,
            //  and then overriding public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
            //  to handle the case where the user grants the permission. See the documentation for ActivityCompat#requestPermissions for more details.
            Toast.makeText(context, "You need to enable permissions to display location !",
                Toast.LENGTH_SHORT).show()
        }
        // Wraps the request so the settings client can check whether the device's location
        // settings meet it; BLE is not required.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
            .setAlwaysShow(true).setNeedBle(false)
        LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
            .addOnCompleteListener { task ->
                if (task.isComplete) {
                    // Fused updates go to mLocationCallback on the main thread, which feeds
                    // App.location and App.userLocation.
                    LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(
                            locationRequest!!,
                            mLocationCallback,
                            Looper.getMainLooper())
                    if (locationManager != null) {
                        // The given listener also gets raw GPS updates at a minimum of 1 ms and 1
                        // metre apart, alongside the fused stream.
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 1, 1f, listener)
                    }
                }
            }
    }

    /**
     * The callback fires only when both permissions are held and a last location exists; otherwise
     * it is never called.
     */
    fun getLastLocation(context: Context, callback: FusedLocationListener) {
        if (hasLocationPermissions(context)) {
            LocationServices.getFusedLocationProviderClient(context).lastLocation?.addOnSuccessListener { location ->
                location?.let { callback.onSuccess(it) }
            }
        }
    }


    fun onStartLocation() {
        // Connects only a client that exists and is not yet connected, so repeated calls are
        // harmless.
        Log.e("locationChanged", "googleApiClient: $googleApiClient")
        if (googleApiClient != null) {
            if (!googleApiClient!!.isConnected) googleApiClient?.connect()
        }
    }

    ////////////////////////Call when stops location request service
    fun onPauseLocation(context: Context) {
        Log.e("locationChanged", "onPauseLocation")
        Log.e("locationChanged", "onPauseLocation: $googleApiClient")
        // Stops the fused updates, removes the listener stored by setLocationClient from the GPS
        // provider and disconnects, all only while a client exists.
        if (googleApiClient != null) {
            LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(mLocationCallback)
            if (locationManager != null) {
                locationManager!!.removeUpdates(mLocationListener!!)
            }
            if (googleApiClient!!.isConnected) {
                googleApiClient?.disconnect()
                Log.e("locationChanged", "onPauseLocation disconnect")
            }
        }
    }

    /**
     * Continues only when at least one location permission is held. The last-location read is
     * asynchronous, so startLocationUpdates runs before App.userLocation is filled from it.
     */
    fun onConnected(context: Context, listener: LocationListener) {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //TODO: Consider calling ActivityCompat#requestPermissions here to request the missing permissions,
            //  and then overriding public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
            //  to handle the case where the user grants the permission. See the documentation for ActivityCompat#requestPermissions for more details.
            return
        }
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        fusedLocationProviderClient.lastLocation.addOnSuccessListener {
            // A missing last location is written as (0.0, 0.0).
            App.userLocation = LatLng(it?.latitude ?: 0.0, it?.longitude ?: 0.0)
            Log.d(
                "Location",
                "Latitude : " + App.userLocation.latitude + "\n" +
                        "Longitude : " + App.userLocation.longitude
            )
        }
        startLocationUpdates(context, listener)
    }

    /**
     * Replaces the user marker with a flat, centre-anchored 60 dp icon at App.userLocation. Being
     * flat, it turns with the map.
     */
    fun setLocationMarker(activity: Activity, resources: Resources) {
        userLocationMarker?.remove()
        val bitmapDrawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_user_location_moving, null) as BitmapDrawable
        val userLocationBitmap = bitmapDrawable.bitmap
        val userLocationImage = BitmapUtil.getResizedBitmap(
            userLocationBitmap,
            SizeParsers.dpToPx(60, activity),
            SizeParsers.dpToPx(60, activity),
            0)

        val userMarkerOptions = MarkerOptions()
            .position(App.userLocation)
            .icon(BitmapDescriptorFactory.fromBitmap(userLocationImage))
            .flat(true)
            .anchor(0.5f, 0.5f)
        //Si no es el primer marker rotam la location cap a la pregent posisció
        if(userLocationMarker != null) {
            Log.e("location", "rotation")
            // Bearing from the previous marker's position to the new location. For example, a move
            // due east gives 90, so the icon points along the direction of travel. The first
            // marker has no rotation.
            userMarkerOptions.rotation(calculateBearing(userLocationMarker!!.position.latitude, userLocationMarker!!.position.longitude, App.userLocation.latitude, App.userLocation.longitude))
        }
        // With no map this stores null, so the next call starts again without a rotation.
        userLocationMarker = ( map?.addMarker(userMarkerOptions))
    }

    fun calculateBearing(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        // computeHeading returns degrees clockwise from north in the range [-180, 180).
        return SphericalUtil.computeHeading(LatLng(lat1, lng1), LatLng(lat2, lng2)).toFloat()
    }

    /**
     * Hides the my-location button and compass, attaches the camera-move listener when one is
     * given and applies the raw JSON style. With no map set, nothing happens.
     */
    fun setUpMap(context: Context, cameraListener: GoogleMap.OnCameraMoveStartedListener?) {
        //No mostramos el botón de mi ubicación
        map?.uiSettings?.isMyLocationButtonEnabled = false
        map?.uiSettings?.isCompassEnabled = false
        if(cameraListener != null) {
            map?.setOnCameraMoveStartedListener(cameraListener)
        }
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            val success: Boolean? = map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                context, R.raw.google_json_map))
            // A null result means there is no map; only an explicit false means the style failed
            // to parse.
            if (success != null && !success) {
                Log.e(ContentValues.TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(ContentValues.TAG, "Can't find style. Error: ", e)
        }
    }

    fun setUpMapIfNeeded(fManager: FragmentManager, listener: OnMapReadyCallback) {
        // Asks for the map only while none is held. It needs a SupportMapFragment with id R.id.map
        // in this manager, and the map arrives later through the listener.
        if (map == null) {
            (fManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(listener)
        }
    }

    /**
     * Every branch first resets the bearing to 0, keeping the current zoom and target. It then
     * goes to a point 0.0025 degrees south of the given latitude at the given zoom, or 15.5. For
     * example, latitude 41.3850 targets 41.3825, so the given point sits above the screen centre.
     */
    fun centerMapInPosition(latitude: Double, longitude: Double, animate: Boolean, zoom: Float? = null) {
        if (map != null) {
            if (animate) {
                if (zoom == null) {
                    map?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .zoom(map?.cameraPosition!!.zoom)
                                .target(map?.cameraPosition!!.target)
                                .bearing(0f)
                                .build()),
                        500,
                        object : GoogleMap.CancelableCallback{
                            // The second 500 ms animation starts only after the first one
                            // finishes.
                            override fun onFinish() {
                                map?.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(LatLng(latitude - 0.0025,
                                        longitude), 15.5f), 500, null)
                            }

                            // If the first animation is cancelled, the move to the target never
                            // happens and the camera stays where the bearing reset left it.
                            override fun onCancel() {

                            }
                        }
                    )
                } else {
                    map?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .zoom(map?.cameraPosition!!.zoom)
                                .target(map?.cameraPosition!!.target)
                                .bearing(0f)
                                .build()),
                        500,
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                map?.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(LatLng(latitude - 0.0025, longitude), zoom),
                                    500,
                                    null
                                )
                            }

                            override fun onCancel() {

                            }

                        }

                    )
                }
            } else {
                // The non-animated path makes the same two moves, bearing reset then offset
                // target, instantly.
                map?.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .zoom(map?.cameraPosition!!.zoom)
                            .target(map?.cameraPosition!!.target)
                            .bearing(0f)
                            .build()
                    )
                )
                if(zoom == null) {
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(latitude - 0.0025, longitude), 15.5f)
                    )
                } else {
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(latitude - 0.0025, longitude), zoom)
                    )
                }
            }
        }
    }

    /**
     * Unlike the overload above, this one centres exactly on the point, with no southward offset,
     * and keeps the current zoom and bearing.
     */
    fun centerMapInPosition(latitude: Double, longitude: Double) =
        map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))

    fun clearMap() {
        // map.clear also removes the user marker from the map, but userLocationMarker still holds
        // its reference.
        map?.clear()
        markers.clear()
    }

    fun removeCurrentLocation() {
        userLocationMarker?.remove()
    }

    fun setOnDragListener(listener: OnDragMapListener) {
        // Runs each time the camera stops. It measures from App.lastLocation to the camera target,
        // stores the target in App.location and reports whether the distance is at least 5 km. For
        // example, 4999 m gives 4.999 and false, while 5000 m gives true. A null target counts as
        // (0.0, 0.0).
        map?.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener {
            val mCurrentCameraPosition = map?.cameraPosition?.target
            val lastLocation  = LatLng(App.lastLocation.latitude, App.lastLocation.longitude)
            // distanceBetween writes the distance in metres to index 0 and the bearings to 1 and
            // 2, so three slots hold them all.
            val dist = FloatArray(3)
            Location.distanceBetween(lastLocation.latitude, lastLocation.longitude, mCurrentCameraPosition?.latitude ?: 0.0, mCurrentCameraPosition?.longitude ?: 0.0, dist)
            App.Companion.location = LatLng(mCurrentCameraPosition?.latitude ?: 0.0, mCurrentCameraPosition?.longitude ?: 0.0)
            // Reports whether the camera is 5 km or more away from the last location
            if (metersToKm(dist[0]) >= 5) {
                listener.onDrag(true, mCurrentCameraPosition)
            } else {
                listener.onDrag(false, mCurrentCameraPosition)
            }
        })
    }

    /**
     * Only drops references; it does not remove updates, disconnect or unregister sensors. After
     * it runs, onPauseLocation does nothing because the client is null, so onPauseLocation is
     * called before it. mSensorManager is kept.
     */
    fun dispose() {
        googleApiClient = null
        locationRequest = null
        mLocationListener = null
        userLocationMarker = null
        map = null
    }

    /**
     * Adds one marker titled with the fountain name and records it in markers. PUBLIC types
     * (case-insensitive) use a fixed icon; other types use a downloaded pin when a file route
     * exists, or else a local icon chosen by type. fountainType must be non-null.
     */
    fun setFountainMarker(context: Context, latitude: Double, longitude: Double, fountain: Fountain) {
        val marker = MarkerOptions()
        marker.position(LatLng(latitude, longitude))
        marker.title(fountain.name)
        var image: BitmapDrawable? = null
        when(fountain.fountainType!!.uppercase(Locale.getDefault())) {
            "PUBLIC" -> {
                image = ContextCompat.getDrawable(context, R.drawable.fountain_map_public_notselected) as BitmapDrawable
            }
            else -> {
                if (fountain.mapPinImageInfo?.fileRoute != null) {
                    // On this path image stays null, so the block at the end is skipped. The
                    // marker is added from the Glide callback, after this method has returned.
                    Glide.with(context)
                        .asBitmap()
                        .load(ImageInfoUtil.getImageRouteS3(fountain.mapPinImageInfo?.fileRoute ?: ""))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(imageBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                val pin = BitmapDrawable(context.resources, imageBitmap)
                                // A downloaded pin is scaled to 25×43 dp, narrower than the 35×43
                                // dp used for local icons.
                                val resized = BitmapUtil.getResizedBitmap(pin.bitmap, SizeParsers.dpToPx(25, context), SizeParsers.dpToPx(43, context), 0)
                                marker.icon(BitmapDescriptorFactory.fromBitmap(resized))
                                map?.addMarker(marker)?.let { markers.add(it) }
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // When the download fails, the marker is still added, with the
                                // private-pin icon.
                                val pin = ContextCompat.getDrawable(context, R.drawable.fountain_map_private_notselected) as BitmapDrawable
                                val resized = BitmapUtil.getResizedBitmap(pin.bitmap, SizeParsers.dpToPx(35, context), SizeParsers.dpToPx(43, context), 0)
                                marker.icon(BitmapDescriptorFactory.fromBitmap(resized))
                                map?.addMarker(marker)?.let { markers.add(it) }
                            }
                        })
                } else {
                    image = ContextCompat.getDrawable(context, FountainUtils.getMarkerImageOfFountain(fountain.fountainType!!)) as BitmapDrawable
                }
            }
        }
        // Synchronous path for the public and type-based icons: scale to 35×43 dp, add the marker
        // and record it.
        image?.let {
            val resized = BitmapUtil.getResizedBitmap(it.bitmap, SizeParsers.dpToPx(35, context), SizeParsers.dpToPx(43, context), 0)
            marker.icon(BitmapDescriptorFactory.fromBitmap(resized))
            map?.addMarker(marker)?.let { added -> markers.add(added) }
        }
    }

    fun updateFountainMarkers(context: Context) {
        // Each stored marker within 20 m of App.userLocation switches to the public-pin icon at
        // 40×48 dp; farther markers keep their icon. For example, 15 m switches and 25 m does not.
        // Markers are never switched back here.
        markers.forEach {
            val dist = FloatArray(3)
            Location.distanceBetween(it.position.latitude, it.position.longitude, App.userLocation.latitude, App.userLocation.longitude, dist)
            if(dist[0] <= 20) {
                val image = ContextCompat.getDrawable(context, R.drawable.fountain_map_public_notselected) as BitmapDrawable
                val resized = BitmapUtil.getResizedBitmap(image!!.bitmap, SizeParsers.dpToPx(40, context), SizeParsers.dpToPx(48, context), 0)
                it.setIcon(BitmapDescriptorFactory.fromBitmap(resized))
            }
        }
    }

    fun updateUserMarker(degrees: Double) {
        // Rotation in degrees, applied directly, replacing any bearing set by setLocationMarker.
        userLocationMarker?.rotation = degrees.toFloat()
    }

    /**
     * Set up in setSensorListener; while it is null, register and unregister do nothing.
     */
    private var mSensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var sensorEventListener: SensorEventListener? = null

    /**
     * Only builds the listener; registerSensorManager starts delivery. The latest accelerometer
     * and magnetometer readings live in locals captured by the listener, so they persist between
     * events.
     */
    fun setSensorListener(activity: Activity) {
        mSensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        var mGravity: FloatArray? = null
        var mGeomagnetic: FloatArray? = null
        sensorEventListener = object : SensorEventListener{

            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    mGravity = event.values
                }
                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    mGeomagnetic = event.values
                }
                // No heading is computed until each sensor has reported at least once.
                if (mGravity != null && mGeomagnetic != null) {
                    val R = FloatArray(9)
                    val I = FloatArray(9)
                    val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
                    // getRotationMatrix returns false when the readings cannot form a matrix, and
                    // the event is then ignored.
                    if (success) {
                        val orientation = FloatArray(3)
                        SensorManager.getOrientation(R, orientation)
                        // orientation contains: azimuth, pitch and roll
                        val azimuth = orientation[0].toDouble()
                        // The azimuth is in radians, from -π to π, around the vertical axis. For
                        // example, π/2 becomes 90 degrees of marker rotation.
                        val degrees = Math.toDegrees(azimuth)
                        userLocationMarker?.rotation = degrees.toFloat()
                    }
                }
            }


            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }
        }

    }

    fun registerSensorManager() {
        // Both sensors feed the same listener at the UI rate. Nothing is registered before
        // setSensorListener has run.
        mSensorManager?.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        mSensorManager?.registerListener(sensorEventListener, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun unregisterSensorManager() {
        // Removes the listener from every sensor it was registered for.
        mSensorManager?.unregisterListener(sensorEventListener)
    }

    fun metersToKm(meters: Float): Double {
        // Float times Double gives a Double: 5000 m becomes 5.0 km.
        return (meters * 0.001)
    }

}
