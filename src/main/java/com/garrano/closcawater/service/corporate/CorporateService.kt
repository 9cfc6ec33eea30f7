/*
 * Looks up a corporate by its code by handing the code and callback unchanged to the corporate API
 * DAO, which also backs the inherited generic operations.
 */
package com.garrano.closcawater.service.corporate

import com.garrano.closcawater.dao.api.corporate.CorporateApiDao
import com.garrano.closcawater.dao.api.corporate.ICorporateApiDao
import com.garrano.closcawater.model.Corporate
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class CorporateService(private val apiDao: ICorporateApiDao):
    ICorporateService,GenericServiceAsync<Corporate>(apiDao) {

    override fun getCorporate(corporateCode: String, callback: DefaultCallback<Corporate>) {
        apiDao.getCorporate(corporateCode,callback)
    }

    companion object {
        /**
         * One shared instance is built from CorporateApiDao.instance, and getInstance returns it.
         */
        val instance = CorporateService(CorporateApiDao.instance)
        @JvmName("sharedInstance") fun getInstance() = instance
    }
}
