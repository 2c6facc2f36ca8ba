/*
 * Provides a compound button that toggles between a small square holding one icon and a larger
 * rounded panel holding two icons, resizing itself with an animation. A click on the container or
 * any of the three icons flips the state, starts a BackgroundAnimation and then passes the click
 * to the external listener. The animation changes the view's own layout params and background
 * corner radius on every frame. On expand, the icons swap only when the animation ends. On
 * contract, they swap before it starts. initialize should be called first, because the animation
 * positions the button from the stored margins.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ralrera.ralrera.R

class ExpandingIconButton : ConstraintLayout, View.OnClickListener, Animation.AnimationListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val contractedButton: AppCompatImageView
    private val expandedButtonOne: AppCompatImageView
    private val expandedButtonTwo: AppCompatImageView
    /**
     * Start and top margins of the contracted button. They stay 0 until initialize is called, and
     * both animation directions are computed from them.
     */
    private var startMargin = 0.0f
    private var topMargin = 0.0f
    /**
     * Single source of truth for the toggle. It flips as soon as an animation starts, not when it
     * ends.
     */
    private var isContracted = true

    var listener: View.OnClickListener? = null
    val isExpanded get() = !isContracted

    init {
        inflate(context, R.layout.component_expanding_icon_button, this)
        contractedButton = findViewById(R.id.expanding_icon_closed_icon_button)
        expandedButtonOne = findViewById(R.id.expanding_icon_open_icon_button_one)
        expandedButtonTwo = findViewById(R.id.expanding_icon_open_icon_button_two)

        // Goes to super because the override below only stores an external listener, so this
        // internal toggle handler cannot be replaced.
        super.setOnClickListener(this)
        contractedButton.setOnClickListener(this)
        expandedButtonTwo.setOnClickListener(this)
        expandedButtonOne.setOnClickListener(this)
    }

    fun initialize(startMargin: Float, topMargin: Float) {
        this.startMargin = startMargin
        this.topMargin = topMargin
    }

    /**
     * Toggles first and then notifies the listener with the clicked view, so the listener sees the
     * new state through isExpanded.
     */
    override fun onClick(v: View?) {
        if (isContracted) {
            expand()
        } else {
            contract()
        }
        listener?.onClick(v)
    }

    /**
     * Stores the listener instead of attaching it, so outside callers are notified after each
     * toggle rather than replacing it.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        listener = l
    }

    override fun onAnimationStart(animation: Animation?) {}

    /**
     * Checks the current state, so only an expansion reveals the two icons, after the panel has
     * reached full size. Contraction has already swapped visibility.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (!isContracted) {
            contractedButton.visibility = View.GONE
            expandedButtonOne.visibility = View.VISIBLE
            expandedButtonTwo.visibility = View.VISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    private fun expand(duration: Long = 500) {
        val animation = BackgroundAnimation(this, context, true, startMargin, topMargin, duration)
        animation.setAnimationListener(this)
        startAnimation(animation)
        // Set after startAnimation. The flag passed above must still describe the pre-animation
        // state.
        isContracted = false
    }

    fun contract(duration: Long = 500) {
        // Hides the expanded icons before shrinking so they are not squeezed while the panel
        // contracts.
        contractedButton.visibility = View.VISIBLE
        expandedButtonOne.visibility = View.GONE
        expandedButtonTwo.visibility = View.GONE
        val animation = BackgroundAnimation(this, context, false, startMargin, topMargin, duration)
        animation.setAnimationListener(this)
        startAnimation(animation)
        isContracted = true
    }

    /**
     * Animates size, margins and corner radius as from + diff × interpolatedTime. The isContracted
     * argument is the state before the animation: true means grow and false means shrink.
     */
    private class BackgroundAnimation (private val constraintLayout: ConstraintLayout,
                                       context: Context,
                                       isContracted: Boolean,
                                       smallStartMargin: Float,
                                       smallTopMargin: Float,
                                       duration: Long = 500) : Animation() {

        private var fromWidth = 0f
        private var fromHeight = 0f
        private var fromRadius = 0f
        private var fromStartMargin = 0f
        private var fromTopMargin = 0f

        private var widthDiff = 0f
        private var heightDiff = 0f
        private var radiusDiff = 0f
        private var startMarginDiff = 0
        private var topMarginDiff = 0

        private var drawable: GradientDrawable

        init {
            // mutate keeps the radius change from leaking into other views that share this
            // drawable's state. The cast requires the layout background to be a GradientDrawable,
            // otherwise construction throws ClassCastException.
            drawable = constraintLayout.background.mutate() as GradientDrawable
            setDuration(duration)
            interpolator = FastOutSlowInInterpolator()
            if (isContracted) {
                expand(context, smallStartMargin, smallTopMargin)
            } else {
                contract(context, smallStartMargin, smallTopMargin)
            }
        }

        /**
         * Applied through layout params rather than the Transformation matrix, so real bounds
         * change and sibling constraints reflow. requestLayout triggers the new measure on each
         * frame.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val params = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
            params.width = (fromWidth + widthDiff * interpolatedTime).toInt()
            params.height = (fromHeight + heightDiff * interpolatedTime).toInt()
            params.marginStart = (fromStartMargin + startMarginDiff * interpolatedTime).toInt()
            params.topMargin = (fromTopMargin + topMarginDiff * interpolatedTime).toInt()
            drawable.cornerRadius = fromRadius + radiusDiff * interpolatedTime
            constraintLayout.layoutParams = params
            constraintLayout.requestLayout()
        }

        // Margins shift by half the size change so the button grows around its center
        private fun expand(context: Context, smallStartMargin: Float, smallTopMargin: Float) {
            val smallSize = context.resources.getDimension(R.dimen.profile_header_edit_button_small_size)
            val largeWidth = context.resources.getDimension(R.dimen.profile_header_edit_button_large_width)
            val largeHeight = context.resources.getDimension(R.dimen.profile_header_edit_button_large_height)
            val largeRadius = context.resources.getDimension(R.dimen.background_small_corner_radius)
            val smallRadius = context.resources.getDimension(R.dimen.button_corner_radius)

            fromWidth = smallSize
            widthDiff = largeWidth - fromWidth
            fromHeight = smallSize
            heightDiff = largeHeight - fromHeight
            fromRadius = smallRadius
            radiusDiff = largeRadius - fromRadius
            fromStartMargin = smallStartMargin
            // This reduces to -widthDiff / 2. For example, with small size 40, large width 120 and
            // start margin 100: widthDiff = 80, so the margin goes 100 → 60 and the centre stays
            // at 120. toInt truncates odd halves toward zero.
            startMarginDiff = (smallStartMargin - widthDiff / 2 - fromStartMargin).toInt()
            fromTopMargin = smallTopMargin
            topMarginDiff = (smallTopMargin - heightDiff / 2 - fromTopMargin).toInt()
        }

        /**
         * Mirror of expand. The diffs are negative, and the from-margins start at the offset
         * position that expand ends on.
         */
        private fun contract(context: Context, smallStartMargin: Float, smallTopMargin: Float) {
            val smallSize = context.resources.getDimension(R.dimen.profile_header_edit_button_small_size)
            val largeWidth = context.resources.getDimension(R.dimen.profile_header_edit_button_large_width)
            val largeHeight = context.resources.getDimension(R.dimen.profile_header_edit_button_large_height)
            val largeRadius = context.resources.getDimension(R.dimen.background_small_corner_radius)
            val smallRadius = context.resources.getDimension(R.dimen.button_corner_radius)

            fromWidth = largeWidth
            widthDiff = smallSize - largeWidth
            fromHeight = largeHeight
            heightDiff = smallSize - largeHeight
            fromRadius = largeRadius
            radiusDiff = smallRadius - largeRadius
            // With the same numbers: widthDiff = -80, so the margin starts at 60 and
            // startMarginDiff = 40, ending back at the stored 100.
            fromStartMargin = smallStartMargin + widthDiff / 2
            startMarginDiff = (smallStartMargin - fromStartMargin).toInt()
            fromTopMargin = smallTopMargin + heightDiff / 2
            topMarginDiff = (smallTopMargin - fromTopMargin).toInt()
        }

        /**
         * Tells the framework that the view's bounds change during the animation.
         */
        override fun willChangeBounds(): Boolean { return true }
    }
}
