/*
 * Contract for brand access where results come back through callbacks; it adds lookup by id and a
 * brand's formula to the generic service.
 */
package com.garrano.closcawater.service.brand

import com.garrano.closcawater.model.Brand
import com.garrano.closcawater.model.Formula
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

interface IBrandService: IGenericServiceAsync<Brand>{
    fun getBrandById(brandId:String,callback: DefaultCallback<Brand>)
    fun getFormulaByBrand(brandId:String,callback: DefaultCallback<Formula>)
}
