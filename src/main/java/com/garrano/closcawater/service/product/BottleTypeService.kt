/*
 * Bottle type service with only the generic async operations, backed by a bottle type API DAO.
 */
package com.garrano.closcawater.service.product

import com.garrano.closcawater.dao.api.products.BottleTypeApiDao
import com.garrano.closcawater.dao.api.products.IBottleTypeApiDao
import com.garrano.closcawater.model.BottleType
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class BottleTypeService(private val apiDao: IBottleTypeApiDao) : GenericServiceAsync<BottleType>(apiDao), IBottleTypeService {

  companion object {
    /**
     * Java reaches this through the companion's getInstance() getter, with no sharedInstance()
     * alias.
     */
    val instance: IBottleTypeService = BottleTypeService(BottleTypeApiDao.instance)
  }
}
