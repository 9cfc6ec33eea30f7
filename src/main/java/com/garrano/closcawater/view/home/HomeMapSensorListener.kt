/*
 * Turns accelerometer and magnetometer readings into a compass heading that rotates the user's map
 * marker. The two Ref holders are shared with the caller and keep the latest vector from each
 * sensor between events. A heading is produced only when both hold a value and the rotation matrix
 * can be built.
 */
package com.garrano.closcawater.view.home

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.jvm.internal.Ref

class HomeMapSensorListener(private val mGravity: Ref.ObjectRef<FloatArray>,
                                    private val mGeomagnetic: Ref.ObjectRef<FloatArray>, private val activity: HomeMapActivity): SensorEventListener  {

    override fun onSensorChanged(event: SensorEvent) {

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            mGravity.element = event.values
        }

        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic.element = event.values
        }

        // Nothing is drawn until each sensor has reported at least once.
        if (mGravity.element != null && mGeomagnetic.element != null) {
            val R = FloatArray(9)
            val I = FloatArray(9)
            val success = SensorManager.getRotationMatrix(R, I, mGravity.element, mGeomagnetic.element)
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(R, orientation)
                // orientation[0] is the azimuth in radians in the range -π..π, so degrees fall in
                // -180..180; for example, 1.5708 becomes 90.
                val degrees = Math.toDegrees(orientation[0].toDouble())
                activity.locationHelper.updateUserMarker(degrees)
            }
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

}
