/*
 * Confirmation screen after a refill. It shows the amount earned, taken from the launching intent,
 * and 1.5 seconds after creation it vibrates once and may show the rating dialog. Activity results
 * are forwarded to a Facebook CallbackManager, and back only closes this screen.
 */
package com.garrano.closcawater.view.hydration_refill

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.util.AppRater
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.facebook.CallbackManager
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HomeRefilledActivity : ParentActivity() {
    /**
     * Created in onCreate and fed from onActivityResult, so activity results reach whatever
     * callbacks are registered on it.
     */
    var callbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_refilled)

        callbackManager = CallbackManager.Factory.create()

        findViewById<FloatingActionButton>(R.id.back_button).setOnClickListener(onClickListener)

        if(intent != null && intent.hasExtra("quantity")){
            val quantity = intent.getDoubleExtra("quantity", 0.0)
            // The amount is truncated rather than rounded: 2.9 shows as 2 followed by the dollar
            // string.
            findViewById<TextViewMontserratBold>(R.id.amount_earned).text = "${quantity.toInt()} ${getString(R.string.dollar)}"
        }

        // Runs once, 1500 ms after creation.
        Handler().postDelayed({
            val vibratory: Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect is used from API 26 on; older levels use the long overload, with
                // 500 ms in both cases.
                vibratory?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else{
                vibratory?.vibrate(500)
            }

            val sharedPref = getSharedPreferences("apprater", Context.MODE_PRIVATE)
            val lastVersion = sharedPref.getString("last_version_checked", "")
            // The rating dialog is skipped only when the stored last_version_checked equals this
            // exact string; an absent key reads as empty and so shows it.
            if(lastVersion != "2.1 - 52")
                AppRater.showRateDialog(this, supportFragmentManager);
        }, 1500)
    }

    private val onClickListener = View.OnClickListener {view ->
        when(view.id){
            R.id.back_button -> {
                onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "refill")
    }

    override fun onBackPressed() {
        // Closes only this activity without calling the superclass back handling.
        finish()
    }
}
