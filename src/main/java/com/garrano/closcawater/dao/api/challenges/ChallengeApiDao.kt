/*
 * Builds OkHttp requests for the challenge endpoints on one fixed HTTPS host. Each method passes
 * its request, the caller's DefaultCallback and the class to map results to into
 * makeCallReceiveArray or makeCallReceiveObject, both inherited from GenericApiDaoAsync. Every
 * method reads the token from Prefs into an Authorization header and picks Accept-Language from
 * the device locale. Subscribing also reads the stored uid. Nothing is returned directly, so
 * results arrive only through the callback.
 */
package com.garrano.closcawater.dao.api.challenges

import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.UserRank
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Construction calls Prefs.getPreferences, so Prefs must be set up before the first instance is
 * built. Each instance creates its own OkHttpClient and Gson.
 */
class ChallengeApiDao :
    GenericApiDaoAsync<Challenge>(
        Challenge::class.java,
        OkHttpClient(),
        GsonBuilder().create(),
        Prefs.getPreferences()
    ),
    IChallengeApiDao {
    companion object {
        /**
         * Shared instance, created once when the companion object is first initialised. Callers
         * reach it through the interface type.
         */
        val instance: IChallengeApiDao = ChallengeApiDao()
    }

    override fun getRanking(challengeId: String, callback: DefaultCallback<ArrayList<UserRank>>) {
        // Starts from an empty header set. Accept-Language is es only when the default locale's
        // language is es. Any other language, for example fr, sends en.
        val headers = Headers.of().newBuilder().add("Authorization", Prefs.getString("token", ""))
            .add(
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

        // challengeId goes into the path as given. HttpUrl.parse returns null for text it cannot
        // read as an HTTP URL, and the !! below then throws NullPointerException before any call
        // is made.
        val url = HttpUrl.parse("https://api.hydration.example/challenge-ranking/$challengeId")

        builder = builder.url(url!!)
        val request = builder.build()

        // The response is treated as an array whose elements are mapped to UserRank.
        this.makeCallReceiveArray(request, callback, UserRank::class.java)
    }

    override fun subscribeToChallenge(
        challengeId: String,
        callback: DefaultCallback<ChallengeSubscription>
    ) {
        val headers = Headers.Builder().add("Authorization", Prefs.getString("token", ""))
            .add(
                "Accept-Language", if (Locale.getDefault().language != "es") {
                    "en"
                } else {
                    "es"
                }
            )
            .build()

        // The body names the user by the stored uid, along with the challenge and the fixed status
        // SUSCRIBED, sent exactly as written.
        val json = JSONObject()
            .put("userId", Prefs.getString("uid", ""))
            .put("challengeId", challengeId)
            .put("challengeStatus", "SUSCRIBED")

        val body = json.toString()

        // post replaces the builder's default GET method. JSON_MEDIATYPE comes from the base
        // class.
        var builder: Request.Builder = Request.Builder()
            .headers(headers)
            .post(RequestBody.create(JSON_MEDIATYPE, body))

        val url = HttpUrl.parse("https://api.hydration.example/challenge-subscriptions")

        builder = builder.url(url!!)

        val request = builder.build()

        // The response is mapped as a single ChallengeSubscription object.
        this.makeCallReceiveObject(request, callback, ChallengeSubscription::class.java)
    }

    override fun getSuscribedChallenges(
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    ) {
        // Copies the caller's headers and appends to them. add never replaces, so an Authorization
        // or Accept-Language already present in headers is sent alongside the new value.
        val header = headers.newBuilder().add("Authorization", Prefs.getString("token", ""))
            .add(
                "Accept-Language", if (Locale.getDefault().language != "es") {
                    "en"
                } else {
                    "es"
                }
            )
            .build()

        var builder: Request.Builder = Request.Builder()
            .get()
            .headers(header)

        val url = HttpUrl.parse("https://api.hydration.example/challenge-suscribed")

        builder = builder.url(url!!)
        val request = builder.build()

        this.makeCallReceiveArray(request, callback, Challenge::class.java)
    }

    override fun getUnsuscribedChallenges(
        skip: Int,
        limit: Int,
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    ) {
        // Paging travels as limit and skip request headers, not query parameters. For example,
        // skip 20 and limit 10 send skip: 20 and limit: 10 on top of the caller's headers, with no
        // range check here.
        val header =
            headers.newBuilder().add("Authorization", Prefs.getString("token", ""))
                .add("limit", limit.toString())
                .add("skip", skip.toString()).add(
                    "Accept-Language", if (Locale.getDefault().language != "es") {
                        "en"
                    } else {
                        "es"
                    }
                )
                .build()

        var builder: Request.Builder = Request.Builder()
            .get()
            .headers(header)

        val url = HttpUrl.parse("https://api.hydration.example/challenge-unsuscribed")

        builder = builder.url(url!!)
        val request = builder.build()

        this.makeCallReceiveArray(request, callback, Challenge::class.java)
    }

    override fun getCompletedChallenges(
        skip: Int,
        limit: Int,
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    ) {
        // Same header set as getUnsuscribedChallenges; only the endpoint path differs.
        val header = headers.newBuilder().add("Authorization", Prefs.getString("token", ""))
            .add("limit", limit.toString())
            .add("skip", skip.toString()).add(
                "Accept-Language", if (Locale.getDefault().language != "es") {
                    "en"
                } else {
                    "es"
                }
            )
            .build()

        var builder: Request.Builder = Request.Builder()
            .get()
            .headers(header)

        val url = HttpUrl.parse("https://api.hydration.example/challenge-done")

        builder = builder.url(url!!)
        val request = builder.build()

        this.makeCallReceiveArray(request, callback, Challenge::class.java)
    }

    override fun getFinishedChallenges(
        skip: Int,
        limit: Int,
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    ) {
        // Same headers and paging as the other paged lists; only the endpoint path differs.
        val header = headers.newBuilder().add("Authorization", Prefs.getString("token", ""))
            .add("limit", limit.toString())
            .add("skip", skip.toString()).add(
                "Accept-Language", if (Locale.getDefault().language != "es") {
                    "en"
                } else {
                    "es"
                }
            )
            .build()

        var builder: Request.Builder = Request.Builder()
            .get()
            .headers(header)

        val url = HttpUrl.parse("https://api.hydration.example/challenge-finished")

        builder = builder.url(url!!)
        val request = builder.build()

        this.makeCallReceiveArray(request, callback, Challenge::class.java)
    }
}
