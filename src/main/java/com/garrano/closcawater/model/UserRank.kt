/*
 * Pairs a user name with a points value held as text.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class UserRank (
    var userName: String,
    var points: String
) : Serializable
