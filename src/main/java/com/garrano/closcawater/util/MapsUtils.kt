/*
 * Turns a distance in meters into a rough walking-time label, and opens a maps web URL for a
 * source and destination in whatever app handles it.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object MapsUtils {
    fun getDurationWalking(distance : Float) : String {
        val distanceMeters = (distance / 1).toInt()

        // Counts whole minutes at 60 m each, then pads them by 1.2 to 1.5 below 20 minutes. For
        // example, 400 m gives 6 minutes, which becomes 7 after truncation.
        var min = (distanceMeters / 60)
        if (min < 5){
            min = (min * 1.2).toInt()
        }else if(min >= 5  && min < 10){
            min = (min * 1.3).toInt()
        }else if(min >= 10 && min < 15){
            min = (min * 1.4).toInt()
        }else if(min >= 15 && min < 20){
            min = (min * 1.5).toInt()
        }

        if (distanceMeters < 60) return "1 min"
        return if (min > 30){
            "+30 min"
        }else{
            "$min min"
        }
    }

    fun openGoogleMaps(context: Context, sourceLat: Double, sourceLng: Double, destinationLat: Double, destinationLng: Double) {
        val uri = "http://maps.google.com/maps?saddr=$sourceLat,$sourceLng&daddr=$destinationLat,$destinationLng"
        val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri))
        context.startActivity(intent)
    }
}
