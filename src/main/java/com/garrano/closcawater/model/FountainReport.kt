/*
 * Describes a report about a fountain. Every field is nullable and defaults to null, so a report
 * can be built empty and filled in later.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class FountainReport(
    var _id: String? = null,
    var reportType: String? = null,
    var text: String? = null,
    var userId: String? = null,
    var fountainId: String? = null,
    var imageId: String? = null,
    var loc: Loc? = null,
    var address: Address? = null,
    var instance: Instance? = null
) : Serializable
