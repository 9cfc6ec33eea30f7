/*
 * Turns Firebase data messages into app-wide broadcasts with the action "notificationBroadcast",
 * so that listening components learn of referral, challenge and refill events. The payload's type
 * key decides which extras are copied. Nothing is broadcast for a message with no data, a missing
 * or unknown type, or a challenge without an id. The base handling runs afterwards for every
 * message.
 */
package com.garrano.closcawater.service.firebase

import android.content.Intent
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // A missing type key gives null, which matches no branch below, so no broadcast is
            // sent.
            val type = remoteMessage.data["type"]
            val garranoPoints = remoteMessage.data["garranoPoints"]

            when (type) {
                "REFERRAL_CODE_USED" -> {
                    val intent = Intent("notificationBroadcast")
                    intent.putExtra("type", type)
                    // garranoPoints is null when the payload lacks that key, and the null is still
                    // put as the extra.
                    intent.putExtra("garranoPoints", garranoPoints)
                    applicationContext.sendBroadcast(intent)
                }
                "CHALLENGE_DONE" -> {
                    val intent = Intent("notificationBroadcast")
                    intent.putExtra("type", type)
                    // The payload key is "ChallengeId" but the extra is named "challengeId", so
                    // receivers must read the lowercase name.
                    if (remoteMessage.data.containsKey("ChallengeId")) {
                        intent.putExtra("challengeId", remoteMessage.data.get("ChallengeId"))
                        applicationContext.sendBroadcast(intent)
                    }
                }
                "REFILLS_CHALLENGE_LEVEL_UP" ->{
                    val intent = Intent("notificationBroadcast")
                    intent.putExtra("type", type)
                    intent.putExtra("garranoPoints", garranoPoints)
                    applicationContext.sendBroadcast(intent)
                }
            }
        }

        // This runs after any broadcast, whether or not one was sent.
        super.onMessageReceived(remoteMessage)
    }

    companion object {

        private val TAG = "MyFirebaseMsgService"
    }
}
