package com.garrano.closcawater.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fits its drawable centred and lets a pinch zoom it between 1x and MAX_SCALE,
 * around the pinch focus. While zoomed, one finger pans the image.
 */
class TouchImageView : AppCompatImageView {

    private val MAX_SCALE = 4f

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var zoom = 1f
    private var lastX = 0f
    private var lastY = 0f
    // False while the ImageView constructor runs; it may already set a drawable from android:src.
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the factor so the total zoom stays within 1..MAX_SCALE.
            val newZoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = newZoom / zoom
            zoom = newZoom
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            if (zoom == 1f) zoomMatrix.reset()
            applyMatrix()
            return true
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fitImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (!ready) return
        // A new image starts unzoomed.
        zoom = 1f
        zoomMatrix.reset()
        fitImage()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (zoom > 1f && !scaleDetector.isInProgress && event.pointerCount == 1) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    applyMatrix()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on screen continues the pan from where it is.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        // While zoomed, the pager must not take the gesture.
        parent?.requestDisallowInterceptTouchEvent(zoom > 1f || scaleDetector.isInProgress)
        return true
    }

    /**
     * Scales the drawable to fit the padded area and centres it.
     */
    private fun fitImage() {
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val scale = minOf(viewWidth / d.intrinsicWidth, viewHeight / d.intrinsicHeight)
        baseMatrix.setScale(scale, scale)
        baseMatrix.postTranslate(
            paddingLeft + (viewWidth - d.intrinsicWidth * scale) / 2,
            paddingTop + (viewHeight - d.intrinsicHeight * scale) / 2
        )
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        imageMatrix = drawMatrix
    }
}
