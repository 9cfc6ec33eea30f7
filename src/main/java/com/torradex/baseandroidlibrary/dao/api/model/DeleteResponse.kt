package com.torradex.baseandroidlibrary.dao.api.model

/**
 * Body of a DELETE answer when the API type is not "go". Nothing reads it.
 */
class DeleteResponse {
    var count: Int? = null
}
