/*
 * A response with a nullable success flag, spelled succes, and a nullable fountain total.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class CountResponse(
    var succes: Boolean? = null,
    var totalFountains: Int? = null
) : Serializable
