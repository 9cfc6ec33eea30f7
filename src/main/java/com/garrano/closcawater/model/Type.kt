/*
 * Serializable type record with id, name, description and a nested Instance.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Type(
        var _id: String? = null,
        var description: String? = null,
        var name: String? = null,
        var instance: Instance? = null
): Serializable
