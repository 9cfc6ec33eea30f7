/*
 * Describes a stored file: its folder, name, route, size, tag and encryption. No field has a
 * default, and instance is the library's Instance, not this package's.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Image(
    var _id: String,
    var eTag: String,
    var fileFolder: String,
    var fileName: String,
    var fileRoute: String,
    var fileSize: Int,
    var instance: com.torradex.baseandroidlibrary.model.Instance,
    var serverSideEncryption: String
): Serializable
