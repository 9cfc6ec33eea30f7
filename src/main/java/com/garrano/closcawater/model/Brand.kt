/*
 * Holds one brand's data: name, status, logo and optional background ids with their Image details,
 * optional social links, and an Instance.
 */
package com.garrano.closcawater.model

import java.io.Serializable

/**
 * Java serialization of a Brand also writes its Image and Instance fields, so those types must be
 * serializable too.
 */
data class Brand(
    var _id: String,
    var name: String,
    var imageId: String,
    var brandImageInfo: Image,
    var backgroundId: String?,
    var backgroundInfo: Image?,
    var brandStatus: String,
    var facebook: String?,
    var twitter: String?,
    var linkedin: String?,
    var instagram: String?,
    var instance: Instance
): Serializable
