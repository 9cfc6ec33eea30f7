/*
 * Holds an optional language setting, which is null by default.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Config(
    var language: String? = null
) : Serializable
