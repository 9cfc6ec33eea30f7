package com.torradex.baseandroidlibrary.dao.api

/**
 * Result of an asynchronous API call. Exactly one of the two methods is called, on OkHttp's thread.
 * T is contravariant, so a DefaultCallback<X?> is accepted where a DefaultCallback<X> is expected.
 */
abstract class DefaultCallback<in T> {

    abstract fun onSuccess(response: T?)

    abstract fun onFailure(error: String, statusCode: Int)
}
