package com.torradex.baseandroidlibrary.service

import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import okhttp3.Headers
import java.util.ArrayList

/**
 * The generic operations every service offers on its model T. Results arrive through the callback.
 */
interface IGenericServiceAsync<T> {

    /** One object by its id. */
    fun get(id: String, callback: DefaultCallback<T>)

    /** Every object the request headers (filter, includes…) select. */
    fun get(headers: Headers, callback: DefaultCallback<ArrayList<T>>)

    /**
     * One object by its id (a path below the model's endpoint), with request headers. The
     * parameter names are the ones callers pass by name; GenericServiceAsync keeps them too, since
     * Kotlin refuses named arguments whose names differ between supertypes.
     */
    fun get(challengeId: String, headers: Headers, responseCallback: DefaultCallback<T>)

    /** Creates the object; the callback receives it as stored. */
    fun save(obj: T, callback: DefaultCallback<T>)

    /** Deletes the object with this id. */
    fun delete(id: String, callback: DefaultCallback<Any>)
}
