/*
 * Mutable serializable record of six numeric values; equality and copy compare all six fields.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Formula(
    var refills: Int,//botellas recargadas
    var grams: Double,
    var euros: Double,
    var cO2Grams: Double,
    var turtle: Double,
    var watts: Double
) : Serializable
