/*
 * On success, whatever the response holds, it calls the activity's refill handler on the UI thread
 * with a null first argument and the stored fountain id; failure does nothing.
 */
package com.garrano.closcawater.view.home

import com.garrano.closcawater.model.ChallengeSubscription
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback

class HomeMapJoinChallengeCallback(val activity: HomeMapActivity, val fountainId: String): DefaultCallback<ChallengeSubscription>() {
    override fun onSuccess(response: ChallengeSubscription?) {
        activity.runOnUiThread {
            activity.refillClicked(null, fountainId)
        }
    }

    override fun onFailure(error: String, code: Int) {
    }
}
