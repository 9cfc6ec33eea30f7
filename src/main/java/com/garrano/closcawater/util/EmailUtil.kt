/*
 * Opens a chooser of apps that can send mail to the contact address stored in resources. Nothing
 * happens if no app handles a mailto URI.
 */
package com.garrano.closcawater.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garrano.closcawater.R

class EmailUtil {

    companion object {

        /**
         * A fixed Spanish literal, so the chooser title does not follow the device language.
         */
        private val TITLE_CHOOSER: String = "Enviar consulta"

        fun sendContactEmail (activity: Activity) {

            val sendEmailIntent = Intent(Intent.ACTION_SENDTO)
            val uriText = "mailto:${activity.getString(R.string.contact_email)}"
            val uri = Uri.parse(uriText)
            sendEmailIntent.data = uri

            // resolveActivity is null when no app accepts the intent. Skipping startActivity in
            // that case avoids an ActivityNotFoundException.
            if (sendEmailIntent.resolveActivity(activity.packageManager) != null)
                activity.startActivity(Intent.createChooser(sendEmailIntent, TITLE_CHOOSER))
        }
    }
}
