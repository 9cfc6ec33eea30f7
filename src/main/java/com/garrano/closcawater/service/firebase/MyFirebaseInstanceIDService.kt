/*
 * Receives refreshed Firebase messaging tokens and hands each one straight to the base service's
 * handling, adding no behaviour of its own.
 */
package com.garrano.closcawater.service.firebase

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseInstanceIDService : FirebaseMessagingService() {

    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }

    private fun sendRegistrationToServer(token: String, device_id: String) {
    }

    companion object {

        private val TAG = "MyFirebaseIIDService"
    }
}
