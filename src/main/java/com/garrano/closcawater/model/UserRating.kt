/*
 * Serializable record tying a user and a fountain to a rate; every field defaults to null.
 */
package com.garrano.closcawater.model

import java.io.Serializable

data class UserRating (
	var _id: String? = null,
	var userId: String? = null,
	var fountainId: String? = null,
	var rate: Float? = null,
	var instance: Instance? = null
):Serializable
