/*
 * Sets up process-wide services when the application starts and holds state shared by other
 * classes. onCreate builds the preference store first, then obtains Firebase Analytics, starts the
 * Facebook SDK and its app event logging, records the application context and lastly hands HTTP
 * settings to BuildConfigHelper. The companion object keeps that context, the analytics instance
 * and three map positions, readable from Java through renamed accessors.
 */
package com.garrano.closcawater

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.torradex.baseandroidlibrary.utils.BuildConfigHelper
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.pixplicity.easyprefs.library.Prefs

class App : Application() {
    companion object{
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null

        @SuppressLint("StaticFieldLeak")
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Each position starts at latitude and longitude 0.0 rather than null, so readers get a
         * LatLng even before any setter has run.
         */
        var userLocation: LatLng = LatLng(0.0, 0.0)
        var location: LatLng = LatLng(0.0, 0.0)
        var lastLocation: LatLng = LatLng(0.0, 0.0)

        // Java-style accessors, as HomeMapActivity and GeolocationPermissionActivity call them
        @JvmName("firebaseAnalytics") fun getMFirebaseAnalytics() = mFirebaseAnalytics
        @JvmName("userLocationOf") fun getUserLocation() = userLocation
        @JvmName("userLocationTo") fun setUserLocation(l: LatLng) { userLocation = l }
        @JvmName("locationOf") fun getLocation() = location
        @JvmName("locationTo") fun setLocation(l: LatLng) { location = l }
        @JvmName("lastLocationOf") fun getLastLocation() = lastLocation
        @JvmName("lastLocationTo") fun setLastLocation(l: LatLng) { lastLocation = l }
    }

    override fun onCreate() {
        super.onCreate()
        Prefs.Builder()
            .setContext(this)
            .setMode(MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        // appContext stays null until this line runs, so it must not be read before
        // Application.onCreate.
        appContext = this
        BuildConfigHelper.setHttpConfig(
            "https",
            "api.refillapp.example",
            "",
            "",
            "go",
            "",
            "es,en"
        )

    }
}
