/*
 * Holds address parts that are all nullable and default to null, so calling Address() with no
 * arguments is valid.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class Address(var name: String?= null,
                   var address: String?= null,
                   var postalCode: String?= null,
                   var town: String?= null,
                   var province: String?= null,
                   var country: String?= null):Serializable
