/*
 * Extends the generic async refill contract with a paged refill listing whose result arrives
 * through a callback.
 */
package com.garrano.closcawater.dao.api.refills

import com.garrano.closcawater.model.RefillData
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface IRefillApiDao: IGenericApiDaoAsync<RefillData> {

    fun getMyRefills(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<RefillData>>)
}
