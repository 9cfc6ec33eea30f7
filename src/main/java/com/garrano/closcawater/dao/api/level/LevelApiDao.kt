/*
 * Fetches the list of levels with a single GET to a fixed URL and passes the parsed list to a
 * callback through the inherited array call helper.
 */
package com.garrano.closcawater.dao.api.level

import com.garrano.closcawater.model.Level
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class LevelApiDao: GenericApiDaoAsync<Level>(
    Level::class.java, OkHttpClient(), GsonBuilder().create(),
    Prefs.getPreferences()
), ILevelApiDao {

    override fun getLevels(headers: Headers, callback: DefaultCallback<ArrayList<Level>>) {
        // Unlike the hydration DAO, this adds no default headers: accept type, language and token
        // are sent only if the caller includes them.
        val request = Request.Builder()
            .get()
            .headers(headers)
            .url(
                HttpUrl.parse("https://api.refill.example/levels")!!
            )
            .build()
        makeCallReceiveArray(request, callback, Level::class.java)
    }

    companion object {
        val instance : ILevelApiDao = LevelApiDao()
    }

}
