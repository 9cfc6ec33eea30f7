/*
 * A LinearLayoutManager that sizes each child to about a third of the RecyclerView's inner space
 * along its orientation. Each layout-params factory it overrides passes its result through
 * scaledLayoutParams, so the size is set whenever RecyclerView creates or converts a child's
 * params.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontaLinearLayoutManager : LinearLayoutManager {
    /**
     * With a 1080-pixel width and no padding, 1080 × 0.33333 = 359.996, which toInt truncates to
     * 359.
     */
    private val ratio = 0.33333f

    @JvmOverloads
    constructor(context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        return scaledLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return scaledLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(c, attrs)
        return scaledLayoutParams(layoutParams)
    }

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Only the main-axis size is replaced, and the cross-axis size keeps the superclass value.
        when (orientation) {
            HORIZONTAL -> {
                val space = horizontalSpace
                layoutParams.width = (space * ratio).toInt()
            }
            VERTICAL -> {
                val space = verticalSpace
                layoutParams.height = (space * ratio).toInt()
            }
        }
        return layoutParams
    }

    private val horizontalSpace: Int
        /**
         * Size minus padding, read at the moment the params are generated.
         */
        private get() = width - paddingStart - paddingEnd
    private val verticalSpace: Int
        private get() = height - paddingTop - paddingBottom
}
