/*
 * Image service contract: generic async Image operations plus file uploads whose results arrive as
 * a list of images.
 */
package com.garrano.closcawater.service.image

import com.garrano.closcawater.model.Image
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.io.File
import java.util.ArrayList

interface IImageService : IGenericServiceAsync<Image> {

  fun uploadImage(file: File, destination: String, callback: DefaultCallback<ArrayList<Image>>)
  /**
   * Same upload, also passing a target width and height.
   */
  fun uploadImage(file: File, width: Int, height: Int, destination: String, callback: DefaultCallback<ArrayList<Image>>)
}
