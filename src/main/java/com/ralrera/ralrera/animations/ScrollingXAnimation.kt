/*
 * Moves view along x from fromX to toX and restarts without end. Each frame it also puts
 * secondView right after view, at view.x plus view's layout width, so the two travel as one strip.
 */
package com.ralrera.ralrera.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

class ScrollingXAnimation(private val view: View, private val secondView: View, private val fromX: Float, toX: Float, duration: Long = 10000, interpolator: Interpolator = LinearInterpolator()) : Animation() {
    private val diff = toX - fromX

    init {
        this.duration = duration
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
        this.interpolator = interpolator
        // The view jumps to fromX when the animation is built, so it shows at the start before the
        // first frame.
        view.x = fromX
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.x = fromX + diff * interpolatedTime
        // For example, a view with width 300 at x -50 puts secondView at 250.
        secondView.x = view.x + view.layoutParams.width
        view.requestLayout()
        secondView.requestLayout()
    }
}
