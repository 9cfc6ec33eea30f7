/*
 * Serializable model with two nullable LanguageString fields, both defaulting to null.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class RewardStepper (
        var text: LanguageString? = null,
        var link: LanguageString? = null // Optional!!!
): Serializable
