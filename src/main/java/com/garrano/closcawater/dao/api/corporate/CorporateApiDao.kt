/*
 * Looks up one corporate record by code with a single GET request and passes it to the inherited
 * makeCallReceiveObject, with Corporate as the type to map the response to. Unlike the challenge
 * DAO, it sends no Authorization header, only Accept-Language.
 */
package com.garrano.closcawater.dao.api.corporate

import com.garrano.closcawater.model.Corporate
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class CorporateApiDao :
    GenericApiDaoAsync<Corporate>(
        Corporate::class.java,
        OkHttpClient(),
        GsonBuilder().create(),
        Prefs.getPreferences()
    ),
    ICorporateApiDao {
    companion object {
        /**
         * Shared instance, created once when the companion object is first initialised.
         */
        val instance: ICorporateApiDao = CorporateApiDao()
    }

    override fun getCorporate(corporateCode: String, callback: DefaultCallback<Corporate>) {
        val headers =
            Headers.Builder().add(
                "Accept-Language", if (Locale.getDefault().language != "es") {
                    "en"
                } else {
                    "es"
                }
            )
                .build()

        var builder: Request.Builder = Request.Builder()
            .get()
            .headers(headers)

        // corporateCode goes into the path unchanged. If the resulting text does not parse as an
        // HTTP URL, parse returns null and the !! below throws NullPointerException.
        val url = HttpUrl.parse("https://api.hydration.example/corporate-code/$corporateCode")

        builder = builder.url(url!!)
        val request = builder.build()

        this.makeCallReceiveObject(request, callback, Corporate::class.java)
    }
}
