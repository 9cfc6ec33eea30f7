/*
 * Serializable id-and-name pair, both nullable and defaulting to null.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class SpinnerItem (
        var _id: String? = null,
        var name: String? = null
): Serializable
