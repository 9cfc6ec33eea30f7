/*
 * Draws a horizontal level bar that fills in proportion to a progress value from 0 to 100, with a
 * rounded left cap and optional end circles. The constructors read the XML attributes first and
 * then convert the sizes to pixels and build the paints. onDraw recomputes every coordinate from
 * the current size and padding on each pass. setProgress stores a new value and triggers a redraw.
 */
package com.garrano.closcawater.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garrano.closcawater.R
import kotlin.math.pow
import kotlin.math.sqrt

class LevelBar : View {

    /**
     * Treated as a percentage of the content width in onDraw. It is not clamped here.
     */
    private var progress: Int = 0
    private var barWidth: Double = 0.0
    private var heightWithoutPadding : Int = 0
    private var widthWithoutPaddding : Int = 0
    /**
     * Half the bar's thickness in pixels, because the bar spans this distance above and below the
     * vertical centre.
     */
    private var pxBarHeight : Double = 0.0
    /**
     * Set during onDraw and read later in the same pass to find where the straight part of the bar
     * ends.
     */
    private var pxBarLength : Float = 0f
    private var pxCircleRadius : Double = 0.0
    private var showLeftCircle : Boolean? = null
    private var showRightCircle : Boolean? = null

    /**
     * Sizes in dp; init multiplies them by the screen density.
     */
    private var BAR_HEIGHT: Int = 4
    private var SMALL_CIRLCE_RADIUS: Int = 4
    private var CIRCLE_RADIUS: Int = 15
    private var STROKE_WIDTH: Int = 1

    private var progressPaint: Paint? = null
    private var linePaint : Paint? = null
    private var fillPaint: Paint? = null
    private var segment: RectF? = null
    private var path: Path? = null


