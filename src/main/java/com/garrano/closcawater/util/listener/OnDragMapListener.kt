/*
 * Callback reporting a map drag with a closest flag and an optional LatLng.
 */
package com.garrano.closcawater.util.listener

import com.google.android.gms.maps.model.LatLng

interface OnDragMapListener {
    fun onDrag(closest : Boolean, latLng: LatLng?)
}
