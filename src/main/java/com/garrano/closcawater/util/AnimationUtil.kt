package com.garrano.closcawater.util

import android.view.View

class AnimationUtil {

    companion object {

        private const val HIDE_DURATION = 300L
        private const val SLIDE_DP = 24

        /**
         * Makes the view VISIBLE at once, then fades it in while it slides up into place over
         * duration ms.
         */
        fun playShowAnimation(view: View, duration: Long) {
            // Cancelling drops a pending hide, whose end action would otherwise set GONE.
            view.animate().cancel()
            view.alpha = 0f
            view.translationY = SLIDE_DP * view.resources.displayMetrics.density
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(duration)
                .start()
        }

        /**
         * Fades the view out and slides it down; it becomes GONE once the animation ends, with its
         * alpha and position restored for the next show.
         */
        fun playHideAnimation(view: View) {
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .translationY(SLIDE_DP * view.resources.displayMetrics.density)
                .setDuration(HIDE_DURATION)
                .withEndAction {
                    view.visibility = View.GONE
                    view.alpha = 1f
                    view.translationY = 0f
                }
                .start()
        }
    }
}
