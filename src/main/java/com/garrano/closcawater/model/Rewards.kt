/*
 * Serializable reward record tying user and product ids to a reward code.
 */
package com.garrano.closcawater.model

import com.torradex.baseandroidlibrary.annotations.ApiEndpoint
import java.io.Serializable

@ApiEndpoint(path="rewards")
data class Rewards (
        var _id: String? = null,
        var userId: String? = null,
        var productId: String? = null,
        var rewardCode: String? = null,
        var productInfo: Product? = null,    // Referencia a un Producto concret
        var instance: Instance? = null
): Serializable
