/*
 * Decides on each launch whether to ask for a rating, and shows the request. appLaunched keeps a
 * launch count and first-launch time in the "apprater" preferences. Once a threshold is met, it
 * sends a local "RATE_APP" broadcast 30 seconds later. showRateDialog shows a two-button dialog
 * and then sets "dontshowagain", after which appLaunched returns early.
 */
package com.garrano.closcawater.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garrano.closcawater.R
import com.garrano.closcawater.view.CustomDialog
import java.util.Timer
import java.util.TimerTask

object AppRater {

    private const val DAYS_UNTIL_PROMPT = 15
    private const val LAUNCHES_UNTIL_PROMPT = 5
    /**
     * Kept so the button listener can dismiss the dialog it belongs to.
     */
    private var dialog: CustomDialog? = null

    fun appLaunched(mContext: Context, mFragmentManager: FragmentManager) {
            val prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE)
            val editor = prefs.edit()

            val version = "2.1 - 52"

            // A stored version different from the current one resets the flag and counters; with
            // nothing stored the default equals version, so no reset happens.
            if (prefs.getString("last_version_checked", "2.1 - 52") != version) {
                editor.putBoolean("dontshowagain", false)
                editor.putString("last_version_checked", version)
                editor.putLong("launch_count", 0)
                editor.putLong("date_firstlaunch", 0)
                editor.apply()
            }

            if (prefs.getBoolean("dontshowagain", false)) {
                return
            }

            // Increment launch counter
            val launch_count = prefs.getLong("launch_count", 0) + 1
            editor.putLong("launch_count", launch_count)

            // Get date of first launch
            var date_firstLaunch = prefs.getLong("date_firstlaunch", 0)
            if (date_firstLaunch == 0L) {
                date_firstLaunch = System.currentTimeMillis()
                editor.putLong("date_firstlaunch", date_firstLaunch)
            }

            // Ask for the prompt after enough launches or enough days since the first launch
            if (launch_count >= LAUNCHES_UNTIL_PROMPT || System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT.toLong() * 24 * 60 * 60 * 1000) {
                val appContext = mContext.applicationContext
                // The task cancels its own timer after sending, so it runs once; it holds the
                // application context rather than the caller's.
                val timer = Timer("RATE_APP")
                timer.schedule(object: TimerTask() {
                    override fun run() {

                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("RATE_APP"))
                        timer.cancel()

                    }

                }, (30 * 1000).toLong())
            }


            // Saves the new count and any first-launch time whether or not a broadcast was
            // scheduled.
            editor.apply()

    }

    fun showRateDialog(mContext: Context, mFragmentManager: FragmentManager) {

        FirebaseAnalyticsUtil.logEvent("ASK_FOR_REVIEW",null)
        dialog = DialogUtil.showCustomDialogTwoButtons(mFragmentManager, mContext.getString(R.string.rate_this_app),mContext.getString(R.string.do_you_like_garrano),
            false,mContext.getString(R.string.rate_now), true,mContext.getString(R.string.not_now),object: CustomDialog.OnDialogListenerTwoButtons {
                override fun onButtonClicked() {

                    dialog?.dismiss()
                    val uri = Uri.parse("market://details?id=" + mContext.getPackageName())
                    val goToMarket =
                        Intent(Intent.ACTION_VIEW, uri)
                    try {
                        mContext.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            mContext,
                            "Impossible to find an application for the market",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }

                override fun onDenyButtonClicked() {
                    dialog?.dismiss()
                }

            })

        val prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Written as soon as the dialog is shown, whichever button is later pressed.
        editor.putBoolean("dontshowagain", true)
        editor.putString("last_version_checked", "2.1 - 52")
        editor.apply()

    }
}
