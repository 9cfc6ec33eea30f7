/*
 * Holds one user's subscription to a challenge. Every field is nullable and defaults to null.
 */
package com.garrano.closcawater.model

import com.torradex.baseandroidlibrary.annotations.ApiEndpoint

import java.io.Serializable

/**
 * Only the two refill totals are var, so they can change after construction.
 */
@ApiEndpoint(path = "challenge")
data class ChallengeSubscription (
    val _id: String? = null,
    val userId: String? = null,
    val challengeId: String? = null,
    val challengeStatus: String? = null,
    val instance: Instance? = null,
    var totalRefilled: Int? = null,
    var totalHydrationRefilled: Int? = null,
) : Serializable
