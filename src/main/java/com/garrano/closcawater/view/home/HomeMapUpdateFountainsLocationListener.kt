/*
 * Reacts to each fused location fix. It stores the position app-wide, and while the activity's
 * firstTime flag is true it also loads nearby fountains and centres the map. It then passes the
 * location to the fountain adapter, redraws the location marker and refreshes the list. Failures
 * are only printed.
 */
package com.garrano.closcawater.view.home

import android.location.Location
import com.garrano.closcawater.App
import com.garrano.closcawater.util.listener.FusedLocationListener
import com.google.android.gms.maps.model.LatLng

class HomeMapUpdateFountainsLocationListener(private val activity: HomeMapActivity) : FusedLocationListener{
    override fun onSuccess(location: Location) {

        App.setLastLocation(LatLng(location.latitude, location.longitude))
        if (activity.firstTime){
            activity.getFountains(location.latitude, location.longitude)
            activity.locationHelper.centerMapInPosition(location.latitude, location.longitude, false)
        }

        activity.fountainAdapter?.setCurrentLocation(App.getLocation())
        activity.locationHelper.setLocationMarker(activity, activity.resources)
        activity.fountainAdapter?.notifyDataSetChanged()

    }

    override fun onFailure(e: Exception) {

        e.printStackTrace()

    }
}
