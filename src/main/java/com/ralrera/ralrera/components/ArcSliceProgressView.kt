/*
 * Draws progress as an arc stroked along an oval that fills the view. Each write to
 * progressPercent, including every animator frame, rebuilds the path and requests a redraw, and
 * the sweep is zero whenever shouldDraw is false.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.core.content.ContextCompat

class ArcSliceProgressView: AbstractProgressView {
    constructor(context: Context): super(context) {
        brush.style = Paint.Style.STROKE
        brush.strokeWidth = 0f
        brush.color = Color.BLACK
        brush.strokeCap = Paint.Cap.ROUND
    }
    constructor(context: Context, attrs: AttributeSet? = null):super(context, attrs) {
        brush.style = Paint.Style.STROKE
        brush.strokeWidth = 0f
        brush.color = Color.BLACK
        brush.strokeCap = Paint.Cap.ROUND
    }
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        brush.style = Paint.Style.STROKE
        brush.strokeWidth = 0f
        brush.color = Color.BLACK
        brush.strokeCap = Paint.Cap.ROUND
    }

    private var startAngle = 0f
    private var path = Path()
    /**
     * Declared after the constructors but initialized before their bodies run, so the constructors
     * can configure it.
     */
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG)

    override var progressPercent = 0f
        set(value) {
            field = value
            computePath(width, height)
            invalidate()
        }

    override fun computePath(w: Int, h: Int) {
        // Insetting the oval by half the stroke width keeps the stroke inside the view bounds.
        val halfStroke = brush.strokeWidth / 2f
        val percent = if (shouldDraw) progressPercent else 0f;
        val oval = RectF().apply {
            left = halfStroke
            top = halfStroke
            right = w - halfStroke
            bottom = h - halfStroke
        }

        path = Path().apply {
            // Angles run clockwise from three o'clock, so the default 270 starts at the top;
            // progress 0.25 sweeps about 90 degrees to the right edge.
            arcTo(
                oval,
                startAngle,           // Start angle (in degrees)
                percent * 359.999f    // Sweep angle (in degrees)
            )
        }
    }

    /**
     * The stroke width comes from a dimension resource; the new width and angle are used at the
     * next path rebuild.
     */
    fun initialize(colorId: Int, strokeWidthId: Int, startAngle: Float = 270f) {
        this.startAngle = startAngle
        brush.apply {
            color = ContextCompat.getColor(context, colorId)
            strokeWidth = context.resources.getDimension(strokeWidthId)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(path, brush)
    }
}
