/*
 * Passes brand lookups and a brand's formula request straight to the brand API DAO, with results
 * arriving only through the caller's callback. The generic operations come from
 * GenericServiceAsync, which is built on the same DAO.
 */
package com.garrano.closcawater.service.brand

import com.garrano.closcawater.dao.api.brand.BrandApiDao
import com.garrano.closcawater.model.Brand
import com.garrano.closcawater.model.Formula
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class BrandService(private val apiDao: BrandApiDao):
    IBrandService, GenericServiceAsync<Brand>(apiDao) {

    override fun getBrandById(brandId: String, callback: DefaultCallback<Brand>) {
        apiDao.getBrandById(brandId,callback)
    }

    override fun getFormulaByBrand(brandId: String, callback: DefaultCallback<Formula>) {
        apiDao.getFormulaByBrand(brandId,callback)
    }

    companion object {
        /**
         * Built from the shared DAO when the companion is first used; getInstance returns this
         * same object.
         */
        val instance = BrandService(BrandApiDao.getInstance())
        @JvmName("sharedInstance") fun getInstance() = instance
    }
}
