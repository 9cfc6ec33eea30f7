/*
 * Provides fountain operations by forwarding each call, with its arguments and callback unchanged,
 * to the IFountainApiDao given at construction. The same DAO is handed to GenericServiceAsync, so
 * the generic and the fountain-specific operations share one backend. No method here returns a
 * value or handles errors. Results reach the caller only through the DefaultCallback passed in.
 */
package com.garrano.closcawater.service.fountain

import com.garrano.closcawater.dao.api.fountain.FountainApiDao
import com.garrano.closcawater.dao.api.fountain.IFountainApiDao
import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.CountResponse
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.FountainReport
import com.garrano.closcawater.model.Refill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.util.ArrayList

import org.json.JSONException

/**
 * IFountainService implementation
 */
class FountainService
(private val fountainApiDao: IFountainApiDao) : GenericServiceAsync<Fountain>(fountainApiDao), IFountainService {

    // The coordinates go to the DAO unchecked, with no range test on latitude or longitude here.
    override fun getFountainsByLocation(latitude: Double, longitude: Double, callback: DefaultCallback<ArrayList<Fountain>>) {
        fountainApiDao.getFountainsByLocation(latitude, longitude, callback)
    }

    override fun getFountainById(id: String, callback: DefaultCallback<Fountain>) {
        fountainApiDao.getFountainById(id, callback)
    }

    override fun createFountain(fountain: Fountain, callback: DefaultCallback<Fountain>) {
        fountainApiDao.createFountain(fountain, callback)
    }

    override fun updateFountain(fountainToUpdate: FountainUpdateRequest, callback: DefaultCallback<Fountain>) {
        fountainApiDao.updateFountain(fountainToUpdate, callback)
    }

    override fun refill(userId: String, fountainId: String, callback: DefaultCallback<Refill>) {
        fountainApiDao.refill(userId, fountainId, callback)
    }

    // The annotation lets Java callers catch JSONException. The body only forwards, so any such
    // exception comes from the DAO call.
    @Throws(JSONException::class)
    override fun share(id: String, callback: DefaultCallback<Refill>) {
        fountainApiDao.share(id, callback)
    }

    override fun report(report: FountainReport, callback: DefaultCallback<FountainReport>) {
        fountainApiDao.report(report, callback)
    }

    // skip and limit pass through as given, with no check here for negative or zero values.
    override fun getMyFountains(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<Fountain>>) {
        fountainApiDao.getMyFountains(skip, limit, callback)
    }

    override fun getFountainOfBrand(id: String, skip: Int, limit: Int, callback: DefaultCallback<ArrayList<Fountain>>) {
        fountainApiDao.getFountainOfBrand(id, skip, limit, callback)
    }

    override fun getCountFountainOfBrand(brandId: String, callback: DefaultCallback<CountResponse>) {
        fountainApiDao.getCountFountainOfBrand(brandId, callback)
    }

    // The callback takes a list, so a lookup by beacon minor yields a collection rather than a
    // single fountain.
    override fun getFountainByBeacon(beaconMinor: Int, callback: DefaultCallback<ArrayList<Fountain>>) {
        fountainApiDao.getFountainByBeacon(beaconMinor, callback)
    }

    companion object {

        /**
         * Shared instance built on FountainApiDao.instance when the companion is first used. The
         * same DAO also serves the generic base.
         */
        val instance: IFountainService = FountainService(FountainApiDao.instance)
        /**
         * The instance property's getter already compiles to getInstance, so this function needs
         * another JVM name. Java sees it as sharedInstance, while Kotlin calls it as
         * getInstance().
         */
        @JvmName("sharedInstance") fun getInstance() = instance
    }

}
