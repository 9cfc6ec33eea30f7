/*
 * Describes one bottle; only name and userId must be given, and every other field is nullable with
 * a null default.
 */
package com.garrano.closcawater.model

import java.io.Serializable

/**
 * Java serialization also writes bottleTypeInfo, so BottleType has to be Serializable as well, and
 * it is.
 */
data class Bottle(var _id: String? = null,
                  var name: String,
                  var serialNumber: String?= null,
                  var userId: String ,
                  var bottleTypeId: String?= null,
                  var bottleTypeInfo: BottleType?= null,
                  var size: String?= null,
                  var material: String?= null,
                  var intance: String?= null): Serializable
