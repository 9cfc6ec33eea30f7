/*
 * Builds OkHttp requests for POST, GET, PATCH and DELETE from a caller-supplied URL and header
 * set, with a new builder for every call so no state is shared. Setting headers first replaces the
 * builder's whole header list, so only the passed headers are sent.
 */
package com.torradex.baseandroidlibrary.utils

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

class OkHttpRequestUtil {
    companion object{

        fun getOkHttpPostRequest(url: HttpUrl, body: RequestBody, headers: Headers): Request {
            return Request.Builder().headers(headers)
                    .url(url).post(body).build()
        }

        fun getOkHttpPostRequestEmptyBody(url: HttpUrl, headers: Headers): Request {
            // post() needs a non-null body, so an empty POST gets a zero-length body with no media
            // type.
            return Request.Builder().headers(headers)
                    .url(url).post(RequestBody.create(null, "")).build()
        }

        fun getOkHttpGetRequest(url: HttpUrl, headers: Headers): Request {
            return Request.Builder().headers(headers)
                    .url(url).get().build()
        }


        fun getOkHttpPatchRequest(url: HttpUrl, body: RequestBody, headers: Headers): Request {
            return Request.Builder().headers(headers)
                    .url(url).patch(body).build()
        }

        fun getOkHttpDeleteRequest(url: HttpUrl, headers: Headers): Request {
            return Request.Builder().headers(headers)
                    .url(url).delete().build()
        }


    }
}
