/*
 * Builds an image URL by appending the given route to a fixed storage host.
 */
package com.torradex.baseandroidlibrary.utils

class ImageInfoUtil{
    companion object{
        fun getImageRouteS3(fileRoute: String): String{
            return "https://s3-eu-west-1.amazonaws.com/$fileRoute"
        }
    }
}
