/*
 * Fetches hydration refill records from a fixed REST host over OkHttp and hands the result to a
 * callback. It can fetch every refill or only the stored user's last week. Both methods build a
 * GET request whose headers come from getHeaders, which reads the locale and the stored token on
 * every call. They then pass the request to an inherited helper along with the class to parse: an
 * array for the full list, a single object for the weekly response.
 */
package com.garrano.closcawater.dao.api.hydrationRefill

import com.garrano.closcawater.dao.model.LastWeekHydrationResponse
import com.garrano.closcawater.model.HydrationRefill
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class HydrationRefillApiDao: GenericApiDaoAsync<HydrationRefill>(
    HydrationRefill::class.java, OkHttpClient(), GsonBuilder().create(),
    Prefs.getPreferences()
), IHydrationRefillApiDao {

    override fun getAll(headers: Headers, callback: DefaultCallback<ArrayList<HydrationRefill>>) {
        // Default headers merged with the caller's headers
        val requestHeaders = getHeaders().newBuilder().addAll(headers).build()

        val request = Request.Builder()
            .get()
            .headers(requestHeaders)
            .url(
                HttpUrl.parse("https://api.refill.example/hydration-refills")!!
            )
            .build()
        makeCallReceiveArray(
            request,
            callback,
            HydrationRefill::class.java
        )
    }

    override fun getHydrationRefills(callback: DefaultCallback<LastWeekHydrationResponse>) {
        // Only the default headers are sent here; the path ends with the uid read from preferences
        // at call time.
        val headers = getHeaders()
        val request = Request.Builder()
            .get()
            .headers(headers)
            .url(
                HttpUrl.parse("https://api.refill.example/hydration-refills-last-week-user/" + Prefs.getString("uid",""))!!
            )
            .build()
        makeCallReceiveObject(
            request,
            callback,
            LastWeekHydrationResponse::class.java
        )
    }

    private fun getHeaders(
        locationNeeded: Boolean = false,
        latitude: Double? = null,
        longitude: Double? = null
    ): Headers {
        val locale: Locale = Locale.getDefault()
        return Headers.Builder()
            .add("Accept", "application/json")
            .add("Content-Type", "application/json")
            .add("Accept-Language", if (locale.language != "es") "en" else "es")
            .add("Authorization", Prefs.getString("token", ""))
            .build()
    }

    companion object {
        /**
         * Created once when the companion is initialized and typed as the interface, so every
         * caller shares one instance and its OkHttpClient.
         */
        val instance: IHydrationRefillApiDao = HydrationRefillApiDao()
    }

}
