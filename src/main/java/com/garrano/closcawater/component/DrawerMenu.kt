package com.garrano.closcawater.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the lateral drawer layout: a plain LinearLayout.
 */
class DrawerMenu : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
