/*
 * Bottle service with only the generic async operations, backed by a bottle API DAO and exposed
 * through one shared instance.
 */
package com.garrano.closcawater.service.product

import com.garrano.closcawater.dao.api.products.BottleApiDao
import com.garrano.closcawater.dao.api.products.IBottleApiDao
import com.garrano.closcawater.model.Bottle
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class BottleService(private val apiDao: IBottleApiDao) : GenericServiceAsync<Bottle>(apiDao), IBottleService {

  companion object {
    val instance: IBottleService = BottleService(BottleApiDao.instance)
    /**
     * Named sharedInstance on the JVM to avoid the property getter clash.
     */
    @JvmName("sharedInstance") fun getInstance() = instance
  }
}
