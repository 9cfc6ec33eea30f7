/*
 * A response with the same nullable succes and totalFountains fields as CountResponse.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class DeleteAccountResponse(
    var succes: Boolean? = null,
    var totalFountains: Int? = null
) : Serializable
