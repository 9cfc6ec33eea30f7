/*
 * Shows an error as a short toast on the activity's UI thread and dismisses an optional progress
 * HUD; nothing happens when the activity is null or destroyed.
 */
package com.torradex.baseandroidlibrary.utils

import android.app.Activity
import android.widget.Toast
import com.torradex.baseandroidlibrary.R
import com.kaopiz.kprogresshud.KProgressHUD

class ErrorUtil{
    companion object {
        fun showError(error : String? = "", context: Activity?, kProgress: KProgressHUD? = null){
            var message = error
            if (context != null && !context.isDestroyed) {
                context.runOnUiThread {
                    // Null or empty text falls back to the error_occurred string resource.
                    message = if(message.isNullOrEmpty()) context.getString(R.string.error_occurred) else message
                    val toast = Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    kProgress?.dismiss()
                }
            }
        }
    }
}
