package com.garrano.closcawater.service.fountain

import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.CountResponse
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.FountainReport
import com.garrano.closcawater.model.Refill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.ArrayList

import org.json.JSONException

/**
 * Fountain operations layered on IGenericServiceAsync<Fountain>. Every method returns Unit and
 * delivers its result or failure only through the DefaultCallback it is given, so callers must
 * handle the outcome there rather than after the call returns. Only share declares JSONException.
 * Paged queries take a skip offset and a limit, for example skip 20 and limit 10 for the third
 * page of ten. getFountainByBeacon takes the beacon minor as an Int and yields a list, not a
 * single fountain.
 */
interface IFountainService : IGenericServiceAsync<Fountain> {

    /**
     * Get fountains by location
     *
     * @param latitude  Latitude
     * @param longitude Longitude
     * @param callback  Callback with the fountains
     */
    fun getFountainsByLocation(latitude: Double, longitude: Double, callback: DefaultCallback<ArrayList<Fountain>>)

    /**
     * Get fountain by ID
     *
     * @param id       id of fountain
     * @param callback Callback with the fountain
     */
    fun getFountainById(id: String, callback: DefaultCallback<Fountain>)

    /**
     * Create a fountain
     *
     * @param fountain Fountain to create
     * @param callback Callback with fountain created
     */
    fun createFountain(fountain: Fountain, callback: DefaultCallback<Fountain>)

    /**
     * Update a fountain
     *
     * @param fountainToUpdate Fountain to update
     * @param callback         Callback with updated fountain
     */
    fun updateFountain(fountainToUpdate: FountainUpdateRequest, callback: DefaultCallback<Fountain>)


    /**
     * Refills in the fountain
     *
     * @param userId     userId of user making the refill
     * @param fountainId fountainId of the refilled fountain
     * @param callback   Callback with refill
     */
    fun refill(userId: String, fountainId: String, callback: DefaultCallback<Refill>)

    /**
     * Shares the refill in social networks
     *
     * @param id       id of the refill
     * @param callback Callback with refill
     */
    @Throws(JSONException::class)
    fun share(id: String, callback: DefaultCallback<Refill>)

    /**
     * Report issue on the fountain
     *
     * @param report   report to create
     * @param callback Callback with report created
     */
    fun report(report: FountainReport, callback: DefaultCallback<FountainReport>)

    /**
     * Get my fountains (pagination)
     *
     * @param skip     skip
     * @param limit    limit
     * @param callback Callback with the fountains
     */
    fun getMyFountains(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<Fountain>>)

    /**
     * Get fountains by brand, skip and limit (pagination)
     *
     * @param id       id of brand
     * @param skip     skip
     * @param limit    limit
     * @param callback Callback with the fountains
     */
    fun getFountainOfBrand(id: String, skip: Int, limit: Int, callback: DefaultCallback<ArrayList<Fountain>>)

    /**
     * Get the count of all fountains of a brand
     *
     * @param brandId  id of brand
     * @param callback Callback with the count
     */
    fun getCountFountainOfBrand(brandId: String, callback: DefaultCallback<CountResponse>)

    /**
     * Get fountain by beacon
     *
     * @param beaconMinor minor of beacon
     * @param callback    Callback with the fountains
     */
    fun getFountainByBeacon(beaconMinor: Int, callback: DefaultCallback<ArrayList<Fountain>>)
}
