package com.torradex.baseandroidlibrary.model

/**
 * Error body of a Loopback API: {"error": {"message": "...", "statusCode": 404}}.
 */
class LoopbackException {
    var error: ErrorBody? = null

    class ErrorBody {
        var message: String? = null
        var statusCode: Int = 0
    }
}
