/*
 * Describes one refill read by Gson, with the "_id" key mapped to id; sharedQuantity is the only
 * property declared nullable.
 */
package com.garrano.closcawater.model

import com.google.gson.annotations.SerializedName

data class RefillData(
    @SerializedName("_id")
    var id: String,
    @SerializedName("fountainId")
    var fountainId: String,
    @SerializedName("quantity")
    var quantity: Double,
    @SerializedName("sharedQuantity")
    var sharedQuantity: Double?,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("instance")
    var instance: Instance
)
