/*
 * Slides a view sideways by setting translationX from fromX to toX, over 200 ms with
 * fast-out-slow-in easing by default.
 */
package com.ralrera.ralrera.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class TranslateXAnimation(private val view: View, private val fromX: Float, toX: Float, duration: Long = 200, interpolator: Interpolator = FastOutSlowInInterpolator()) : Animation() {
    private val diff = toX - fromX

    init {
        this.duration = duration
        this.interpolator = interpolator
        // The view takes its start offset when the animation is built, so it shows there before
        // the animation begins.
        view.translationX = fromX
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.translationX = fromX + diff * interpolatedTime
    }
}
