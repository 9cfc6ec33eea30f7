/*
 * Callback pair reporting either an obtained Location or the exception raised instead.
 */
package com.garrano.closcawater.util.listener

import android.location.Location

interface FusedLocationListener {
    fun onSuccess(location: Location)
    fun onFailure(e: Exception)
}
