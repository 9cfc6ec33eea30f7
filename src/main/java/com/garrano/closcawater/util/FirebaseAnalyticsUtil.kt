/*
 * Forwards analytics events and screen names to the shared App.mFirebaseAnalytics instance
 * whenever isAnalyticsEnabled allows it.
 */
package com.garrano.closcawater.util

import android.app.Activity
import android.os.Bundle
import com.garrano.closcawater.App

class FirebaseAnalyticsUtil {

    companion object {
        fun logEvent(name: String, bundle: Bundle?) {

            if (isAnalyticsEnabled()) {
                // If App.mFirebaseAnalytics is null, the ?. call skips logging and the event is
                // dropped without error.
                App.mFirebaseAnalytics?.logEvent(name, bundle)
            }
        }

        fun setCurrentScreen(activity: Activity, name: String) {

            if (isAnalyticsEnabled()) {
                App.mFirebaseAnalytics?.setCurrentScreen(activity, name, null)
            }
        }

        private fun isAnalyticsEnabled(): Boolean {

            return true
        }
    }
}
