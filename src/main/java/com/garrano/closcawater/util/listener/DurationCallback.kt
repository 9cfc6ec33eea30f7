/*
 * Callback pair that delivers either a duration as text or the exception that prevented it.
 */
package com.garrano.closcawater.util.listener

interface DurationCallback {
    fun onSuccess(duration: String)
    fun onFailure(exception: Exception)
}
