/*
 * Serves Product data through the generic async base and adds two reward requests. Each request
 * sends the stored token under the base's authorization header name and an Accept-Language of es
 * or en. It then hands a GET to the base's array or object call, which reports through the
 * callback.
 */
package com.garrano.closcawater.dao.api.products

import com.garrano.closcawater.model.Product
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

class ProductApiDao: GenericApiDaoAsync<Product>(Product::class.java, OkHttpClient(),
    GsonBuilder().create(),
    Prefs.getPreferences()), IProductApiDao {

    companion object {
        val instance: IProductApiDao = ProductApiDao()
    }

    override fun getRewards(headers: Headers, callback: DefaultCallback<ArrayList<Rewards>>){

        // Adds to the caller's headers rather than replacing them, and a missing token is sent as
        // an empty value.
        val header = headers.newBuilder()
            .add(authorizationHeader, Prefs.getString("token", ""))
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .build()

        val request = Request.Builder().get().headers(header).url(HttpUrl.parse("https://api.refill-app.example/rewards")!!).build()
        makeCallReceiveArray(request, callback, Rewards::class.java)
    }

    override fun useRewardCode(productId: String, callback: DefaultCallback<Rewards>) {

        // Unlike getRewards, this starts from empty headers, so no caller headers are sent.
        val headers = Headers.Builder()
            .add(authorizationHeader, Prefs.getString("token", ""))
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .build()

        // The product id is the last path segment, so it selects which reward code is used.
        val request = Request.Builder().get().headers(headers).url(HttpUrl.parse("https://api.refill-app.example/products-reward-codes-use/$productId")!!).build()
        makeCallReceiveObject(request, callback, Rewards::class.java)
    }
}
