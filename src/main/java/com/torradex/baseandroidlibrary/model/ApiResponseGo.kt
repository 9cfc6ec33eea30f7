package com.torradex.baseandroidlibrary.model

/**
 * Body of a DELETE answer from the "go" API. Nothing reads it.
 */
class ApiResponseGo {
    var message: String? = null
}
