/*
 * Holds one level's code, localized name and description, allowed refill range, status and badge
 * image, and supports Java serialization.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Level(
    var _id: String,
    var code: String,
    var name: LanguageString,
    var minRefills: Int,
    var maxRefills: Int,
    var description: LanguageString,
    var status: String,
    var badger: String ,
    var badgerInfo: Image,
    var instance: Instance
): Serializable
