/*
 * Fades one view from fromAlpha toward toAlpha by writing its alpha directly on each frame, not
 * through the Transformation.
 */
package com.ralrera.ralrera.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class AlphaAnimation(private val view: View, private val fromAlpha: Float, toAlpha: Float, duration: Long = 200, interpolator: Interpolator = FastOutSlowInInterpolator()) : Animation() {
    private val diff = toAlpha - fromAlpha

    init {
        this.duration = duration
        this.interpolator = interpolator
        // The view takes its start alpha as soon as the animation is built, before it starts.
        view.alpha = fromAlpha
    }

    override fun willChangeBounds(): Boolean = false

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // For example, going from 0 to 1 at interpolatedTime 0.5 gives alpha 0.5.
        view.alpha = fromAlpha + diff * interpolatedTime
    }
}
