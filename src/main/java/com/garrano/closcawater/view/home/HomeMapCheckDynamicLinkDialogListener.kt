/*
 * Dialog button handler: confirming asks the activity to invite the stored corporate code, and
 * denying dismisses the activity's current dialog.
 */
package com.garrano.closcawater.view.home

import com.garrano.closcawater.view.CustomDialog

class HomeMapCheckDynamicLinkDialogListener(val activity: HomeMapActivity, val corporateCode: String): CustomDialog.OnDialogListenerTwoButtons {
    override fun onButtonClicked() {
        activity.invitateCorporate(corporateCode)
    }

    override fun onDenyButtonClicked() {

        activity.dialog?.dismiss()
    }
}
