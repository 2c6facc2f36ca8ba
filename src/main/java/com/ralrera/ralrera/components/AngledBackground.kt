/*
 * Lays out children on a filled shape with slanted top and bottom edges. Cutouts come from XML
 * attributes or from setTopAngle and setBottomAngle as fractions of the width. onSizeChanged turns
 * them into a four-corner path, and onDraw fills that path and then widens the top and bottom
 * padding by the cutout heights so children clear the slants. Angles set in code take effect only
 * when the next size change rebuilds the path.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.ralrera.ralrera.R

class AngledBackground: RelativeLayout {


    private var topCutoutPercent = 0.0
    private var botCutoutPercent = 0.0
    private var isTopLeftToRight = false
    private var isBottomLeftToRight = true
    private var path = Path()
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG)
    private var topCutout = 0f
    private var bottomCutout = 0f

    constructor(context: Context):super(context) {
        brush.style = Paint.Style.FILL
        brush.strokeWidth = 0f
        brush.color = Color.BLACK
        // Captures the layout's own padding before any cutout is added, so onDraw adds to it
        // instead of accumulating.
        startingTopPadding = paddingTop.toFloat()
        startingBottomPadding = paddingBottom.toFloat()
    }

    constructor(context: Context, attrs: AttributeSet? = null):super(context, attrs) {
        brush.style = Paint.Style.FILL
        brush.strokeWidth = 0f
        brush.color = Color.BLACK
        startingTopPadding = paddingTop.toFloat()
        startingBottomPadding = paddingBottom.toFloat()
        getAttrs(attrs)
    }
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        brush.style = Paint.Style.FILL
        brush.strokeWidth = 0f
        brush.color = Color.BLACK
        startingTopPadding = paddingTop.toFloat()
        startingBottomPadding = paddingBottom.toFloat()
        getAttrs(attrs)
    }

    /**
     * Colours come from resource ids; the background id is loaded as a drawable and replaces any
     * current background.
     */
    fun initialize(foregroundColorId: Int, backgroundColorId: Int = R.color.colorTransparent) {
        brush.color = ContextCompat.getColor(context, foregroundColorId)
        val bkg = ContextCompat.getDrawable(context, backgroundColorId)
        background = bkg
    }

    fun setTopAngle(topCutoutPercent: Double, isTopLeftToRight: Boolean = false) {
        this.topCutoutPercent = topCutoutPercent
        this.isTopLeftToRight = isTopLeftToRight
    }
    fun setBottomAngle(botCutoutPercent: Double, isBottomLeftToRight: Boolean = true) {
        this.botCutoutPercent = botCutoutPercent
        this.isBottomLeftToRight = isBottomLeftToRight
    }
    fun setForegroundColor(color: Int) {
        brush.color = color
        invalidate()
    }
    /**
     * These initializers run before the secondary constructor bodies, so the padding captured
     * there is not reset to zero.
     */
    private var startingTopPadding = 0f
    private var startingBottomPadding = 0f
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(path, brush)
        // Padding is start padding plus cutout height: with a 40 px top cutout and 16 px start
        // padding, children begin 56 px down.
        setPadding(paddingLeft, (startingTopPadding + topCutout).toInt(), paddingRight, (startingBottomPadding + bottomCutout).toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computePath(w.toFloat(), h.toFloat())
    }

    /**
     * Cutouts scale with the width, not the height. For example, w = 400 and topCutoutPercent =
     * 0.1, not left to right, gives topCutout 40, so the top edge runs from (0, 40) up to (400,
     * 0); left to right drops the right corner instead. A zero percent skips its branch and leaves
     * the previous cutout value for the padding.
     */
    private fun computePath(w: Float, h: Float) {
        var l = 0f
        var r = 0f
        if (topCutoutPercent != 0.0) {
            topCutout = (w * topCutoutPercent).toFloat()
            if (isTopLeftToRight) r = topCutout
            else l = topCutout
        }
        var bl = 0f
        var br = 0f
        if (botCutoutPercent != 0.0) {
            bottomCutout = (w * botCutoutPercent).toFloat()
            if (isBottomLeftToRight) br = bottomCutout
            else bl = bottomCutout
        }
        val path = Path()
        path.moveTo(0f, 0f + l)
        path.lineTo(w, 0f + r)
        path.lineTo(w, h - br)
        path.lineTo(0f, h - bl)
        path.lineTo(0f, 0f + l)
        this.path = path
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AngledBackground,
            0, 0
        )
        try {
            // Defaults are no cutout, a top slant dropping on the left, a bottom slant rising on
            // the right, and a black foreground.
            topCutoutPercent = typedArray.getFloat(R.styleable.AngledBackground_topCutoutPercent, 0f).toDouble()
            botCutoutPercent = typedArray.getFloat(R.styleable.AngledBackground_botCutoutPercent, 0f).toDouble()
            isTopLeftToRight = typedArray.getBoolean(R.styleable.AngledBackground_topCutoutLtoR, false)
            isBottomLeftToRight = typedArray.getBoolean(R.styleable.AngledBackground_botCutoutLtoR, true)
            brush.color = typedArray.getColor(R.styleable.AngledBackground_topForegroundColor, Color.BLACK)
            val bkgColor = typedArray.getColor(R.styleable.AngledBackground_topBackgroundColor, Color.TRANSPARENT);
            // Tints an existing background drawable rather than replacing it; without one, a plain
            // colour background is set.
            if (background == null) setBackgroundColor(bkgColor) else background.setTint(bkgColor)
        } finally {
            typedArray.recycle()
        }
    }
}
