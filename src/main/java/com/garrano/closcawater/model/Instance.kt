/*
 * Holds creation and modification times as Long values, plus a status. All three are required.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Instance(
    var createdAt: Long,
    var modifiedAt: Long,
    var status: String
) : Serializable
