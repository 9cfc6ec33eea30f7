package com.torradex.baseandroidlibrary.model

/**
 * Error body of the "go" API: {"error": "..."}.
 */
class GoException {
    var error: String? = null
}
