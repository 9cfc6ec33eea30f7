/*
 * Shows a walking route from the user's position to a fountain and lets the user confirm a refill
 * once close enough. The fountain and its type come from a sticky OnRouteEvent. onMapReady passes
 * the map to LocationHelper and starts location updates when permission is held. onConnected then
 * places the markers, requests the route through GoogleDirection and sets up the card. Each later
 * location fix updates App.userLocation and re-runs updateRemainingTime, which switches the card
 * between the on-the-road and arrived states. A confirmed refill goes through fountainApiDao and
 * opens FountainRefilledActivity for a result; RESULT_OK closes this screen.
 */
package com.garrano.closcawater.view.fountain

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.GoogleDirection
import com.akexorcist.googledirection.constant.RequestResult
import com.akexorcist.googledirection.constant.TransportMode
import com.akexorcist.googledirection.model.Direction
import com.akexorcist.googledirection.util.DirectionConverter
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.dao.api.fountain.FountainApiDao
import com.garrano.closcawater.dao.api.fountain.IFountainApiDao
import com.garrano.closcawater.event.OnRouteEvent
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.util.AnimationUtil
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.MapsUtils
import com.garrano.closcawater.util.listener.FusedLocationListener
import com.garrano.closcawater.util.listener.OnRequestPermissionListener
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.android.synthetic.main.activity_fountain_route.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both the Play Services LocationListener and android.location.LocationListener; the
 * framework listener's provider callbacks are left empty.
 */
