/*
 * Uploads a local image file as a multipart form POST to the endpoint inherited from the generic
 * DAO, and reports the server's list of Image records through a callback. Both overloads wrap the
 * file as one form part named attachments. The destination, the optional size and the stored token
 * travel in HTTP headers, not in form fields. The finished request goes to the inherited array
 * call helper, and one shared instance is exposed through the companion.
 */
package com.garrano.closcawater.dao.api.image

import com.garrano.closcawater.model.Image
import com.garrano.closcawater.util.StringsUtils
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.torradex.baseandroidlibrary.utils.OkHttpRequestUtil
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

class ImageApiDao: GenericApiDaoAsync<Image>(
    Image::class.java, OkHttpClient(), GsonBuilder().create(),
    Prefs.getPreferences()
), IImageApiDao {

    override fun uploadImage(
        fileImage: File, destination: String, callback: DefaultCallback<ArrayList<Image>>
    ) {
        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImage)
        // The part's file name passes through StringsUtils.replaceInvalidChars, while the file
        // body is read only when the request is written, so the file must still exist at send
        // time.
        val photo = MultipartBody.Part.createFormData(
            "attachments", StringsUtils.replaceInvalidChars(
                fileImage.name
            ), fileBody
        )
        // No Accept or Content-Type header is set here; the multipart body supplies its own
        // content type, boundary included.
        val headers = Headers.Builder()
            .add("destination", destination)
            .add("Authorization", Prefs.getString("token", ""))
            .build()
        val builder =
            MultipartBody.Builder().setType(MultipartBody.FORM).addPart(photo)
        val requestBody = builder.build()
        // newBuilder().build() yields a fresh HttpUrl equal to endpointUrl, with no added path or
        // query.
        val request = OkHttpRequestUtil.getOkHttpPostRequest(
            endpointUrl.newBuilder().build(),
            requestBody, headers
        )
        makeCallReceiveArray(request, callback, Image::class.java)

    }

    override fun uploadImage(
        fileImage: File,
        width: Int,
        height: Int,
        destination: String,
        callback: DefaultCallback<ArrayList<Image>>
    ) {
        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImage)
        val photo = MultipartBody.Part.createFormData(
            "attachments", StringsUtils.replaceInvalidChars(
                fileImage.name
            ), fileBody
        )
        // Sizes are sent as decimal text, so width 800 and height 600 become the header values
        // "800" and "600".
        val headers = Headers.Builder()
            .add("width", width.toString())
            .add("height", height.toString())
            .add("destination", destination)
            .add("Authorization", Prefs.getString("token", ""))
            .build()
        val builder =
            MultipartBody.Builder().setType(MultipartBody.FORM).addPart(photo)
        val requestBody = builder.build()
        val request = OkHttpRequestUtil.getOkHttpPostRequest(
            endpointUrl.newBuilder().build(),
            requestBody, headers
        )
        makeCallReceiveArray(request, callback, Image::class.java)
    }

    companion object {
        /**
         * Built once with the companion; callers reach it only through the interface type.
         */
        val instance : IImageApiDao = ImageApiDao()
    }

}
