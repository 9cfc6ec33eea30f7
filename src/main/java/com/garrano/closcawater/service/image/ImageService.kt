/*
 * Image service that passes each call to an image API DAO, falling back to the DAO singleton for
 * the generic base; the companion holds one shared instance.
 */
package com.garrano.closcawater.service.image

import com.garrano.closcawater.dao.api.image.IImageApiDao
import com.garrano.closcawater.dao.api.image.ImageApiDao
import com.garrano.closcawater.model.Image
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.io.File
import java.util.ArrayList

// The generic operations fall back to the shared DAO; uploads are skipped without one.
class ImageService(private val imageApiDao: IImageApiDao?) : GenericServiceAsync<Image>(imageApiDao ?: ImageApiDao.instance), IImageService {

  override fun uploadImage(file: File, destination: String, callback: DefaultCallback<ArrayList<Image>>) {
    // With a null DAO nothing runs and the callback is never called, so the caller gets neither
    // result nor error.
    imageApiDao?.uploadImage(file, destination, callback)
  }

  override fun uploadImage(file: File, width: Int, height: Int, destination: String, callback: DefaultCallback<ArrayList<Image>>) {
    imageApiDao?.uploadImage(file, width, height, destination, callback)
  }

  companion object {
    /**
     * Built on the DAO singleton, so generic operations and uploads share one DAO.
     */
    val instance: IImageService = ImageService(ImageApiDao.instance)
    /**
     * Renamed for the JVM because the instance property's getter already takes the getInstance
     * signature.
     */
    @JvmName("sharedInstance") fun getInstance() = instance
  }
}
