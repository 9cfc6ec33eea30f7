/*
 * Describes a bottle type whose fields are all required and non-null; serializing it also writes
 * imageInfo, so Image must be Serializable.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class BottleType(var _id: String,
                      var name: String,
                      var color: String,
                      var image: String,
                      var imageInfo: Image,
                      var intance: String): Serializable
