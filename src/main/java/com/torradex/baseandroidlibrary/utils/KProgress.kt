/*
 * Shows non-cancellable spinning progress HUDs dimmed at half strength and dismisses them on the
 * UI thread. Only the Activity overload of showProgressNoLabel checks for a destroyed activity and
 * returns null; the labeled and Context versions always create and show.
 */
package com.torradex.baseandroidlibrary.utils

import android.app.Activity
import android.content.Context
import com.kaopiz.kprogresshud.KProgressHUD

object KProgress{
    fun showProgressNoLabel(activity: Activity):  KProgressHUD? {
        if (!activity.isDestroyed) {
            return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show()
        }
        return null
    }

    fun showProgressLabel(activity: Activity, label: String):  KProgressHUD {
        return KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setAnimationSpeed(2)
            .setLabel(label)
            .setDimAmount(0.5f)
            .setCancellable(false)
            .show()
    }

    fun showProgressNoLabel(context: Context):  KProgressHUD {
        return KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .setCancellable(false)
            .show()
    }

    /**
     * Does nothing when the activity is null or destroyed; otherwise the dismissal is posted to
     * the UI thread, so callers may invoke it from background threads.
     */
    fun dismiss(kProgress : KProgressHUD?, context: Activity?){
        if (context != null && !context.isDestroyed){
            context?.runOnUiThread(){
                kProgress?.dismiss()
            }
        }
    }
}
