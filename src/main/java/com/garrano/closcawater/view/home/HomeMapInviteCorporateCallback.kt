/*
 * Handles the result of a corporate invitation request. In both outcomes it switches to the UI
 * thread and dismisses the activity's progress HUD. It then shows a one-button dialog holding
 * either the server's error text or an invitation-sent message.
 */
package com.garrano.closcawater.view.home

import com.garrano.closcawater.R
import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.util.DialogUtil
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback

class HomeMapInviteCorporateCallback(val activity: HomeMapActivity): DefaultCallback<DefaultResponse>() {

    override fun onFailure(error: String, code: Int) {
        activity.runOnUiThread {
            activity.kprogress?.dismiss()
            DialogUtil.showCustomDialog(
                activity.supportFragmentManager,
                activity.getString(R.string.warning),
                error,
                false,
                activity.getString(R.string.accept),
                false,
                null
            )
        }
    }

    override fun onSuccess(response: DefaultResponse?) {
        activity.runOnUiThread {
            activity.kprogress?.dismiss()
            // A null success response still dismisses the progress HUD but shows no dialog, so the
            // user sees no confirmation.
            response?.let {
                DialogUtil.showCustomDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.success_exclamation),
                    activity.getString(R.string.invitation_sent),
                    false,
                    activity.getString(R.string.accept),
                    false,
                    null
                )
            }
        }
    }

}
