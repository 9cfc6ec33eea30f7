/*
 * Fetches a brand, or the refill formula for a brand, with authenticated JSON GET requests. Each
 * method builds the same headers and takes the Authorization value from the stored "token"
 * preference, or an empty string if it is absent. It then passes the request and target model
 * class to the inherited makeCallReceiveObject, which reports the result through the callback. A
 * single shared instance is created in the companion object.
 */
package com.garrano.closcawater.dao.api.brand

import com.garrano.closcawater.model.Brand
import com.garrano.closcawater.model.Formula
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The constructor argument Prefs.getPreferences() is evaluated when the instance is created.
 */
class BrandApiDao : GenericApiDaoAsync<Brand>(Brand::class.java, OkHttpClient(), GsonBuilder().create(), Prefs.getPreferences()), IBrandApiDao {

    override fun getBrandById(brandId: String, callback: DefaultCallback<Brand>) {
        val requestBuilder: Request.Builder = Request.Builder()
                .get()
                .headers(
                        Headers.Builder()
                                .add("Accept", "application/json")
                                .add("Content-Type", "application/json")
                                .add("Authorization", Prefs.getString("token", ""))
                                .build())

        // The brand id is appended to the path as given. HttpUrl.parse returns null for a
        // malformed URL, so !! would throw.
        makeCallReceiveObject(
                requestBuilder.url(HttpUrl.parse("https://api.water-service.example/brands/" + brandId)!!).build(),
                callback,
                Brand::class.java)
    }

    override fun getFormulaByBrand(brandId: String, callback: DefaultCallback<Formula>) {
        val requestBuilder: Request.Builder = Request.Builder()
                .get()
                .headers(
                        Headers.Builder()
                                .add("Accept", "application/json")
                                .add("Content-Type", "application/json")
                                .add("Authorization", Prefs.getString("token", ""))
                                .build())

        makeCallReceiveObject(
                requestBuilder.url(HttpUrl.parse("https://api.water-service.example/refills-formula-brand/" + brandId)!!).build(),
                callback,
                Formula::class.java)
    }

    companion object {
        /**
         * Created when the companion is first initialized, so every caller shares one client and
         * base-class state.
         */
        private val instance = BrandApiDao()

        @JvmName("getInstance")
        fun getInstance() = instance
    }
}
