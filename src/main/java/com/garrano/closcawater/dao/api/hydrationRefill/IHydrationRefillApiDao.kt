/*
 * Contract for hydration refill calls on top of the generic async DAO: a full list with
 * caller-supplied headers, and a last-week summary object, both delivered through callbacks.
 */
package com.garrano.closcawater.dao.api.hydrationRefill

import com.garrano.closcawater.dao.model.LastWeekHydrationResponse
import com.garrano.closcawater.model.HydrationRefill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import okhttp3.Headers

interface IHydrationRefillApiDao: IGenericApiDaoAsync<HydrationRefill> {

    fun getAll(headers: Headers, callback: DefaultCallback<ArrayList<HydrationRefill>>)
    fun getHydrationRefills(callback: DefaultCallback<LastWeekHydrationResponse>)

}
