package com.torradex.baseandroidlibrary.utils

import com.torradex.baseandroidlibrary.annotations.ApiEndpoint

object Utils {

    /** Models whose path does not follow the naming rule below. */
    private val PATHS = mapOf("RefillData" to "refills")

    /**
     * The model's endpoint path: its @ApiEndpoint path when it has one, otherwise its simple name in
     * lower-case words joined by "-" plus "s" (BottleType gives "bottle-types").
     */
    @JvmStatic
    fun getEndpointPath(tClass: Class<*>): String {
        tClass.getAnnotation(ApiEndpoint::class.java)?.let { return it.path }
        val name = tClass.simpleName
        return PATHS[name] ?: name.replace(Regex("([a-z0-9])([A-Z])"), "$1-$2").lowercase() + "s"
    }
}
