/*
 * Holds one help entry: a numeric id, an icon Int and a title. All three may be null.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Help (
    var _id: Int? = null,
    var icon: Int? = null,
    var title: String? = null
) : Serializable
