/*
 * Gson maps a response wrapper here: a message, a success flag, and the refill stored under the
 * "object" key.
 */
package com.garrano.closcawater.model

import com.google.gson.annotations.SerializedName

data class Refill(

    @SerializedName("message")
    var message: String,
    @SerializedName("object")
    var data: RefillData,
    @SerializedName("succes")
    var success: Boolean
)
