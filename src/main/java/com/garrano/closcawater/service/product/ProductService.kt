/*
 * Product service that sends generic operations and reward code use to one product API DAO; the
 * companion holds a shared instance built on the DAO singleton.
 */
package com.garrano.closcawater.service.product

import com.garrano.closcawater.dao.api.products.IProductApiDao
import com.garrano.closcawater.dao.api.products.ProductApiDao
import com.garrano.closcawater.model.Product
import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class ProductService(private val apiDao: IProductApiDao) : GenericServiceAsync<Product>(apiDao), IProductService {

  override fun useRewardCode(productId: String, callback: DefaultCallback<Rewards>) {
    // Passed straight through, so the result or error comes only through the DAO's callback.
    apiDao.useRewardCode(productId, callback)
  }

  companion object {
    val instance: IProductService = ProductService(ProductApiDao.instance)
    @JvmName("sharedInstance") fun getInstance() = instance
  }
}
