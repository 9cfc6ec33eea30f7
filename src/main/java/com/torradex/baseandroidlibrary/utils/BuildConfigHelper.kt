package com.torradex.baseandroidlibrary.utils

/**
 * API settings the DAOs read when they are built. The app sets them once at start-up. Never null:
 * an unused part is "".
 */
object BuildConfigHelper {
    @JvmField var API_PROTOCOL: String = ""
    @JvmField var API_HOST: String = ""
    @JvmField var API_PORT: String = ""
    @JvmField var API_VERSION: String = ""
    @JvmField var API_END_PATH: String = ""
    /** "go" or "loopback": decides how the DAOs send the token and read errors. */
    @JvmField var API_TYPE: String = ""
    /** Comma-separated language codes the API serves, e.g. "es,en". */
    @JvmField var LANGUAGES: String = ""

    @JvmStatic
    fun setHttpConfig(
        protocol: String,
        host: String,
        port: String,
        version: String,
        apiType: String,
        endPath: String,
        languages: String
    ) {
        API_PROTOCOL = protocol
        API_HOST = host
        API_PORT = port
        API_VERSION = version
        API_TYPE = apiType
        API_END_PATH = endPath
        LANGUAGES = languages
    }
}
