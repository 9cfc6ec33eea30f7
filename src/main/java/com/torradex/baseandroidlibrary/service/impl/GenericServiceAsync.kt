/*
 * Implements the service interface by forwarding each call unchanged to the DAO given at
 * construction, so results reach the caller's callback straight from the DAO. The class is open,
 * so a model-specific service can extend it.
 */
package com.torradex.baseandroidlibrary.service.impl

import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync
import okhttp3.Headers
import java.util.ArrayList

/**
 * Hands each generic operation to the same-shaped call of the DAO.
 */
open class GenericServiceAsync<T>(private val dao: IGenericApiDaoAsync<T>) : IGenericServiceAsync<T> {

    override fun get(id: String, callback: DefaultCallback<T>) {
        dao.get(id, callback)
    }

    override fun get(headers: Headers, callback: DefaultCallback<ArrayList<T>>) {
        dao.get(headers, callback)
    }

    override fun get(challengeId: String, headers: Headers, responseCallback: DefaultCallback<T>) {
        dao.get(challengeId, headers, responseCallback)
    }

    /**
     * save creates the object through the DAO's post.
     */
    override fun save(obj: T, callback: DefaultCallback<T>) {
        dao.post(obj, callback)
    }

    override fun delete(id: String, callback: DefaultCallback<Any>) {
        dao.delete(id, callback)
    }
}
