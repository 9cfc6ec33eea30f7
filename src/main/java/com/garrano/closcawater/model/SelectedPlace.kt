/*
 * Serializable record of a chosen place with coordinates.
 */
package com.garrano.closcawater.model

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class SelectedPlace(
        var _id: String? = null,
        var name: String? = null,
        var address: String? = null,
        var latlng: LatLng? = null,
        var city: String? = null
): Serializable
