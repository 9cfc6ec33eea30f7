/*
 * Serves RefillData through the generic async base and adds a paged refill listing. A private
 * helper builds the JSON, language and token headers. The listing then adds its paging and sort
 * values as request headers, not query parameters, and passes a GET to the base's array call.
 */
package com.garrano.closcawater.dao.api.refills

import com.garrano.closcawater.model.RefillData
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class RefillApiDao: GenericApiDaoAsync<RefillData>(RefillData::class.java, OkHttpClient(),
    GsonBuilder().create(),
    Prefs.getPreferences()), IRefillApiDao {

    companion object {
        val instance: IRefillApiDao = RefillApiDao()
    }

    private fun getHeaders(): Headers{

        return Headers.Builder()
            .add("Accept", "application/json")
            .add("Content-Type", "application/json")
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .add("Authorization", Prefs.getString("token", ""))
            .build()
    }

    override fun getMyRefills(skip: Int, limit: Int, callback: DefaultCallback<ArrayList<RefillData>>){

        // With skip 20 and limit 10, the request carries the headers skip: 20 and limit: 10,
        // sorted by instance.createdAt.
        val headers = getHeaders().newBuilder()
            .add("limit", limit.toString())
            .add("skip", skip.toString())
            .add("sort", "instance.createdAt")
            .build()

        val request = Request.Builder().headers(headers).get().url(HttpUrl.parse("https://api.refill-app.example/refills")!!).build()
        makeCallReceiveArray(request, callback, RefillData::class.java)
    }
}
