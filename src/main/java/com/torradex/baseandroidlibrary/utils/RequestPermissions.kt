/*
 * Asks for and checks the app's location, camera and storage permissions through the AndroidX
 * compat calls. Each request passes its own code (101, 102 or 103), so an activity's result
 * handler can tell which group answered. The has… checks return true only when every permission in
 * their group is granted.
 */
package com.torradex.baseandroidlibrary.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission requests. The answer arrives in the activity's onRequestPermissionsResult with
 * the matching request code.
 */
object RequestPermissions {
    const val LOCATION_CODE = 101
    const val CAMERA_CODE = 102
    const val STORAGE_CODE = 103

    /**
     * Order matters: the result arrays follow it, so index 1 of a location request is the coarse
     * permission.
     */
    private val LOCATION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private val CAMERA = arrayOf(Manifest.permission.CAMERA)
    private val STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Asks for fine and coarse location, in that order. */
    @JvmStatic
    fun requestLocation(activity: Activity) {
        ActivityCompat.requestPermissions(activity, LOCATION, LOCATION_CODE)
    }

    @JvmStatic
    fun hasCameraPermissions(context: Context): Boolean = hasAll(context, CAMERA)

    @JvmStatic
    fun requestCamera(activity: Activity) {
        ActivityCompat.requestPermissions(activity, CAMERA, CAMERA_CODE)
    }

    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean = hasAll(context, STORAGE)

    @JvmStatic
    fun requestStorage(activity: Activity) {
        ActivityCompat.requestPermissions(activity, STORAGE, STORAGE_CODE)
    }

    /**
     * all over the array: one permission that is not granted makes the result false, and an empty
     * array would give true.
     */
    private fun hasAll(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
