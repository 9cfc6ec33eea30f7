/*
 * Mutable serializable record; equality and copy cover all four fields.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Feature(
    var id: String,
    var image: Int,
    var name: String,
    var description:String=""

) : Serializable {}
