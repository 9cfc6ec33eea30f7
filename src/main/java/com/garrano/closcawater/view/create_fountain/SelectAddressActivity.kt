/*
 * Lets the user pick a location on a Google map and returns it to the calling activity as an
 * address string plus a LatLng. The camera centre is the selection: whenever the camera stops, the
 * centre is reverse-geocoded and the result is written into the search field, and the select
 * button repeats that lookup before finishing with RESULT_OK. Text typed into the search field is
 * debounced through a Handler and sent to Places autocomplete, and each prediction is fetched in
 * detail into placesList for the bottom-sheet list, with a generation counter that drops replies
 * from older queries. A one-shot location request places a user marker, and compass sensors rotate
 * it; the sensors are registered in onResume and removed in onPause.
 */
package com.garrano.closcawater.view.create_fountain

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.PlacesListAdapter
import com.garrano.closcawater.component.LockableBottomSheetBehavior
import com.garrano.closcawater.model.SelectedPlace
import com.garrano.closcawater.util.BitmapUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.SizeParsers
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_select_address.*
import java.util.Locale

/**
 * Registers itself as the map's camera-move-started listener in setMap.
 */
class SelectAddressActivity : AppCompatActivity(), OnCameraMoveStartedListener {
    /**
     * Null until getMapAsync delivers the map, so any method that uses mMap!! (getAddressText,
     * moveMapToLatLng, saveAddressAndGoBack) may only run after that callback.
     */
    private var mMap: GoogleMap? = null
    private var locationManager: LocationManager? = null
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Last reverse-geocoded text for the camera centre; an empty value means no address was found
     * or the lookup failed, and saveAddressAndGoBack treats that as an error.
     */
    private var addressText: String=""
    /**
     * Value of the incoming "address" extra; when it is non-empty, setMap geocodes it instead of
     * centring on the user.
     */
    private var currentAddress: String? = null
    /**
     * Receives the single update requested in getCurrentLocation; stopLocation removes it again.
     */
    private val singleLocationListener: LocationListener = object : LocationListener {
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        override fun onLocationChanged(location: Location) {
                locationChanged(location)
            Log.e("location", "onlocationchanged")
        }
    }
    /**
     * Set only when searchAddress finds a match for the passed address; setMap checks it to decide
     * whether to fall back to the user's location.
     */
    private var selectedAddress: Address?=null
    private  var  isLocationRequestStarted: kotlin.Boolean=false
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    private var searchAdapter: PlacesListAdapter? = null
    /**
     * Backing list shared with PlacesListAdapter: it is cleared for every new query or empty text,
     * and fetchPlace callbacks append to it.
     */
    private var placesList = ArrayList<SelectedPlace>()
    private var placesClient: PlacesClient?=null
    /**
     * Created with the activity, so the debounced search runnable is posted to and runs on that
     * same thread.
     */
    val handler = Handler()
    private var locationHelper = LocationHelper()
     private var sensorEventListener: SensorEventListener? = null
    private var mSensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var currentLatLng:LatLng?=null
    var userLocationMarker: Marker? = null
    /**
     * Debounce time in milliseconds between the last text change and the autocomplete request.
     */
    var delay:Long=500


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        RequestPermissions.requestLocation(this)
        if (intent.hasExtra("address")){
            currentAddress=intent.getStringExtra("address")
            // This runs before the text watcher is attached in
            // setOnSearchServicesTextChangedListener, so the prefilled address does not start an
            // autocomplete search.
            search_et.setText(currentAddress)
        }
        Places.initialize(this, getString(R.string.google_api_key))
        placesClient = Places.createClient(this)
        setMap()
        setSearchListener()
        clear_text.setOnClickListener(onClickListener)
        my_location_btn.setOnClickListener(onClickListener)
        select_location_button.setOnClickListener(onClickListener)
        back_btn.setOnClickListener(onClickListener)
        setBottomSheet()
        setListPlaces()
        setOnSearchServicesTextChangedListener()
        setOnTouchListenerSearchEdittext()
        // Only builds the listener; onResume registers it, and onResume runs after onCreate, so
        // the listener already exists by then.
        setSensorListener()
    }

    private fun setOnTouchListenerSearchEdittext() {
        // Opens a collapsed sheet when the field is touched. Returning false lets the EditText
        // still handle the touch, so it takes focus and places the cursor.
        search_et.setOnTouchListener { v, event ->
            if (sheetBehavior.state== BottomSheetBehavior.STATE_COLLAPSED) {
                sheetBehavior.state=BottomSheetBehavior.STATE_EXPANDED
            }
            search_et.isFocusableInTouchMode = true
            false
        }
    }

    /**
     * The sheet starts collapsed. Any drag is turned straight into STATE_EXPANDED, so a drag
     * cannot close it; it collapses only through expandCloseSheet. When expanded, a
     * LockableBottomSheetBehavior instance also gets setLocked(true).
     */
    private fun  setBottomSheet(){
        sheetBehavior =  BottomSheetBehavior.from(bottom_sheet_select_address);
        sheetBehavior.state= BottomSheetBehavior.STATE_COLLAPSED

        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(@NonNull bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (sheetBehavior is LockableBottomSheetBehavior) {
                            (sheetBehavior as LockableBottomSheetBehavior).setLocked(true)
                        }
                    }
                    BottomSheetBehavior.STATE_DRAGGING ->{
                        if (newState==BottomSheetBehavior.STATE_DRAGGING){
                            sheetBehavior.state= BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * If the sheet is collapsed and the field has text, a tap only clears the text; with empty
     * text it expands the sheet. If the sheet is expanded, it collapses it, hides the keyboard and
     * clears the text unless selectLocation is true, which keeps a chosen place name in the field.
     */
    private fun expandCloseSheet(selectLocation: Boolean) {
        if (sheetBehavior.state== BottomSheetBehavior.STATE_COLLAPSED) {
            if (search_et.text.toString() != "") {
                search_et.setText("")
            }else{
                sheetBehavior.state=BottomSheetBehavior.STATE_EXPANDED
            }
        } else if (sheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.state=BottomSheetBehavior.STATE_COLLAPSED
            if (!selectLocation) {
                search_et.setText("")
            }
            hideKeyboard()
        }
    }

    private fun setListPlaces() {
        search_list.setLayoutManager(LinearLayoutManager(this))
        search_list.addItemDecoration(
            DividerItemDecoration(
                search_list.getContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // The adapter keeps a reference to placesList, so later clear/add calls on that list must
        // be followed by notifyDataSetChangedOnAdapter.
        searchAdapter = PlacesListAdapter(placesList, this)
        search_list.setAdapter(searchAdapter)
        searchAdapter?.setOnAddressClickListener (object  : PlacesListAdapter.OnAddressClickListener{
            override fun onAddressClickListener(place:SelectedPlace?) {
                    // Setting the name also fires the text watcher, which schedules another search
                    // after delay. The animated move then ends in onCameraIdle, which overwrites
                    // the field with the reverse-geocoded address.
                    search_et.setText(place?.name)
                expandCloseSheet(true)
                place?.latlng?.let { centerMapInPosition(it.latitude, it.longitude,true) }
            }
        })
    }

    private fun setSearchListener() {
        // Enter only hides the keyboard and consumes the key; searching is driven by the text
        // watcher, not by this key.
        search_et.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard()
                return@OnKeyListener true
            }
            false
        })
    }

    /**
     * Forward-geocodes the text and uses only the first match, moving the camera there without
     * animation at zoom 16. Any failure is swallowed and leaves selectedAddress null, so setMap
     * then falls back to the user position.
     */
    private fun searchAddress(searchText: String) {
        try {
            val geocoder = Geocoder(applicationContext, Locale.getDefault())
            val addresses: List<Address>? = geocoder.getFromLocationName(searchText, 1)
            if (addresses != null && addresses.isNotEmpty()) {
              val address: Address = addresses[0]
                        selectedAddress=address
                        moveMapToLatLng(LatLng(address.latitude, address.longitude))
                    }

        } catch (e: Exception) {

        }
    }

    @SuppressLint("MissingPermission")
    private fun moveMapToLatLng(latLng: LatLng) {
                // moveCamera is instant and also ends in onCameraIdle, which reverse-geocodes the
                // new centre.
                mMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        16f
                    )
                )
    }

    @SuppressLint("MissingPermission")
    private fun setMap() {
        // locationManager is first assigned here; moveMapToCurrentLocation does nothing while it
        // is null.
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        mMapFragment =supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // All map-dependent setup sits inside this callback because mMap stays null until it
        // fires.
        mMapFragment!!.getMapAsync { googleMap ->
            mMap=googleMap
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_json_map))
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            // Needs mMap to be set, since setOnCameraIdleListener dereferences it with !!.
            setOnCameraIdleListener()
            googleMap.setOnCameraMoveStartedListener(this)
            if (!currentAddress.isNullOrEmpty()){
                searchAddress(currentAddress!!)
            }else{
                if (hasLocationPermissions()) {
                    getCurrentLocation()
                } else {
                    // Fixed fallback position used when there is neither a passed address nor
                    // location permission.
                    moveMapToLatLng(LatLng(40.428926, -3.702903))
                } }
            // This runs after the branch above, and moveCamera takes effect at once, so when no
            // passed address was found and permission is granted, this move decides where the
            // camera ends up.
            if (selectedAddress == null && hasLocationPermissions()) {
                centerMapInPosition(App.userLocation.latitude , App.userLocation.longitude,false)
            }
        }
    }

    /**
     * Removes any earlier marker before adding a new one, so there is at most one user marker. The
     * icon is scaled to 60dp square, and the marker is flat and anchored at its centre so the
     * compass rotation spins it in place. It is placed at App.userLocation, not at the fix stored
     * in currentLatLng.
     */
    private fun setLocationMarker(){
        userLocationMarker?.remove()
        val b: Bitmap
        b = (ResourcesCompat.getDrawable(resources,
            R.drawable.icon_user_location_moving,
            null
        ) as BitmapDrawable).bitmap
        val resized: Bitmap = BitmapUtil.getResizedBitmap(b,
            SizeParsers.dpToPx(60, this), SizeParsers
                .dpToPx(60, this), 0)
        val m = MarkerOptions().position(App.userLocation)
            .icon( BitmapDescriptorFactory.fromBitmap(resized))
            .flat(true)
            .anchor(0.5f, 0.5f)
        userLocationMarker = mMap?.addMarker(m)
    }

    private  fun setOnCameraIdleListener() {
        mMap!!.setOnCameraIdleListener(object : OnCameraIdleListener {
            override fun onCameraIdle() {
                     // Every camera stop, from a drag, a search result or the location button,
                     // refreshes addressText and the search field from the new centre.
                     getAddressText()
              }
        })
    }

    /**
     * Shared by the last-known fix and the single update, so both redraw the marker.
     */
    private fun locationChanged(location: Location){
        currentLatLng=LatLng(location.latitude,location.longitude)
        setLocationMarker()
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        try {
            Log.e("location","get current location")
                // The cached network fix is shown at once if there is one, and the fresh single
                // update then redraws the marker when it arrives. A null looper makes the callback
                // use the calling thread's looper.
                var location = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location!=null){
                    locationChanged(location)
                 }
                locationManager!!.requestSingleUpdate(
                    LocationManager.NETWORK_PROVIDER,
                    singleLocationListener,
                    null
                )
         } catch (ex: SecurityException) {
            // Reached when permission is missing at call time despite the earlier check.
            Toast.makeText(applicationContext, getString(R.string.location_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing while the map is not ready; both branches use zoom 16 and differ only in
     * animation.
     */
    private fun centerMapInPosition(lat:Double,lng:Double, animate:Boolean) {
        Log.e("location","centermap")
        if (mMap!=null){
            Log.e("location","centermap map not null")
            if (animate){
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, lng),
                    16f
                )
            )
            }else{
                mMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat, lng),
                        16f
                    )
                )
            }
        }
    }

    /**
     * Recomputes the address from the current camera centre instead of trusting the field text,
     * which the user may have edited. The result carries "address" as a String and "latLng" as a
     * parcelable LatLng of that same centre.
     */
    private fun saveAddressAndGoBack() {
        getAddressText()
        if (addressText.isEmpty()){
            Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
        }else{
            val returnIntent = Intent()
            returnIntent.putExtra("address", addressText)
            returnIntent.putExtra("latLng", LatLng(mMap!!.cameraPosition.target.latitude, mMap!!.cameraPosition.target.longitude))
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Reverse-geocodes the camera centre, keeping only one result. The first address line is
     * preferred; otherwise it uses thoroughfare plus locality when both are non-empty, for example
     * thoroughfare and locality give "thoroughfare, locality"; otherwise sub-admin area plus
     * country name. On no result the field and addressText are cleared; on an exception only
     * addressText is cleared.
     */
    private fun getAddressText(){
        val centerLatLng = mMap!!.cameraPosition.target
        val geocoder = Geocoder(applicationContext, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(
                centerLatLng.latitude,
                centerLatLng.longitude,
                1
            )
            if (addresses != null) {
                if (addresses.isNotEmpty()) {
                    addressText= if (addresses[0].getAddressLine(0) != null) {
                        addresses[0].getAddressLine(0)
                    } else {
                        if (!addresses[0].getThoroughfare().isNullOrEmpty() && !addresses[0].locality.isNullOrEmpty()) addresses[0].getThoroughfare()
                            .toString() + ", " + addresses[0].locality else addresses[0]
                            .getSubAdminArea()
                            .toString() + ", " + addresses[0].countryName
                    }
                    // Writing the field fires the text watcher, so a camera stop also queues an
                    // autocomplete search for this text after delay.
                    search_et.setText(addressText)
                     }else{
                    search_et.text?.clear()
                    addressText=""
                }
            } else {
                search_et.text?.clear()
                addressText=""
            }
        } catch (e: Exception) {
            addressText=""
            Log.e("ERROR",e.toString())
        }
    }

    /**
     * One listener shared by four views, told apart by identity comparison with each view.
     */
    private val onClickListener = View.OnClickListener { v: View? ->
        if (v === back_btn) {
            finish()
        } else if (v === clear_text) {
            search_et.setText("")
        }else if(v===my_location_btn){
            moveMapToCurrentLocation()
        }else if(v===select_location_button){
            saveAddressAndGoBack()
        }
    }

    @SuppressLint("MissingPermission")
    private fun moveMapToCurrentLocation() {
        if(locationManager!=null) {
            if (hasLocationPermissions()) {
                val location: Location? = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    centerMapInPosition(location.latitude,location.longitude,true)
                }
            }else{
                RequestPermissions.requestLocation(this)
            }
        }
    }

    private fun hasLocationPermissions(): Boolean {
        // Requires both fine and coarse location; either one alone counts as not granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                  }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            RequestPermissions.LOCATION_CODE -> {
                // Acts only when the first two results are both granted; otherwise the map stays
                // where it is.
                if (grantResults.isNotEmpty() && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    moveMapToCurrentLocation()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
    @SuppressLint("MissingPermission")
    override fun onPause() {
        super.onPause()
        stopLocation()
        mSensorManager?.unregisterListener(sensorEventListener)
     }

    @SuppressLint("MissingPermission")
    private fun stopLocation() {
        // Calls removeUpdates on the pending request and resets isLocationRequestStarted.
        if (locationManager != null) {
            locationManager!!.removeUpdates(singleLocationListener)
            isLocationRequestStarted = false
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(search_et.windowToken, 0)
    }

    private fun setOnSearchServicesTextChangedListener() {
        // Debounce: every change cancels the pending runnable, and a non-empty result re-posts it.
        // Typing three characters within 500 ms each therefore runs one search, 500 ms after the
        // last character.
        search_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                handler.removeCallbacks(input_finish_checker)
            }
            override fun afterTextChanged(s: Editable) {
                // Empty text cancels any pending search and empties the list at once instead of
                // waiting for the delay.
                if (s.isEmpty()) {
                    handler.removeCallbacks(input_finish_checker)
                    placesList.clear()
                    searchAdapter?.notifyDataSetChangedOnAdapter()
                } else {
                    handler.postDelayed(input_finish_checker, delay)
                }
            }
        })
    }

    /**
     * Incremented for each new query; async callbacks capture its value and drop their result if
     * it has changed since.
     */
    private var searchGeneration = 0

    /**
     * Reads the field when it fires rather than when it was posted, so it always searches the
     * latest text. The counter is bumped before the list is cleared, so late replies from the
     * previous query cannot add to the fresh list.
     */
    private val input_finish_checker = Runnable {
        if (searchAdapter != null) {
            val input = search_et.text.toString()
            if (input.isNotEmpty()) {
                searchGeneration++
                placesList.clear()
                findPlacesByText(input)
                searchAdapter?.notifyDataSetChangedOnAdapter()
            }
        }
    }

    private fun findPlacesByText( query:String) {
        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(query)
                .build()
        val generation = searchGeneration
        // Each prediction triggers its own fetchPlace call, so the list fills one place at a time
        // in the order the replies arrive, which may differ from the prediction order.
        placesClient!!.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                if (generation != searchGeneration) return@addOnSuccessListener
                for (prediction in response.autocompletePredictions) {
                    getPlaceById(prediction.placeId)
                }
            }
    }

    private fun getPlaceById(placeId: String?){
        // Only these fields are requested, and they are the ones SelectedPlace is built from.
        val placeFields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME,
            Place.Field.LAT_LNG, Place.Field.ADDRESS
        )
        val request = FetchPlaceRequest.builder(placeId!!, placeFields).build()
        val generation = searchGeneration
        placesClient!!.fetchPlace(request)
            .addOnSuccessListener (object : OnSuccessListener<FetchPlaceResponse?> {
                override fun onSuccess(response: FetchPlaceResponse?) {
                    // Rejects replies for a query that has since been replaced, because
                    // searchGeneration moved on after this request was sent.
                    if (response != null && generation == searchGeneration) {
                         try {
                            // Places without a name are skipped. An exception while building the
                            // entry is logged and the remaining places still arrive.
                            if (response.place.name!=null){
                                placesList.add(SelectedPlace(response.place.id,
                                        response.place.name.toString(),
                                        response.place.address.toString(),
                                        response.place.latLng))
                                searchAdapter?.notifyDataSetChangedOnAdapter()
                            }
                         } catch (e: Exception) {
                             Log.e("ERROR","error")
                            }
                        }
                }
            })
    }

     override fun onBackPressed() {
        // Back first closes an expanded sheet and clears the field; only from a collapsed sheet
        // does it leave without a result.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            expandCloseSheet(false)
        }
        else {
            finish()
        }
    }

    override fun onCameraMoveStarted(reason: Int) {

    }

    /**
     * gravity and geomagnetic are captured by the listener and keep the latest reading of each
     * sensor between events, so a heading is computed once both sensors have reported at least
     * once.
     */
    fun setSensorListener() {
        mSensorManager = (getSystemService(SENSOR_SERVICE) as SensorManager)
        accelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            var gravity: FloatArray? = null
            var geomagnetic: FloatArray? = null
            // Rotates the user marker to the compass heading
            sensorEventListener= object :SensorEventListener{
                @SuppressLint("SuspiciousIndentation")
                override fun onSensorChanged(event: SensorEvent) {
                    if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                        gravity = event.values
                    }
                    if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                        geomagnetic = event.values
                    }
                    if (gravity != null && geomagnetic != null) {
                        val R = FloatArray(9)
                        val I = FloatArray(9)
                        // Returns false for unusable readings such as free fall, in which case the
                        // marker is left unrotated.
                        val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
                        if (success) {
                            val orientation = FloatArray(3)
                            SensorManager.getOrientation(R, orientation)
                            // orientation[0] is the azimuth in radians, in -π..π; for example
                            // 1.5708 converts to about 90 degrees, which becomes the marker
                            // rotation.
                            var azimut = (Math.toDegrees(orientation[0].toDouble()))
                            userLocationMarker?.rotation=azimut.toFloat()
                        }
                    }
                }
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                }
            }
         }
    override fun onResume() {
        super.onResume()
        // Both sensors feed the same listener, which tells them apart by sensor type. A device
        // without one of them gets a null sensor here.
        mSensorManager?.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        mSensorManager?.registerListener(sensorEventListener, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }


}
