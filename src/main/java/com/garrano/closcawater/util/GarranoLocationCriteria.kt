/*
 * Creates an android.location.Criteria whose options are set only when given, using a Builder to
 * collect them first.
 */
package com.garrano.closcawater.util

import android.location.Criteria

class GarranoLocationCriteria(
    val accuracy: Int?,
    var powerRequirement: Int?,
    val altitudeRequired: Boolean?,
    val bearingRequired: Boolean?

) : Criteria() {

    /**
     * Null values are skipped, so those settings keep the defaults of Criteria; accuracy is
     * applied as horizontal accuracy.
     */
    init {
        accuracy?.let { super.setHorizontalAccuracy(it) }
        powerRequirement?.let { super.setPowerRequirement(it) }
        altitudeRequired?.let { super.setAltitudeRequired(it) }
        bearingRequired?.let { super.setBearingRequired(it) }
    }

    data class Builder(
        var accuracy: Int? = null,
        var powerRequirement: Int? = null,
        var isAltitudeRequired: Boolean? = null,
        var isBearingRequired: Boolean? = null

    ) {
        /**
         * Each setter returns the builder itself through apply, so calls can be chained before
         * build passes the collected values to the constructor.
         */
        fun accuracy(accuracy: Int) = apply { this.accuracy = accuracy }
        fun powerRequirement(powerRequirement: Int) = apply { this.powerRequirement = powerRequirement }
        fun isAltitudeRequired(isAltitudeRequired: Boolean) = apply { this.isAltitudeRequired = isAltitudeRequired }
        fun isBearingRequired(isBearingRequired: Boolean) = apply { this.isBearingRequired = isBearingRequired }


        fun build() = GarranoLocationCriteria(accuracy, powerRequirement,isAltitudeRequired,isBearingRequired)
    }
}
