/*
 * Shows a confirmation after a refill is shared, with the earned amount taken from the "quantity"
 * extra, an animation at half speed, and a 500 ms vibration 1.5 seconds later.
 */
package com.garrano.closcawater.view.fountain

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator

import com.garrano.closcawater.R
import com.garrano.closcawater.view.home.ParentActivity

import kotlinx.android.synthetic.main.share_refill_activity.*

class ShareRefillActivity : ParentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_refill_activity)

        back_button.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()

        if (this.intent?.extras != null){

            if (this.intent?.hasExtra("quantity")!!) {
                // The fractional part is dropped, so 2.9 becomes "2". Without the extra, the
                // layout's default text stays.
                val quantity = this.intent.getDoubleExtra("quantity", 0.0)

                amount_earned.text = getString(R.string.shared_refill, quantity.toInt().toString())
            }

        }

        shared_animation.speed = 0.5f
        shared_animation.playAnimation()

        // This runs on every onStart, so returning to the screen replays the animation and
        // vibration. The VibrationEffect branch applies only from API 26 upward.
        Handler().postDelayed({
            val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (v != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //deprecated in API 26
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(500)
                }
            }
        }, 1500)

    }

}
