package com.torradex.baseandroidlibrary.model

import java.io.Serializable

/**
 * Record bookkeeping sent by the API. Every field may be missing from the JSON.
 */
data class Instance(
    var createdAt: Long? = null,
    var modifiedAt: Long? = null,
    var status: String? = null
) : Serializable
