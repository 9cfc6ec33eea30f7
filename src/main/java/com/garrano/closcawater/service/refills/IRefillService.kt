/*
 * Declares the refill service contract: the generic asynchronous operations for RefillData, plus a
 * paged refill query whose results arrive through a callback.
 */
package com.garrano.closcawater.service.refills

import com.garrano.closcawater.model.RefillData
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.ArrayList

interface IRefillService : IGenericServiceAsync<RefillData> {
    fun getMyRefills(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<RefillData>>)
}