    constructor(context: Context) : super(context) {
        readAttributes(context!!, null, null)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context!!, attrs, null)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context!!, attrs, defStyleAttr)
        init()
    }

    /**
     * When defStyleAttr is null, 0 is used. Missing attributes default to progress 0 and no
     * circles. The array must be recycled once the values are read.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr : Int?) {
        var array = context.obtainStyledAttributes(attrs, R.styleable.LevelBar, defStyleAttr ?: 0, 0)

        progress = array.getInt(R.styleable.LevelBar_progress, 0)
        showLeftCircle = array.getBoolean(R.styleable.LevelBar_showLeftCircle, false)
        showRightCircle = array.getBoolean(R.styleable.LevelBar_showRightCircle, false)

        array.recycle()
    }

    /**
     * Converts the dp sizes to pixels; at density 2, the bar half-height becomes 8 px and the
     * circle radius 30 px.
     */
    fun init() {
        val metrics = resources.displayMetrics
        pxBarHeight = BAR_HEIGHT * metrics.density.toDouble()
        pxCircleRadius = CIRCLE_RADIUS * metrics.density.toDouble()

        progressPaint = Paint()
        progressPaint?.strokeWidth = 2f
        progressPaint?.color = resources.getColor(R.color.garranoBlack)

        fillPaint = Paint()
        fillPaint?.style = Paint.Style.FILL
        fillPaint?.color = resources.getColor(R.color.garranoBlack)

        segment = RectF()
        path = Path()
        linePaint = Paint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        heightWithoutPadding = height - paddingBottom
        widthWithoutPaddding = width - paddingRight
        barWidth = widthWithoutPaddding - pxBarHeight - pxCircleRadius - sqrt(pxCircleRadius.pow(2) - pxBarHeight.pow(2))

        // The left cap is filled black once there is any progress, and is only outlined in brown
        // at zero.
        if (progress > 0) {
            progressPaint?.style = Paint.Style.FILL
            progressPaint?.color = resources.getColor(R.color.garranoBlack)
        } else {
            progressPaint?.style = Paint.Style.STROKE
            progressPaint?.color = resources.getColor(R.color.garranoBrown)
        }

        // A square of side 2 × pxBarHeight at the left padding; sweeping 180° clockwise from the
        // bottom (90°) traces its left half.
        segment?.set(paddingLeft.toFloat(), (height / 2).toFloat() - pxBarHeight.toFloat(), 2 * pxBarHeight.toFloat() + paddingLeft, (height / 2).toFloat() + pxBarHeight.toFloat())
        path?.addArc(segment!!, 90f, 180f)
        canvas.drawPath(path!!, progressPaint!!)

        linePaint?.style = Paint.Style.FILL_AND_STROKE
        linePaint?.color = resources.getColor(R.color.garranoBrown)
        // Right end of the bar lines. With a width of 300, no padding and a 30 px radius, this is
        // 300 − 30 − 28.28 = 241.72.
        val pxBarLine1 = (widthWithoutPaddding - pxCircleRadius - 2 * sqrt(2.0) / 3 * pxCircleRadius).toFloat()
        val pxBarLine2 = (paddingLeft + pxBarHeight).toFloat()
        val pxBarLine3 = (height / 2 - pxBarHeight).toFloat()
        val pxBarLine4 = (height / 2 + pxBarHeight).toFloat()
        pxBarLength = pxBarLine1 - pxBarLine2
        canvas.drawLine(pxBarLine2, pxBarLine3, pxBarLine1, pxBarLine3, linePaint!!)
        canvas.drawLine(pxBarLine2, pxBarLine4, pxBarLine1, pxBarLine4, linePaint!!)
        // Clears the cap arc so the circle path below starts empty.
        path?.rewind()


        if (showRightCircle == true) {
            // Square bounding the right circle; a 360° sweep adds the whole oval.
            segment?.set((widthWithoutPaddding - 2 * pxCircleRadius).toFloat(), (height / 2 - pxCircleRadius).toFloat(), widthWithoutPaddding.toFloat(), (height / 2 + pxCircleRadius).toFloat())
            path?.addArc(segment!!, 180f, 360f)
            progressPaint?.style = Paint.Style.FILL
            progressPaint?.color = resources.getColor(R.color.garranoBrown)
        }

        if (showLeftCircle == true) {
            // Also moves segment to the left circle, and the progress arc below reuses whichever
            // rectangle segment was last set to.
            segment?.set(paddingLeft.toFloat(), (height / 2 - pxCircleRadius).toFloat(), 2 * pxCircleRadius.toFloat() + paddingLeft, (height / 2 + pxCircleRadius).toFloat())
            path?.addArc(segment!!, 180f, 360f)
            progressPaint?.style = Paint.Style.FILL
            progressPaint?.color = resources.getColor(R.color.garranoBrown)
        }

        canvas.drawPath(path!!, progressPaint!!)


        // Content width between the paddings; this local shadows the view's width for the rest of
        // onDraw.
        val width = width - paddingRight - paddingLeft
        // Integer pixel length of the progress: width 300 and progress 50 give 150.
        val pxWidth2 = (width * progress) / 100
        // Cap width as a percentage: 100 × 8 / 300 ≈ 2.67, so progress 3 or more draws a fill.
        val pxProgress1 = 100 * pxBarHeight / width
        // Percentage at which the straight bar is full: 100 × 241.72 / 300 ≈ 80.6.
        val pxThirdSegment = 100 * (pxBarHeight + pxBarLength) / width
        // Percentage past which the arc mode switches: 100 × 270 / 300 = 90.
        val pxProgress2 = 100 * (width - pxCircleRadius) / width

        if(progress > pxProgress1)
            if(progress <= pxThirdSegment) {
                canvas.drawRect(pxBarLine2, pxBarLine3, (paddingLeft + pxWidth2).toFloat(), pxBarLine4, fillPaint!!)
            } else {
                canvas.drawRect(pxBarLine2, pxBarLine3, (paddingLeft + pxBarHeight + pxBarLength).toFloat(), pxBarLine4, fillPaint!!)
                path?.rewind()
                // Arc of the circle covered by the progress beyond the bar
                if(progress <= pxProgress2) {
                    // Progress 85 gives pxWidth2 = 255 and acos(15 / 30) = 60°, so a 120° arc
                    // centred on the left (180°) is drawn with progressPaint as last configured.
                    val angle = Math.toDegrees(kotlin.math.acos((width - pxWidth2 - pxCircleRadius) / pxCircleRadius)).toFloat()
                    path?.addArc(segment!!, 180 - angle, 2 * angle)
                } else {
                    // Progress 95 gives pxWidth2 = 285 and acos(15 / 30) = 60°, so the arc runs
                    // from 60° through 240°, leaving only the right 120° unfilled.
                    val angle = Math.toDegrees(kotlin.math.acos((pxWidth2 - width + pxCircleRadius) / pxCircleRadius)).toFloat()
                    path?.addArc(segment!!, angle, 360 - 2 * angle)
                }
                canvas.drawPath(path!!, progressPaint!!)
            }
    }

    fun setProgress(progress: Int) {
        // invalidate schedules onDraw, which reads this value.
        this.progress = progress
        invalidate()
    }

    fun setMin(min: Int) {
        invalidate()
    }

    fun setMax(max: Int) {
        invalidate()
    }

}
