package com.garrano.closcawater.model

import java.io.Serializable

/**
 * Body of the login answers: the session token, stored by the caller as "Bearer <token>".
 */
data class Token(
    var token: String? = null
) : Serializable
