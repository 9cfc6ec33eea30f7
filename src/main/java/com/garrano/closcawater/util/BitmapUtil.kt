/*
 * Returns a copy of a bitmap rotated by a given angle and scaled by factors derived from the
 * requested width and height, with filtering enabled.
 */
package com.garrano.closcawater.util

import android.graphics.Bitmap
import android.graphics.Matrix

class BitmapUtil {

    companion object {

        fun getResizedBitmap(
            bm: Bitmap,
            newWidth: Int,
            newHeight: Int,
            angle: Int
        ): Bitmap {
            val width = bm.width
            val height = bm.height
            // Float division gives fractional factors; for example 200x100 to 100x100 gives 0.5
            // and 1.0 with no rotation.
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // ROTATE AND RESIZE THE BIT MAP
            matrix.postRotate(angle.toFloat())

            matrix.postScale(scaleWidth, scaleHeight)

            val mutableBitmap = Bitmap.createBitmap(

                bm, 0, 0, width, height, matrix, true
            )
            return mutableBitmap
        }

    }
}
