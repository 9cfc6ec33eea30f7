/*
 * Product service contract: generic async Product operations plus using a reward code for a
 * product, answered with Rewards.
 */
package com.garrano.closcawater.service.product

import com.garrano.closcawater.model.Product
import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

interface IProductService : IGenericServiceAsync<Product> {

  fun useRewardCode(productId: String, callback: DefaultCallback<Rewards>)
}
