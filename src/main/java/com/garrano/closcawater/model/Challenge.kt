/*
 * Holds one challenge record as a Kotlin data class, pairing ids with optional resolved objects
 * (fountains with fountainsInfo, imageId with imageInfo) and required counts with remaining
 * counts. It implements java.io.Serializable, so every nested type it holds must also be
 * serializable for Java serialization to succeed.
 */
package com.garrano.closcawater.model

import com.torradex.baseandroidlibrary.annotations.ApiEndpoint

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so the class can be built with no arguments. All fields are
 * nullable except isSuscribed, which defaults to false. The last four fields are var and can
 * change after construction.
 */
@ApiEndpoint(path = "challenge")
data class Challenge(
    val _id: String? = null,
    val fountains: ArrayList<String>? = null,
    val fountainsInfo: ArrayList<Fountain>? = null,
    val brandId: String? = null,
    val challengeSubscriptions: ArrayList<ChallengeSubscription>? = null,
    val backgroundId: String? = null,
    val backgroundInfo: Image? = null,
    val garranoPoints: Double? = null,
    val description: String? = null,
    val endDate: Long? = null,
    val fillsNeeded: Int? = null,
    val hydrationFillsNeeded: Int? = null,
    val fountainsCreatedNeeded: Int? = null,
    val fountainsRatedNeeded: Int? = null,
    val imageId: String? = null,
    val imageInfo: Image? = null,
    val instance: Instance?=null,
    val name: String? = null,
    val order: Int? = null,
    val startDate: Long? = null,
    val status: String? = null,
    val type: String? = null,
    val duration: Int? = null,
    val remainingRefills: Int? = null,
    val remainingHydrationRefills: Int? = null,
    val remainingFountainsCreated: Int? = null,
    val remainingFountainsRated: Int? = null,
    val isSuscribed: Boolean = false,
    var corporateId: String? = null,
    var corporateInfo: Corporate? = null,
    var productReward: String? = null,
    var productRewardInfo: Product? = null
) : Serializable
