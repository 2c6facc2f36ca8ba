/*
 * Animates a view's bottom margin from fromMargin to toMargin. On each frame it rewrites the
 * margin in the view's layout params and requests a layout, so the view's params must be
 * ConstraintLayout.LayoutParams.
 */
package com.ralrera.ralrera.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout

class BottomMarginAnimation(
        private val view: View,
        private val fromMargin: Int,
        toMargin: Int,
        interpolator: Interpolator = LinearInterpolator(),
        duration: Long = DEFAULT_DURATION
) : Animation() {

    companion object {
        private const val DEFAULT_DURATION = 300L
    }

    /**
     * This is kept as a Float so the stepped margin keeps its fraction until toInt cuts it toward
     * zero; for example, 0 to 100 at interpolatedTime 0.25 gives 25.
     */
    private val marginDiff = (toMargin - fromMargin).toFloat()

    override fun willChangeBounds(): Boolean = true

    init {
        setInterpolator(interpolator)
        setDuration(duration)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = (fromMargin + marginDiff * interpolatedTime).toInt()
        view.layoutParams = params
        view.requestLayout()
    }
}