class FountainRouteActivity : ParentActivity() , OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
    android.location.LocationListener{
    /**
     * Stays null until the sticky OnRouteEvent arrives; code that reads its coordinates falls back
     * to 0.0 when it or its location is missing.
     */
    private var fountain: Fountain? = null
    private var fromDetail = false
    private var listener: OnRequestPermissionListener? = null
    /**
     * Request code checked in onActivityResult to recognise the return from
     * FountainRefilledActivity.
     */
    private val FOUNTAIN_REFILLED_CODE = 1
    private var locationHelper: LocationHelper = LocationHelper()
    /**
     * The last route line added to the map; updatePath removes the line from the map but does not
     * clear this field.
     */
    var currentPath: Polyline? = null
    /**
     * Kept so the dialog's own button can dismiss it; each showErrorDialog call replaces the
     * reference.
     */
    private var errorDialogRefill: CustomDialog? = null
    // Distance in meters under which the user counts as arrived at the fountain
    private var distance = 20
    /**
     * Set from the route event and only sent as an analytics parameter when a refill is confirmed.
     */
    private var fountainType: String = ""
    private var fountainApiDao: IFountainApiDao? = FountainApiDao.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fountain_route)
        locationHelper.setUpMapIfNeeded(supportFragmentManager, this)
        setButtons()

        fromDetail = intent.hasExtra("fromDetail")

        this.locationHelper.setSensorListener(this)

    }

    private fun setButtons(){
        more_info_btn.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        confirm_refill_btn.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        cancel_btn.setOnClickListener(onClickListener)
        more_info_btn.setOnClickListener(onClickListener)
        location_button.setOnClickListener(onClickListener)
        confirm_refill_btn.setOnClickListener(onClickListener)
    }


    /**
     * Chooses the action by comparing the clicked view's identity with the synthetic view
     * properties; each analytics event carries the fountain id, which is null if no route event
     * has arrived yet.
     */
    private val onClickListener = View.OnClickListener { v ->
        when {
            // Centres on App.userLocation, which onLocationChanged overwrites on every fix.
            v === location_button -> locationHelper.centerMapInPosition(App.userLocation.latitude, App.userLocation.longitude, true)
            v === more_info_btn -> {
                val bundle = Bundle()
                bundle.putString("FOUNTAIN_ID", fountain?.get_id())
                FirebaseAnalyticsUtil.logEvent("INFO_REFILL", bundle)
                moreInfoClicked()
            }
            v === confirm_refill_btn -> {
                val bundle = Bundle()
                bundle.putString("FOUNTAIN_ID", fountain?.get_id())
                bundle.putString("FOUNTAIN_TYPE", fountainType)
                FirebaseAnalyticsUtil.logEvent("REFILL", bundle)
                confirmRefillButtonClicked()
            }
            v === cancel_btn -> {
                val bundle = Bundle()
                bundle.putString("FOUNTAIN_ID", fountain?.get_id())
                FirebaseAnalyticsUtil.logEvent("CANCEL_REFILL", bundle)
                finish()
            }
        }
    }

    private fun moreInfoClicked(){
        val intent = Intent(this, FountainDetailActivity::class.java)
        intent.putExtra("fountain_id", fountain?.get_id())
        intent.putExtra("fromRoute", true)
        startActivity(intent)
    }

    private fun confirmRefillButtonClicked(){
        // Disabled for the whole request so repeated taps send one refill; only the failure paths
        // turn it back on.
        confirm_refill_btn.isEnabled = false
        // The user id is read from Prefs under "uid"; each callback switches to the UI thread
        // before it touches views or dialogs.
        fountainApiDao?.refill(Prefs.getString("uid", ""), fountain?.get_id()!!, object : DefaultCallback<Refill>() {
            override fun onSuccess(result: Refill?) {
                // Only a non-null result with its success flag set counts as a refill; anything
                // else shows the generic error message.
                if(result != null && result.success){
                    runOnUiThread {
                        // If the confirm button is still shown, it is hidden and the distance and
                        // button panels come back, so the card is in its travelling layout behind
                        // the next screen. On this path the button stays disabled.
                        if (confirm_refill_btn.visibility == View.VISIBLE) {
                            AnimationUtil.playHideAnimation(confirm_refill_btn)
                            AnimationUtil.playShowAnimation(buttons_layout, 750)
                            AnimationUtil.playShowAnimation(distance_layout, 750)
                        }
                        val intent = Intent(this@FountainRouteActivity, FountainRefilledActivity::class.java)
                        intent.putExtra("quantity", result.data.quantity)
                        intent.putExtra("refill_id", result.data.id)
                        intent.putExtra("fountain_id", result.data.fountainId)
                        intent.putExtra("fromChallenge", this@FountainRouteActivity.intent.getBooleanExtra("fromChallenge", false))
                        // The result is handled in onActivityResult, where RESULT_OK finishes this
                        // route screen as well.
                        startActivityForResult(intent, FOUNTAIN_REFILLED_CODE)
                    }
                } else {
                    runOnUiThread {
                        showErrorDialog(getString(R.string.error_occurred))
                        confirm_refill_btn.isEnabled = true
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    showErrorDialog(error)
                    confirm_refill_btn.isEnabled = true
                }
            }
        })
    }

    private fun showErrorDialog(message: String){
        errorDialogRefill = DialogUtil.showCustomDialog(supportFragmentManager, "Oops!", message, false, getString(R.string.accept), false, object : CustomDialog.OnDialogListener {
            override fun onButtonClicked() {
                errorDialogRefill?.dismiss()
            }
        })
    }


    override fun onMapReady(googleMap: GoogleMap) {
        locationHelper.setMap(googleMap)
        googleMap.uiSettings.isMapToolbarEnabled = false
        Log.e("locationChanged", "onMapReady")

        // Without permission it only asks for it; the location client is not set up on this path.
        if (!locationHelper.hasLocationPermissions(this)) {
            locationHelper.requestLocationPermission(this)
        } else {
            locationHelper.setLocationClient(this, this, this, this)
            locationHelper.onStartLocation()
            Log.e("locationChanged", "onMapready startLocation")
        }
    }

    override fun onResume() {
        super.onResume()
        // Missing Play Services only triggers a warning toast, and location start-up still runs.
        if (!locationHelper.checkPlayServices(this))
            Toast.makeText(this, "You need to install Google Play Services to use the App properly", Toast.LENGTH_LONG).show()
        // Paired with onPauseLocation in onPause, so location updates restart each time the screen
        // returns to the foreground.
        locationHelper.onStartLocation()
        locationHelper.registerSensorManager()

    }

    override fun onStart() {
        super.onStart()
        // Because the subscriber is sticky, registering here delivers the last posted OnRouteEvent
        // at once. As a result, fountain is normally set before the map and location callbacks
        // need it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        Log.e("locationChanged", "onStop")
        // onPauseLocation runs in both onPause and onStop.
        locationHelper.onPauseLocation(this)
    }

    override fun onPause() {
        super.onPause()
        Log.e("locationChanged", "onPause")

        locationHelper.onPauseLocation(this)
        locationHelper.unregisterSensorManager()
    }

    /**
     * Runs on the main thread, so these fields are written on the same thread as the location
     * callbacks that read them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnRouteEvent) {
        fountain = event.fountain
        fountainType = event.fountainType
    }

    /**
     * Measures the straight-line distance to the fountain and compares it with distance (20). For
     * example, 15 m is at most 20, so a card still in the travelling layout switches to the
     * arrived title, shows the confirm button and hides the other panels. 35 m switches the card
     * back only if the confirm button is visible. Because of these visibility checks, the
     * animations do not replay on every fix.
     */
    private fun updateRemainingTime (userLatLng: LatLng){
        // distanceBetween writes the distance in meters to index 0 and bearings to indexes 1 and
        // 2.
        val results = FloatArray(3)
        // The coordinate order comes from FountainUtils, so latitude and longitude are looked up
        // by index rather than by position.
        val fountainLat = fountain?.loc?.coordinates?.get(FountainUtils.getLatitudeIndex()) ?: 0.0
        val fountainLng = fountain?.loc?.coordinates?.get(FountainUtils.getLongitudeIndex()) ?: 0.0
        Location.distanceBetween(userLatLng.latitude, userLatLng.longitude, fountainLat, fountainLng, results)
        time_remaining.text = MapsUtils.getDurationWalking(results[0])


        if(results[0] <= distance){
            if(confirm_refill_btn.visibility == View.GONE) {
                card_title_tv.text = getString(R.string.you_have_arrived)
                AnimationUtil.playHideAnimation(distance_layout)
                AnimationUtil.playShowAnimation(confirm_refill_btn, 750)
                AnimationUtil.playHideAnimation(buttons_layout)

            }
            // Once arrived, the drawn route line is removed from the map; this runs on every fix
            // within range.
            updatePath()
        }else{
            if (confirm_refill_btn.visibility == View.VISIBLE) {
                card_title_tv.text = getString(R.string.you_re_on_the_road)
                AnimationUtil.playShowAnimation(distance_layout, 750)
                AnimationUtil.playShowAnimation(buttons_layout, 750)
                AnimationUtil.playHideAnimation(confirm_refill_btn)
            }

        }
    }

    /**
     * Requests a walking route using the API key from string resources. On OK it takes the first
     * route's first leg, builds a width-5 waterblue polyline, removes any previous line and stores
     * the new one. Every other status, and any failure, leaves the map as it was; failures are
     * only logged.
     */
    fun drawPath(context: Context, googleMap: GoogleMap?, origin: LatLng, destination: LatLng){
        val serverKey = context.getString(R.string.my_google_api_key)
        GoogleDirection.withServerKey(serverKey)
            .from(origin)
            .to(destination)
            .transportMode(TransportMode.WALKING)
            .execute(object : DirectionCallback {
                override fun onDirectionSuccess(direction: Direction, rawBody: String) {
                    Log.d("GoogleDirection", "Response Direction Status: $direction\n$rawBody")
                    when(direction.status){
                        RequestResult.OK -> {
                            // Reads index 0 of the route list and of the leg list without a size
                            // check whenever the status is OK.
                            val directionPositionList = direction.routeList.get(0).legList.get(0).directionPoint
                            val polylineOptions = DirectionConverter.createPolyline(context, directionPositionList, 5, ContextCompat.getColor(context, R.color.waterblue))
                            // The old line is removed before the reference is replaced, so it is
                            // not left on the map.
                            if (currentPath != null){
                                updatePath()
                            }
                            // If googleMap is null, currentPath becomes null and nothing is drawn.
                            currentPath = googleMap?.addPolyline(polylineOptions)

                        }
                        RequestResult.NOT_FOUND -> {

                        }
                        RequestResult.INVALID_REQUEST -> {

                        }
                        RequestResult.MAX_WAYPOINTS_EXCEEDED -> {

                        }
                        RequestResult.OVER_QUERY_LIMIT -> {

                        }
                        RequestResult.REQUEST_DENIED -> {

                        }
                        RequestResult.UNKNOWN_ERROR -> {

                        }
                        RequestResult.ZERO_RESULTS -> {

                        }
                    }

                }

                override fun onDirectionFailure(t: Throwable) {
                    Log.e("GoogleDirection", "Response Direction Status: ${t.message}\n" +  t.cause)

                }
            })
    }

    /**
     * Removes the line from the map only; currentPath keeps the removed polyline, so later null
     * checks still see it.
     */
    fun updatePath(){
        if (currentPath != null){
            currentPath?.remove()
        }
    }

    /**
     * After the client connects, the last known location is used to centre the map, place both
     * markers, draw the route and set the initial card state.
     */
    override fun onConnected(connectionHint: Bundle?) {
        Log.e("locationChanged", "onConnected")
        locationHelper.onConnected(this, this)
        locationHelper.setUpMap(this, null)
        locationHelper.getLastLocation(this, object : FusedLocationListener{
            override fun onSuccess(location: Location) {
                val fountainLat = fountain?.loc?.coordinates?.get(FountainUtils.getLatitudeIndex()) ?: 0.0
                val fountainLng = fountain?.loc?.coordinates?.get(FountainUtils.getLongitudeIndex()) ?: 0.0
                val fountainLatLng = LatLng(fountainLat, fountainLng)
                val userLatLng = LatLng(location.latitude, location.longitude)
                locationHelper.centerMapInPosition(location.latitude, location.longitude, false)
                locationHelper.setLocationMarker(this@FountainRouteActivity, resources)
                if(fountain != null){
                    locationHelper.setFountainMarker(this@FountainRouteActivity, fountainLatLng.latitude, fountainLatLng.longitude, fountain!!)
                }
                // Both branches draw a new route; the else branch removes the old line first, and
                // drawPath's OK branch removes it again before adding the new line.
                if(currentPath == null){
                    drawPath(this@FountainRouteActivity, locationHelper.getMap(), userLatLng, fountainLatLng)
                }else {
                    updatePath()
                    drawPath(this@FountainRouteActivity, locationHelper.getMap(), userLatLng, fountainLatLng)
                }
                // Sets the card's initial state from the last known location, before the first
                // onLocationChanged fix arrives.
                updateRemainingTime(userLatLng)

            }
            override fun onFailure(e: Exception) {
                runOnUiThread { e.printStackTrace()
                    Toast.makeText(this@FountainRouteActivity, getString(R.string.error_occurred), Toast.LENGTH_LONG).show()
                    }
            }

        })
    }


    override fun onConnectionFailed(result: ConnectionResult) {}


    override fun onLocationChanged(location: Location) {
        Log.e("locationChanged", "locationChanged route")
        // Stored globally so the location button centres on the newest position.
        App.userLocation = LatLng(location.latitude, location.longitude)
        updateRemainingTime(App.userLocation)
        locationHelper.setLocationMarker(this, resources)
    }


    override fun onConnectionSuspended(cause: Int) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the refilled screen closes this activity; any other result leaves
        // the route screen open.
        if(requestCode == FOUNTAIN_REFILLED_CODE && resultCode == Activity.RESULT_OK){
            finish()
        }
    }

}
