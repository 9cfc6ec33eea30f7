/*
 * Binds the generic async API base to BottleType, using a new OkHttp client, default Gson and
 * stored preferences, with one shared instance in the companion.
 */
package com.garrano.closcawater.dao.api.products

import com.garrano.closcawater.model.BottleType
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.OkHttpClient

class BottleTypeApiDao: GenericApiDaoAsync<BottleType>(BottleType::class.java, OkHttpClient(),
    GsonBuilder().create(),
    Prefs.getPreferences()), IBottleTypeApiDao {

    companion object {
        val instance: IBottleTypeApiDao = BottleTypeApiDao()
    }
}
