/*
 * Binds the generic async API base to Bottle, passing a new OkHttp client, default Gson and stored
 * preferences, and shares one instance.
 */
package com.garrano.closcawater.dao.api.products

import com.garrano.closcawater.model.Bottle
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.OkHttpClient

class BottleApiDao: GenericApiDaoAsync<Bottle>(Bottle::class.java, OkHttpClient(),
    GsonBuilder().create(),
    Prefs.getPreferences()), IBottleApiDao {

    companion object {
        val instance: IBottleApiDao = BottleApiDao()
    }

}
