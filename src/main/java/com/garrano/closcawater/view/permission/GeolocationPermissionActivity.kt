/*
 * Gates entry to the app on location access. Tapping the card requests the runtime location
 * permission, then checks that location services are on, and once both hold it opens the home map
 * or the corporate wizard and closes. The activity is the listener for both Google Play Services
 * and platform location callbacks; LocationHelper is wired to it in onCreate and driven by onStart
 * and onPause. openGPSSettings is the hub: the click, the permission result and the return from
 * system settings all lead back into it, so it re-runs until GPS is on or the user cancels.
 */
package com.garrano.closcawater.view.permission

import android.animation.AnimatorInflater
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardActivity
import com.garrano.closcawater.view.home.HomeMapActivity
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng
import com.pixplicity.easyprefs.library.Prefs

class GeolocationPermissionActivity : AppCompatActivity(),
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener,
        android.location.LocationListener {

    private var locationHelper = LocationHelper()
    /**
     * Request code that lets onActivityResult recognise the return from the system location
     * settings screen.
     */
    private val GPS_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geolocation_permission)

        findViewById<CardView>(R.id.enable_location).setOnClickListener(onClickListener)
        // Passes this activity for all four callback roles, so connection events and location
        // fixes arrive in the overrides below.
        locationHelper.setLocationClient(this, this, this, this)

        findViewById<CardView>(R.id.enable_location).stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
    }

    private val onClickListener = View.OnClickListener { view ->
        val id = view.id

        if (id == R.id.enable_location) {
            FirebaseAnalyticsUtil.logEvent("ENABLE_GEO", null)
            // Below API 23 permissions are granted at install, so the runtime request is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (locationHelper.hasLocationPermissions(this)) {
                    openGPSSettings()
                } else {
                    // The answer comes back in onRequestPermissionsResult under
                    // RequestPermissions.LOCATION_CODE.
                    RequestPermissions.requestLocation(this)
                }
            } else {
                openGPSSettings()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "enable_localization")
        // Only warns; the screen and flow keep working without Play Services.
        if (!locationHelper.checkPlayServices(this)) {
            Toast.makeText(this,
                    "You need to install Google Play Services to use the App properly",
                    Toast.LENGTH_LONG).show()
        }
    }

    override fun onStart() {
        super.onStart()
        locationHelper.onStartLocation()
    }

    override fun onPause() {
        super.onPause()
        locationHelper.onPauseLocation(this)
    }

    fun openGPSSettings() {
        if (locationHelper.hasGPSEnabled(this)) {
            locationHelper.onConnected(this, this)
            // No stored corporateCode falls back to the default, so both "none" and "default" send
            // the user to the map; any other code opens the corporate wizard.
            if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) == Constants.DEFAULT_CORPORATE_CODE) {
                ViewUtils.startNewActivity(this, HomeMapActivity::class.java)
            } else {
                ViewUtils.startNewActivity(this, CorporateWizardActivity::class.java)
            }
            // Removes this screen from the back stack so Back does not return to it.
            finish()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Activa la localización")
            builder.setPositiveButton("Configuración") { dialog, which ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_CODE)
            }
            // Cancel only dismisses; the user stays here and can tap the card again.
            builder.setNegativeButton(getString(R.string.places_cancel)) { dialog, which -> }
            builder.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Both of the first two results must be granted; for example, if only one is granted
            // nothing happens and the user must tap again.
            RequestPermissions.LOCATION_CODE -> if (grantResults.size != 0 && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openGPSSettings()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPS_CODE) {
            // resultCode is ignored and GPS state is rechecked directly, so leaving settings
            // without enabling it shows the dialog again.
            openGPSSettings()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        locationHelper.onConnected(this, this)
    }

    /**
     * Suspension, connection failure and the platform provider callbacks are all ignored.
     */
    override fun onConnectionSuspended(i: Int) {}

    override fun onLocationChanged(location: Location) {
        // The same coordinates are stored in three separate App slots.
        App.setLastLocation(LatLng(location.latitude, location.longitude))
        App.setLocation(LatLng(location.latitude, location.longitude))
        App.setUserLocation(LatLng(location.latitude, location.longitude))
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
