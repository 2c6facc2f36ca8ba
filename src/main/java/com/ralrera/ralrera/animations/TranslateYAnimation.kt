/*
 * Slides a view vertically by setting translationY from fromY to toY, and it requests a layout on
 * every frame.
 */
package com.ralrera.ralrera.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class TranslateYAnimation(private val view: View, private val fromY: Float, toY: Float, duration: Long = 200, interpolator: Interpolator = FastOutSlowInInterpolator()) : Animation() {
    /**
     * For example, fromY 100 and toY 0 give a diff of -100, so at interpolatedTime 0.5 the view
     * sits 50 px below its laid-out position.
     */
    private val diff = toY - fromY

    init {
        this.duration = duration
        this.interpolator = interpolator
        view.translationY = fromY
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.translationY = fromY + diff * interpolatedTime
        view.requestLayout()
    }
}
