/*
 * Provides hydration-refill operations by forwarding each call and its callback unchanged to the
 * IHydrationRefillApiDao given at construction. The same DAO also backs the generic
 * GenericServiceAsync operations. Results reach callers only through the DefaultCallback.
 */
package com.garrano.closcawater.service.hydrationRefill

import com.garrano.closcawater.dao.api.hydrationRefill.HydrationRefillApiDao
import com.garrano.closcawater.dao.api.hydrationRefill.IHydrationRefillApiDao
import com.garrano.closcawater.dao.model.LastWeekHydrationResponse
import com.garrano.closcawater.model.HydrationRefill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

/**
 * IHydrationRefillService Implementation
 */
class HydrationRefillService
(private val hydrationRefillApiDao: IHydrationRefillApiDao) : GenericServiceAsync<HydrationRefill>(hydrationRefillApiDao), IHydrationRefillService {

    // The headers come from the caller and go to the DAO untouched; nothing is added or checked
    // here.
    override fun getAll(headers: Headers, callback: DefaultCallback<ArrayList<HydrationRefill>>) {
        hydrationRefillApiDao.getAll(headers, callback)
    }

    override fun getHydrationRefills(callback: DefaultCallback<LastWeekHydrationResponse>) {
        hydrationRefillApiDao.getHydrationRefills(callback)
    }

    companion object {
        /**
         * Shared instance wired to HydrationRefillApiDao.instance. The same DAO also serves the
         * generic base.
         */
        val instance: IHydrationRefillService = HydrationRefillService(HydrationRefillApiDao.instance)
        /**
         * This is renamed for the JVM because the instance property's getter already takes the
         * name getInstance.
         */
        @JvmName("sharedInstance") fun getInstance() = instance
    }
}
