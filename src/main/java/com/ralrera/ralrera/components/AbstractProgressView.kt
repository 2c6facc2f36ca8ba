/*
 * Base for views that draw a progress shape and animate it. A caller sets a target with
 * setProgressAndAnimate, which animates from zero, or with animateToNewProgress, which animates
 * from the last value. Both feed animateProgress, whose ObjectAnimator repeatedly writes
 * progressPercent through its setter by name. Subclasses override that property to rebuild their
 * path, and they consult shouldDraw, which stays false until the animator actually starts after
 * its delay.
 */
package com.ralrera.ralrera.components

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

abstract class AbstractProgressView: View {
    companion object {
        const val ANIMATION_DURATION = 500L
        const val ANIMATION_DELAY = 200L
        /**
         * Must match the property name progressPercent, because the animator finds the setter from
         * this string.
         */
        protected const val PROGRESS_PROP = "progressPercent"
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected var shouldDraw = false

    private var animationDelay: Long = ANIMATION_DELAY

    private var oldProgressPercent = 0f

    open var progressPercent = 0f

    abstract protected fun computePath(w: Int, h: Int)

    /**
     * With the defaults, animating from 0.5 to 0.8 starts after 200 ms and eases to 0.8 over 500
     * ms before onEnd runs.
     */
    protected open fun animateProgress(duration: Long, onEnd: (() -> Unit)?, useOldPercent: Boolean = false) {
        shouldDraw = false
        val anim = ObjectAnimator.ofFloat(
            this,
            PROGRESS_PROP,
            if (useOldPercent) oldProgressPercent else 0f,
            progressPercent
        )
        anim.interpolator = FastOutSlowInInterpolator()
        anim.duration = duration
        anim.startDelay = animationDelay
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) { }
            override fun onAnimationEnd(animation: Animator?) { }
            override fun onAnimationCancel(animation: Animator?) { }
            override fun onAnimationStart(animation: Animator?) { shouldDraw = true }
        })
        anim.addListener(object: Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) { }
            override fun onAnimationRepeat(animation: Animator?) { }
            override fun onAnimationEnd(animation: Animator?) { onEnd?.invoke() }
            override fun onAnimationStart(animation: Animator?) { }
        })
        anim.start()
    }

    /**
     * Subclass paths depend on size, so they are rebuilt whenever the view gets new dimensions.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computePath(w, h)
    }

    open fun setProgressAndAnimate(
        progressPercent: Float,
        duration: Long = ANIMATION_DURATION,
        onEndListener: (() -> Unit)? = null
    ) {
        this.progressPercent = progressPercent
        animateProgress(duration, onEndListener, false)
    }
    fun animateToNewProgress(
        progressPercent: Float,
        duration: Long = ANIMATION_DURATION,
        onEndListener: (() -> Unit)? = null
    ) {
        // Saved before being overwritten so the animation can start from the value set before this
        // call.
        this.oldProgressPercent = this.progressPercent
        this.progressPercent = progressPercent
        animateProgress(duration, onEndListener, true)
    }
}
