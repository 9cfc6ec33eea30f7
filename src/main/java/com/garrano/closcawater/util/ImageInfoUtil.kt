package com.garrano.closcawater.util

class ImageInfoUtil {


    companion object {
        /**
         * Strips a leading "/garrano-app" if present and puts the CDN base in front. Other paths
         * are appended unchanged.
         */
        fun getImageRouteS3(fileRoute: String):String
        {
            return "https://cdn.example" + fileRoute.removePrefix("/garrano-app")
        }
    }

}
