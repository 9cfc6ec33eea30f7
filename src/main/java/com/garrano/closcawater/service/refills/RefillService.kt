/*
 * Implements the refill service by giving one DAO to both the generic base class and the paged
 * query, which passes its arguments through unchanged.
 */
package com.garrano.closcawater.service.refills

import com.garrano.closcawater.dao.api.refills.IRefillApiDao
import com.garrano.closcawater.dao.api.refills.RefillApiDao
import com.garrano.closcawater.model.RefillData
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.util.ArrayList

class RefillService(private val apiDao: IRefillApiDao) : GenericServiceAsync<RefillData>(apiDao), IRefillService {
    companion object {
        val instance: IRefillService = RefillService(RefillApiDao.instance)
        /**
         * JvmName avoids a JVM signature clash with the getInstance() getter that the instance
         * property already generates, so Java sees this as sharedInstance().
         */
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    override fun getMyRefills(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<RefillData>>) {
        apiDao.getMyRefills(skip,limit,callback)
    }
}
