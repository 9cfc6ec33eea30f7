/*
 * Declares the fountain operations offered on top of the generic asynchronous Fountain DAO. Every
 * method returns at once and reports its outcome through the DefaultCallback it receives. That
 * callback is typed by what the server sends back: a Fountain, a list of them, a Refill, a
 * FountainReport or a CountResponse.
 */
package com.garrano.closcawater.dao.api.fountain

import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.CountResponse
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.FountainReport
import com.garrano.closcawater.model.Refill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import org.json.JSONException

interface IFountainApiDao: IGenericApiDaoAsync<Fountain> {

    fun getFountainsByLocation(
        latitude: Double,
        longitude: Double,
        callback: DefaultCallback<ArrayList<Fountain>>
    )

    fun getFountainById(id: String, callback: DefaultCallback<Fountain>)

    fun createFountain(fountain: Fountain, callback: DefaultCallback<Fountain>)

    fun updateFountain(fountainToUpdate: FountainUpdateRequest, callback: DefaultCallback<Fountain>)

    fun refill(userId: String?, fountainId: String?, callback: DefaultCallback<Refill>)

    @Throws(JSONException::class)
    fun share(id: String, callback: DefaultCallback<Refill>)

    fun report(report: FountainReport, callback: DefaultCallback<FountainReport>)

    /**
     * skip is the number of items to pass over and limit is the page size.
     */
    fun getMyFountains(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<Fountain>>)

    /**
     * id is the brand whose fountains are listed, paged by skip and limit.
     */
    fun getFountainOfBrand(id: String, skip: Int, limit: Int, callback: DefaultCallback<ArrayList<Fountain>>)

    /**
     * Returns only the number of fountains for the brand, not the fountains themselves.
     */
    fun getCountFountainOfBrand(brandId: String, callback: DefaultCallback<CountResponse>)

    /**
     * Gets the fountains of the current user's corporate that have the given beacon minor
     */
    fun getFountainByBeacon(beaconMinor: Int, callback: DefaultCallback<ArrayList<Fountain>>)
}
