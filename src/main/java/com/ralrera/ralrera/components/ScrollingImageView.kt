/*
 * Shows one bitmap in two side-by-side image views and animates them horizontally. initialize
 * stores the bitmap size and sets the image. onSizeChanged scales both views to the layout height
 * and starts a new ScrollingXAnimation. initialize must run before the first size change, or the
 * stored size is still zero.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.animations.ScrollingXAnimation

class ScrollingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.component_scrolling_image_view, this)
    }

    private val firstImageView: AppCompatImageView = findViewById(R.id.scrolling_image_first_image_view)
    private val secondImageView: AppCompatImageView = findViewById(R.id.scrolling_image_second_image_view)
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    fun initialize(@DrawableRes drawable: Int) {
        // The cast throws ClassCastException if the resource is not a bitmap drawable.
        val image = ContextCompat.getDrawable(context, drawable) as BitmapDrawable
        imageHeight = image.bitmap.height
        imageWidth = image.bitmap.width
        firstImageView.setImageDrawable(image)
        secondImageView.setImageDrawable(image)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Image width scaled to the view height, keeping the aspect ratio
        val actualImageWidth = (imageWidth * (height / imageHeight.toFloat())).toInt()
        // For example, a 400x200 bitmap in a view 300 tall gives 400 * 1.5 = 600. With no bitmap
        // yet, 0 * infinity gives NaN, which converts to 0.
        firstImageView.layoutParams.width = actualImageWidth
        secondImageView.layoutParams.width = actualImageWidth
        firstImageView.requestLayout()
        secondImageView.requestLayout()
        // onSizeChanged can run more than once, so the running animation is cancelled before it is
        // replaced.
        firstImageView.animation?.cancel()
        // The duration grows with the image-to-view ratio, e.g. a 600-wide image in a 300-wide
        // view gives 20000.
        firstImageView.animation = ScrollingXAnimation(firstImageView, secondImageView, firstImageView.x, -actualImageWidth.toFloat(), (10000 * (actualImageWidth.toFloat() / width)).toLong())
    }
}
