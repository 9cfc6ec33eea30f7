package com.garrano.closcawater.service.hydrationRefill

import com.garrano.closcawater.dao.model.LastWeekHydrationResponse
import com.garrano.closcawater.model.HydrationRefill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

/**
 * Service interface for HydrationRefill
 */
interface IHydrationRefillService : IGenericServiceAsync<HydrationRefill> {

    /**
     * Get all hydration refills.
     *
     * @param headers  request headers
     * @param callback Callback with the refills
     */
    fun getAll(headers: Headers, callback: DefaultCallback<ArrayList<HydrationRefill>>)

    /**
     * Get hydration refill entries from last week.
     *
     * @param callback Callback with the last week's hydration
     */
    fun getHydrationRefills(callback: DefaultCallback<LastWeekHydrationResponse>)
}
