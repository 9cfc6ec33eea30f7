package com.garrano.closcawater.component

import android.content.Context
import android.graphics.Typeface

/**
 * Montserrat typefaces read from assets/fonts. Each file is loaded once and shared by every text
 * view, edit text and button of this package.
 */
object MontserratFont {

    const val REGULAR = "fonts/Montserrat-Regular.ttf"
    const val BOLD = "fonts/Montserrat-Bold.ttf"
    const val BOLD_ITALIC = "fonts/Montserrat-BoldItalic.ttf"
    const val BOOK = "fonts/Montserrat-Book.ttf"
    const val ITALIC = "fonts/Montserrat-Italic.ttf"
    const val MEDIUM = "fonts/Montserrat-Medium.ttf"
    const val MEDIUM_ITALIC = "fonts/Montserrat-MediumItalic.ttf"

    private val cache = HashMap<String, Typeface>()

    fun get(context: Context, path: String): Typeface {
        synchronized(cache) {
            return cache.getOrPut(path) { Typeface.createFromAsset(context.assets, path) }
        }
    }
}
