/*
 * Holds one string for each language, under es and en. Either one may be null.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class LanguageString(
    var es: String? = null,
    var en: String? = null
): Serializable
