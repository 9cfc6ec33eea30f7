/*
 * Contract for uploading an image file to a named destination, with an overload that also sends
 * target width and height; results arrive through the callback as a list of Image.
 */
package com.garrano.closcawater.dao.api.image

import com.garrano.closcawater.model.Image
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import java.io.File

interface IImageApiDao: IGenericApiDaoAsync<Image> {

    fun uploadImage(
        fileImage: File, destination: String, callback: DefaultCallback<ArrayList<Image>>
    )

    fun uploadImage(
        fileImage: File, width: Int, height: Int, destination: String,
        callback: DefaultCallback<ArrayList<Image>>
    )

}
