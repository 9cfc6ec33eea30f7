/*
 * Makes a window's status bar see-through with content drawn beneath it. It sets system UI layout
 * flags, clears the translucent-status window flag and gives the bar a transparent colour.
 */
package com.garrano.closcawater.util

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

class StatusBarUtil {
    companion object {
        /**
         * Set the status bar transparent
         */
        fun setStatusBarTransparent(window: Window) {
            // This assignment replaces any earlier systemUiVisibility flags rather than adding to
            // them.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false,
                window
            )
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * Sets or clears bits in a copy of the window attributes, then assigns the copy back,
         * because that write is what applies them. For example, clearing 0b0100 from 0b1100 leaves
         * 0b1000.
         */
        private fun setWindowFlag(bits: Int, on: Boolean, window: Window) {
            val layoutParams = window.attributes
            if (on) {
                layoutParams.flags = layoutParams.flags or bits
            } else {
                layoutParams.flags = layoutParams.flags and bits.inv()
            }
            window.attributes = layoutParams
        }
    }
}
