/*
 * Describes a corporate entity with branding text, several images, a beacon major number,
 * onboarding entries and an instance.
 */
package com.garrano.closcawater.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Each image string has a matching Image-typed Info field. All fields are mutable and default to
 * null.
 */
data class Corporate(
    var _id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var color: String? = null,
    var description: String? = null,
    var image: String? = null,
    var imageInfo: Image? = null,
    var logotype: String? = null,
    var logotypeInfo: Image? = null,
    var impactImage: String? = null,
    var impactImageInfo: Image? = null,
    var beaconMajor: Int? = null,
    var onboarding: ArrayList<Onboarding>? = null,
    var instance: Instance? = null
) : Serializable
