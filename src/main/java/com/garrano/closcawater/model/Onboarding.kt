/*
 * Holds one onboarding screen's localized title and description, image and icon references with
 * their details, and a corporate id.
 */
package com.garrano.closcawater.model

import java.io.Serializable

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later.
 */
data class Onboarding(
    var id: String? = null,
    var title: LanguageString? = null,
    var description: LanguageString? = null,
    var image: String? = null,
    var imageInfo: Image? = null,
    var icon: String? = null,
    var iconInfo: Image? = null,
    var corporateId: String? = null,
    var intance: Instance? = null
): Serializable
