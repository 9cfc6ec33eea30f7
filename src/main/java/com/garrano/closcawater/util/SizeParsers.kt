/*
 * Converts between dp and pixels, and reads the status bar height, which is 0 when the resource is
 * absent.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.util.DisplayMetrics

class SizeParsers {
    companion object {
         fun dpToPx(dp: Int, context: Context): Int {
            // Scales by xdpi over 160, so with an xdpi of 320, 190 dp becomes 380 px. pxToDp
            // divides by the same factor.
            return Math.round(dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        }

        fun pxToDp(px: Int, context: Context): Int {
            return Math.round(px / (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        }

        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }
    }
}
