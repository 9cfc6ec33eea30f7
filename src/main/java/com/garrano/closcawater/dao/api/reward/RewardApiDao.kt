/*
 * Serves Rewards through the generic async base and adds a reward listing with the same headers
 * and URL as the product DAO's. The caller's headers gain the stored token and an es or en
 * language, then go out as a GET whose array result reaches the callback.
 */
package com.garrano.closcawater.dao.api.reward

import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class RewardApiDao: GenericApiDaoAsync<Rewards>(Rewards::class.java, OkHttpClient(),
    GsonBuilder().create(),
    Prefs.getPreferences()), IRewardApiDao {

    companion object {
        val instance: IRewardApiDao = RewardApiDao()
    }

    override fun getRewards(headers: Headers, callback: DefaultCallback<ArrayList<Rewards>>){

        // Entries are appended, so a caller header with the same name is kept alongside the new
        // one.
        val header = headers.newBuilder()
            .add(authorizationHeader, Prefs.getString("token", ""))
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .build()

        val request = Request.Builder().get().headers(header).url(HttpUrl.parse("https://api.refill-app.example/rewards")!!).build()
        makeCallReceiveArray(request, callback, Rewards::class.java)
    }
}
