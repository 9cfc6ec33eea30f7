/*
 * Extends the generic async product contract with two reward calls whose results arrive through
 * callbacks rather than as return values.
 */
package com.garrano.closcawater.dao.api.products

import com.garrano.closcawater.model.Product
import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import okhttp3.Headers

interface IProductApiDao: IGenericApiDaoAsync<Product>{

    fun getRewards(headers: Headers, callback: DefaultCallback<ArrayList<Rewards>>)

    fun useRewardCode(productId: String, callback: DefaultCallback<Rewards>)

}
