/*
 * Applies the Montserrat Italic typeface from MontserratFont's shared cache to a text view built
 * by any of the three constructors.
 */
package com.garrano.closcawater.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view with the Montserrat Italic typeface.
 */
class TextViewMontserratItalic : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // The init block runs after the super constructor, so this replaces any typeface set from
        // XML attributes.
        typeface = MontserratFont.get(context, MontserratFont.ITALIC)
    }
}
