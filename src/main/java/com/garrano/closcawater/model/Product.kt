/*
 * Holds one product record in which nearly every property is mutable, nullable and null by
 * default, and it pairs plain id strings with nested objects, such as imageId with imageInfo and
 * corporateId with corporateInfo.
 */
package com.garrano.closcawater.model

import java.io.Serializable

/**
 * typeInfo is the only val and has no default, so every constructor call must pass it, even as
 * null. Java serialization works only if nested types like Image are also Serializable.
 */
data class Product(
    var _id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var typeId: String? = null,
    var imageId: String? = null,
    var imageInfo: Image? = null,
    var descriptionImageId: ArrayList<String>? = null,
    var descriptionImageInfo: ArrayList<Image>? = null,
    var price: Double? = null,
    var status: String? = null,
    var stock: Int? = null,
    var size: ArrayList<String>? = null,
    var totalRewardCodes: ArrayList<String>? = null,
    var rewardCodes: ArrayList<String>? = null,
    var rewardStepper: ArrayList<RewardStepper>? = null,
    var discount: Double? = null,
    val typeInfo: Type?,
    var corporateId: String? = null,
    var corporateInfo: Corporate? = null,
    var instance: Instance? = null
) : Serializable
