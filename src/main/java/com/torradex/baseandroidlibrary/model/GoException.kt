// Replaces the library's GoException, which was not in the sources; written from its one caller.
package com.torradex.baseandroidlibrary.model

/**
 * Error body of the "go" API: {"error": "..."}.
 */
class GoException {
    var error: String? = null
}
