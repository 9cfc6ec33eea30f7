/*
 * Records a refill quantity. Only userId has no default; every other field defaults to null.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class HydrationRefill(
    var _id: String? = null,
    var userId: String,
    var quantity: Double? = null,
    var intance: String? = null
) : Serializable
