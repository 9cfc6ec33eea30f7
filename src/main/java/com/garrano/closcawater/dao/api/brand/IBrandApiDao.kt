/*
 * Contract for brand lookups: a brand by id, or its refill formula, each delivered asynchronously
 * through a result-typed callback.
 */
package com.garrano.closcawater.dao.api.brand

import com.garrano.closcawater.model.Brand
import com.garrano.closcawater.model.Formula
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface IBrandApiDao : IGenericApiDaoAsync<Brand> {

    fun getBrandById(brandId: String, callback: DefaultCallback<Brand>)

    fun getFormulaByBrand(brandId: String, callback: DefaultCallback<Formula>)

}
