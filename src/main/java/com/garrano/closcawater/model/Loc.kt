/*
 * Holds a location as a type string plus a list of coordinate numbers; it supports Java
 * serialization.
 */
package com.garrano.closcawater.model

import java.io.Serializable
import java.util.ArrayList

data class Loc(
    var type: String,
    var coordinates: ArrayList<Double>
) : Serializable
