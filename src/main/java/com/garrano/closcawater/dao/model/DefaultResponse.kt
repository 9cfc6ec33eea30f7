/*
 * Holds the server's generic reply; either field may be null.
 */
package com.garrano.closcawater.dao.model

data class DefaultResponse(
    val message: String?,
    val success: Boolean?
)
