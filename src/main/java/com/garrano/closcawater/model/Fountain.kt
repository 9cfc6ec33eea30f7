/*
 * Holds one fountain record as a flat set of nullable properties, mixing nested model objects with
 * plain ids and text. Every property defaults to null, so an instance can be built empty and
 * filled field by field.
 */
package com.garrano.closcawater.model

import androidx.annotation.Keep

@Keep
data class Fountain(
    var _id: String? = null,
    var name: String? = null,
    var indoorAddress: String? = null,
    var fountainType: String? =null,
    var refillType: String? =null,
    var loc: Loc? = null,
    var address: Address? = null,
    var imageInfo: Image? = null,
    var openTime: Int? = null,
    var closeTime: Int? = null,
    var weekDayStart: String? = null,
    var weekDayEnd: String? = null,
    var mapPinImageId: String? = null,
    var mapPinImageInfo: Image? = null,
    var brandInfo: Brand? = null,
    var features: ArrayList<String>? = null,
    var quickDescription: ArrayList<String>? = null,
    var userInfo: User? = null,
    var userId: String?=null,
    var rating: Float? = null,
    var corporateId: String? = null,
    var corporateInfo: Corporate? = null,
    var inactiveReason: String? = null,
    var fountainStatus: String? = null,
    var totalReviews: Int? = null,
    var instance: Instance? = null,
    var beaconMinor: Int?=null
) : java.io.Serializable
