/*
 * Talks to the fountain REST service over OkHttp, sending each request asynchronously and handing
 * the decoded result or the error to a DefaultCallback. Most methods build a Request with headers
 * from getHeaders (JSON accept type, a language chosen from the device locale, the stored token)
 * and pass it to the inherited makeCallReceiveObject or makeCallReceiveArray helpers.
 * getFountainsByLocation instead runs its own client and does its own parsing. Query options such
 * as filters, paging and sort order travel as request headers rather than URL parameters, and
 * callers reach the class through one shared instance.
 */
package com.garrano.closcawater.dao.api.fountain

import android.util.Log
import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.CountResponse
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.FountainReport
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.util.Constants
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Configures the inherited client with 30-second connect, write and read timeouts, a default Gson
 * instance, and the app's shared preferences from Prefs.
 */
class FountainApiDao : GenericApiDaoAsync<Fountain>(
    Fountain::class.java,
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build(),
    GsonBuilder().create(),
    Prefs.getPreferences()
), IFountainApiDao {
    companion object {
        /**
         * Created once when the companion initializes, so every caller shares one DAO and its
         * client.
         */
        val instance: IFountainApiDao = FountainApiDao()
        /**
         * The property getter already compiles to getInstance() on the JVM, so renaming this
         * function to sharedInstance avoids the clashing signature; Java callers use
         * sharedInstance().
         */
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    /**
     * Fetches fountains near a coordinate; an empty JSON array from the server is delivered as an
     * empty list.
     */
    override fun getFountainsByLocation(
        latitude: Double,
        longitude: Double,
        callback: DefaultCallback<ArrayList<Fountain>>
    ) {
        // Unlike getHeaders, these headers carry the stored corporate code, falling back to
        // Constants.DEFAULT_CORPORATE_CODE when none is saved, and send the coordinates as their
        // Double text, e.g. 41.38 becomes "41.38". No Accept-Language header is sent.
        val getHeaders: Headers = Headers.Builder()
            .add("Accept", "application/json")
            .add("Content-Type", "application/json")
            .add("Authorization", Prefs.getString("token",""))
            .add("corporateCode", Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE))
            .add("latitude", latitude.toString())
            .add("longitude", longitude.toString())
            .build()

        val request = Request.Builder()
            .get()
            .headers(getHeaders)
            .url(HttpUrl.parse("https://api.fountain-app.example/fountains-location")!!)
            .build()

        // A new client is built for each call with the same 30-second timeouts, so this request
        // does not go through the inherited client.
        val call = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build().newCall(request)

        // Set callback to execute asynchronously
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            // Transport failures always report status 504 with the message of the exception's
            // cause. An IOException with no cause yields an empty message even if it carries one
            // of its own. If the callback itself throws, it is called once more with "Error".
            override fun onFailure(call: Call, e: IOException) {
                try {
                    val str: String = e.cause?.message ?: ""
                    callback.onFailure(str, 504)

                } catch (e: Exception) {
                    callback.onFailure("Error", 504)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                var delivered = false
                try {

                    // Any non-2xx status is passed straight through with the HTTP reason phrase,
                    // e.g. a 401 reaches onFailure with code 401.
                    if (!response.isSuccessful) {
                        callback.onFailure(response.message(), response.code())
                    } else {
                        val body = response.body()
                        if (body != null) {
                            // The whole body must be a JSON array. An object or malformed text
                            // throws here and ends in the catch block, which reports the
                            // response's 2xx status code.
                            val jArray =
                                JsonParser().parse(body.charStream()).asJsonArray
                            val fountains: ArrayList<Fountain> = ArrayList<Fountain>()
                            for (i in 0 until jArray.size()) {
                                val item = jArray.get(i)
                                // Each element is mapped with the inherited gson instance, keeping
                                // the server's order.
                                fountains.add(gson.fromJson(item, Fountain::class.java))
                            }
                            delivered = true
                            callback.onSuccess(fountains)
                        } else {
                            Log.e("ERROR", "No response body found for api call")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from reading, parsing or mapping lands here and is reported
                    // through onFailure; one thrown by onSuccess itself is only logged.
                    if (!delivered) callback.onFailure(e.message ?: "Error", response.code())
                    e.printStackTrace()
                } finally {
                    // Closing in finally releases the body and connection on every path, including
                    // when a callback throws.
                    response.close()
                }
            }
        })
    }

    /**
     * Requests the single fountain at fountains/{id} and decodes the body as one Fountain.
     */
    override fun getFountainById(id: String, callback: DefaultCallback<Fountain>) {
        val req: Request = Request.Builder()
            .get()
            .headers(getHeaders())
            .url(HttpUrl.parse("https://api.fountain-app.example/fountains/$id")!!)
            .build()

        makeCallReceiveObject(req, callback, Fountain::class.java)
    }

    override fun createFountain(fountain: Fountain, callback: DefaultCallback<Fountain>) {
        // The fountain is serialized whole with gson and POSTed to the inherited endpointUrl;
        // newBuilder().build() yields an equal URL.
        val request: Request = Request.Builder()
            .headers(getHeaders())
            .post(RequestBody.create(JSON_MEDIATYPE, gson.toJson(fountain)))
            .url(endpointUrl.newBuilder().build())
            .build()
        makeCallReceiveObject(request, callback, Fountain::class.java)
    }

    override fun updateFountain(
        fountainToUpdate: FountainUpdateRequest,
        callback: DefaultCallback<Fountain>
    ) {
        // Sends only the fields held in FountainUpdateRequest as a PATCH to the same endpointUrl
        // used for creation, and reads the reply as a Fountain.
        val request: Request = Request.Builder()
            .headers(getHeaders())
            .patch(RequestBody.create(JSON_MEDIATYPE, gson.toJson(fountainToUpdate)))
            .url(endpointUrl.newBuilder().build())
            .build()
        makeCallReceiveObject(request, callback, Fountain::class.java)
    }

    override fun refill(userId: String?, fountainId: String?, callback: DefaultCallback<Refill>) {
        // org.json's put removes a key whose value is null, so a null userId or fountainId is left
        // out of the body rather than sent as null.
        val bodyObject = JSONObject()
        bodyObject.put("userId", userId)
        bodyObject.put("fountainId", fountainId)
        val req: Request = Request.Builder()
            .post(RequestBody.create(JSON_MEDIATYPE, bodyObject.toString()))
            .headers(getHeaders())
            .url(HttpUrl.parse("https://api.fountain-app.example/refills")!!)
            .build()

        makeCallReceiveObject(req, callback, Refill::class.java)
    }

    @Throws(JSONException::class)
    override fun share(id: String, callback: DefaultCallback<Refill>) {
        // JSONObject.put can throw JSONException, which is why this method and the interface
        // declare it.
        val bodyObject = JSONObject().put("_id", id)

        // These headers set no Content-Type. The body's media type comes from JSON_MEDIATYPE on
        // the RequestBody instead.
        val postHeaders: Headers = Headers.Builder()
            .add("Accept", "application/json")
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .add("Authorization", Prefs.getString("token", ""))
            .build()

        val req: Request = Request.Builder()
            .post(RequestBody.create(JSON_MEDIATYPE, bodyObject.toString()))
            .headers(postHeaders)
            .url(HttpUrl.parse("https://api.fountain-app.example/refills-share")!!)
            .build()

        makeCallReceiveObject(req, callback, Refill::class.java)
    }

    override fun report(report: FountainReport, callback: DefaultCallback<FountainReport>) {
        // The report is serialized with gson, and the reply is decoded as a FountainReport.
        val req: Request = Request.Builder()
            .post(RequestBody.create(JSON_MEDIATYPE, gson.toJson(report)))
            .headers(getHeaders())
            .url(HttpUrl.parse("https://api.fountain-app.example/reports")!!)
            .build()

        makeCallReceiveObject(req, callback, FountainReport::class.java)
    }

    /**
     * Builds the base header set used by most requests. Accept-Language is "es" only when the
     * default locale's language code is es, and "en" for any other language, e.g. French. The
     * latitude and longitude headers are added only when locationNeeded is true.
     */
    private fun getHeaders(
        locationNeeded: Boolean = false,
        latitude: Double? = null,
        longitude: Double? = null
    ): Headers {
        val headers = Headers.Builder()
            .add("Accept", "application/json")
            .add("Content-Type", "application/json")
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .add("Authorization", Prefs.getString("token", ""))

        if (locationNeeded) {
            headers.add("latitude", latitude.toString())
                .add("longitude", longitude.toString())
        }

        return headers.build()
    }

    override fun getMyFountains(
        skip: Int,
        limit: Int,
        callback: DefaultCallback<ArrayList<Fountain>>
    ) {
        // Paging is sent as headers: skip counts the items to pass over and limit caps the page,
        // e.g. skip 20 and limit 10 asks for the third page of ten. The filter excludes fountains
        // whose status is DELETED, and the escaped dollar keeps Kotlin from reading $ne as a
        // template. The sort header names instance.createdAt with a leading minus.
        val paginatedGetHeaders: Headers = getHeaders().newBuilder()
            .add("filter", "{\"fountainStatus\": {\$ne: \"DELETED\"}}")
            .add("limit", limit.toString())
            .add("skip", skip.toString())
            .add("sort", "-instance.createdAt")
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .build()

        val request: Request = Request.Builder()
            .get()
            .headers(paginatedGetHeaders)
            .url(HttpUrl.parse("https://api.fountain-app.example/fountains-myfountains")!!)
            .build()

        makeCallReceiveArray(request, callback, Fountain::class.java)
    }

    override fun getFountainOfBrand(
        id: String,
        skip: Int,
        limit: Int,
        callback: DefaultCallback<ArrayList<Fountain>>
    ) {
        // Uses the same paging headers as getMyFountains, but the filter keeps only ACTIVE
        // fountains and the sort field has no leading minus.
        val paginatedGetHeaders: Headers = getHeaders().newBuilder()
            .add("filter", "{\"fountainStatus\": \"ACTIVE\"}")
            .add("limit", limit.toString())
            .add("skip", skip.toString())
            .add(
                "sort",
                "instance.createdAt"
            )
            .build()

        val request: Request = Request.Builder()
            .get()
            .headers(paginatedGetHeaders)
            .url(HttpUrl.parse("https://api.fountain-app.example/fountains-brands/$id")!!)
            .build()

        makeCallReceiveArray(request, callback, Fountain::class.java)
    }

    override fun getCountFountainOfBrand(brandId: String, callback: DefaultCallback<CountResponse>) {
        // The brand id is embedded in a JSON filter header, and the reply is decoded as a
        // CountResponse rather than a list.
        val countHeaders: Headers = getHeaders()
            .newBuilder()
            .add("filter", "{\"brandId\": \"${brandId}\"}")
            .build()

        val request: Request = Request.Builder()
            .get()
            .headers(countHeaders)
            .url(HttpUrl.parse("https://api.fountain-app.example/fountains-count")!!)
            .build()

        makeCallReceiveObject(request, callback, CountResponse::class.java)
    }

    override fun getFountainByBeacon(
        beaconMinor: Int,
        callback: DefaultCallback<ArrayList<Fountain>>
    ) {
        // The filter combines the stored corporateId (empty text when none is saved) with the
        // beacon minor as a bare number. For example, corporateId c1 and minor 7 give
        // {"corporateId":"c1","beaconMinor": 7}.
        val paginatedGetHeaders: Headers = getHeaders().newBuilder()
            .add(
                "filter",
                "{\"corporateId\":\"${Prefs.getString("corporateId", "")}\",\"beaconMinor\": $beaconMinor}"
            )
            .build()

        val request: Request = Request.Builder()
            .get()
            .headers(paginatedGetHeaders)
            .url(HttpUrl.parse("https://api.fountain-app.example/fountains")!!)
            .build()

        // Results are decoded as a list, since more than one fountain can match the filter.
        makeCallReceiveArray(request, callback, Fountain::class.java)
    }
}
