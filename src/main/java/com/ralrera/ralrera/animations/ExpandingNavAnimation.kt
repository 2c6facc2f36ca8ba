package com.ralrera.ralrera.animations

import android.content.res.Resources
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import android.view.animation.Transformation
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.navButtons.navButtonViews.BaseNavButtonView

/**
 * animation used for expanding/collapsing the expandable navigation menu.<br>
 * If nextNavView is left null, the menu is only resized; otherwise the current and next nav views slide past each other.<br><br>
 * EXPANDED STATE: the menu is shrunk to the header height<br>
 * COLLAPSED STATE: the menu is grown to the header height plus the estimated height of the shown navView<br>
 */
class ExpandingNavAnimation(private val isExpanded: Boolean, private val backgroundLayout: RelativeLayout, private val headerLayout: RelativeLayout, private val bottomLayout: RelativeLayout, private val actionButton: AppCompatButton, private val currentNavView: BaseNavButtonView, private val nextNavView: BaseNavButtonView? = null, private val isNextFromRight: Boolean = true, private val onEndAction: (() -> Unit)? = null) : Animation(), Animation.AnimationListener {
    /**
     * All start values and diffs below are captured once in init, so views are not re-measured
     * while the animation runs.
     */
    private val resources: Resources = backgroundLayout.context.resources
    private var currentViewFromX = 0F
    private var currentViewXDiff = 0F
    private var nextViewFromX = 0F
    private var nextViewXDiff = 0F
    private var backgroundFromHeight = 0F
    private var backgroundHeightDiff = 0F
    private var headerFromAlpha = 0F
    private var headerAlphaDiff = 0F
    private var bottomFromHeight = 0F
    private var bottomHeightDiff = 0F
    private var bottomFromAlpha = 0F
    private var bottomAlphaDiff = 0F
    private var actionButtonFromWidth = 0F
    private var actionButtonWidthDiff = 0F
    private var actionFromAlpha = 0F
    private var actionAlphaDiff = 0F

    init {
        // Listens to itself so onAnimationEnd can hide bottomLayout and run onEndAction.
        this.setAnimationListener(this)
        this.duration = 400
        this.interpolator = FastOutSlowInInterpolator()

        // isExpanded describes the state before the animation, so an expanded menu is shrunk.
        if (isExpanded) {
            shrink()
        } else {
            expand()
        }
    }

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Only this branch animates the action button; when sliding between nav views its width
        // and alpha are left as they are.
        if (nextNavView == null) {     // applying no transitions between two views --- just resizing with animation
            val backgroundParams = backgroundLayout.layoutParams as ConstraintLayout.LayoutParams
            val bottomParams = bottomLayout.layoutParams as RelativeLayout.LayoutParams
            val actionButtonParams = actionButton.layoutParams as RelativeLayout.LayoutParams
            val newBackgroundHeight = backgroundFromHeight + backgroundHeightDiff * interpolatedTime
            val newBottomHeight = bottomFromHeight + bottomHeightDiff * interpolatedTime
            val newBottomAlpha = bottomFromAlpha + bottomAlphaDiff * interpolatedTime
            val newActionButtonWidth = actionButtonFromWidth + actionButtonWidthDiff * interpolatedTime
            val newActionAlpha = actionFromAlpha + actionAlphaDiff * interpolatedTime
            val newHeaderAlpha = headerFromAlpha + headerAlphaDiff * interpolatedTime
            backgroundParams.height = newBackgroundHeight.toInt()
            bottomParams.height = newBottomHeight.toInt()
            bottomLayout.alpha = newBottomAlpha
            headerLayout.alpha = newHeaderAlpha
            actionButtonParams.width = newActionButtonWidth.toInt()
            actionButton.alpha = newActionAlpha
            actionButton.requestLayout()
        } else {
            val backgroundParams = backgroundLayout.layoutParams as ConstraintLayout.LayoutParams
            val bottomParams = bottomLayout.layoutParams as RelativeLayout.LayoutParams
            val newBackgroundHeight = backgroundFromHeight + backgroundHeightDiff * interpolatedTime
            val newBottomHeight = bottomFromHeight + bottomHeightDiff * interpolatedTime
            val newBottomAlpha = bottomFromAlpha + bottomAlphaDiff * interpolatedTime
            val newHeaderAlpha = headerFromAlpha + headerAlphaDiff * interpolatedTime
            val newCurrentViewX = currentViewFromX + currentViewXDiff * interpolatedTime
            val newNextViewX = nextViewFromX + nextViewXDiff * interpolatedTime
            backgroundParams.height = newBackgroundHeight.toInt()
            bottomParams.height = newBottomHeight.toInt()
            bottomLayout.alpha = newBottomAlpha
            headerLayout.alpha = newHeaderAlpha
            currentNavView.x = newCurrentViewX
            nextNavView.x = newNextViewX
            bottomLayout.requestLayout()
        }
    }

    /**
     * Shrinks the upper and lower parts of the menu: the background goes from its current height to the header height,
     * the bottom part goes down to 1px and fades out, and the action button grows and fades in.
     */
    private fun shrink() {
        // Header and background heights come from layout params, but the bottom height is the
        // measured height, which is 0 before the first layout pass.
        val collapsedMenuHeight = headerLayout.layoutParams.height
        val expandedMenuHeight = backgroundLayout.layoutParams.height
        val otherMenuHeight = bottomLayout.height
        shrinkUpper(expandedMenuHeight.toFloat(), collapsedMenuHeight.toFloat())
        // The bottom shrinks to 1px rather than 0, and onAnimationEnd then makes it invisible.
        shrinkLower(otherMenuHeight.toFloat(), 1F)
    }

    /**
     * Expands the upper and lower parts of the menu to fit the shown navView (nextNavView if given, otherwise currentNavView).
     * Also sets up the transition between the two navViews if nextNavView is given.
     */
    private fun expand() {
        val collapsedMenuHeight = backgroundLayout.height
        // The header only adds to the target height when the view being shown wants it.
        val headerHeight = if ((nextNavView ?: currentNavView).shouldShowHeader) headerLayout.layoutParams.height.toFloat() else 0F
        // E.g. estimatedHeight 300 with a 56px header gives 356; without a header it stays 300.
        val expandedLayoutHeight = (nextNavView ?: currentNavView).estimatedHeight + headerHeight
        setupNavViews()
        expandUpper(collapsedMenuHeight.toFloat(), expandedLayoutHeight)
        expandLower(bottomLayout.height.toFloat(), (nextNavView
                ?: currentNavView).estimatedHeight)
    }

    // upper part is headerLayout and the part underneath it
    // "expand" animation goes from the current background height to expandedLayoutHeight
    private fun expandUpper(backgroundFromHeight: Float, backgroundToHeight: Float) {
        this.backgroundFromHeight = backgroundFromHeight
        backgroundHeightDiff = backgroundToHeight - backgroundFromHeight
        headerFromAlpha = headerLayout.alpha
        // The header fades fully in or fully out from whatever alpha it has now.
        headerAlphaDiff = if ((nextNavView ?: currentNavView).shouldShowHeader) 1F - headerFromAlpha else 0F - headerFromAlpha
        actionFromAlpha = actionButton.alpha
        actionAlphaDiff = 0F - actionFromAlpha
        actionButtonFromWidth = resources.getDimension(R.dimen.expanding_nav_action_button_max_width)
        // When expanding, the button narrows from its max width to 1px while fading out.
        actionButtonWidthDiff = 1F - actionButtonFromWidth
    }

    // same thing but backwards
    // "shrink" animation goes from height provided as param to collapsedMenuHeight
    private fun shrinkUpper(backgroundFromHeight: Float, collapsedMenuHeight: Float) {
        this.backgroundFromHeight = backgroundFromHeight
        backgroundHeightDiff = collapsedMenuHeight - backgroundFromHeight
        headerFromAlpha = headerLayout.alpha
        headerAlphaDiff = 1F - headerFromAlpha
        actionFromAlpha = 0F
        actionAlphaDiff = 1F
        val maxActionButtonWidth = resources.getDimension(R.dimen.expanding_nav_action_button_max_width)
        actionButtonFromWidth = 1F
        // E.g. a 120px max width grows the button from 1px to 120px, a diff of 119.
        actionButtonWidthDiff = maxActionButtonWidth - actionButtonFromWidth
    }

    // lower part is the bottomLayout
    // bottomFromAlpha and bottomAlphaDiff is for bottomLayout.alpha animation
    private fun expandLower(bottomFromHeight: Float, bottomToHeight: Float) {
        // Made visible first because onAnimationEnd hides it after a shrink.
        bottomLayout.visibility = View.VISIBLE
        this.bottomFromHeight = bottomFromHeight
        bottomHeightDiff = bottomToHeight - bottomFromHeight
        bottomFromAlpha = bottomLayout.alpha
        bottomAlphaDiff = 1F - bottomFromAlpha
    }

    // same thing but backwards
    private fun shrinkLower(bottomFromHeight: Float, bottomToHeight: Float) {
        this.bottomFromHeight = bottomFromHeight
        bottomHeightDiff = bottomToHeight - bottomFromHeight
        bottomFromAlpha = bottomLayout.alpha
        bottomAlphaDiff = 0F - bottomFromAlpha
    }

    /**
     * sets the start positions and offsets of the navViews<br>
     * currentNavView starts at x=0
     * two cases:
     * -> nextNavView is null -> switch between navViews not needed and resizing the menu is the only thing that should be done here
     * -> nextNavView is not null -> currentNavView slides out and nextNavView slides in from the side given by isNextFromRight
     */
    private fun setupNavViews() {
        // Forces the current view back to 0, dropping any offset left by an interrupted slide.
        currentNavView.x = 0F
        currentViewFromX = currentNavView.x
        if (nextNavView == null) {
            currentNavView.x = 0F
            currentViewFromX = .0F
            currentViewXDiff = 0F - currentViewFromX
            nextViewFromX = .0F
            nextViewXDiff = .0F
        } else {
            // The slide distance is bottomLayout's measured width; before layout it is 0 and
            // nothing visibly slides.
            val anchorViewWidth = bottomLayout.width.toFloat()    // current view is the leaving view
            if (isNextFromRight) {
                // E.g. width 400: the current view moves 0 to -400 while the next view moves 400
                // to 0.
                currentViewXDiff = -anchorViewWidth - currentViewFromX
                nextNavView.x = anchorViewWidth
                nextViewFromX = nextNavView.x
                nextViewXDiff = 0 - nextViewFromX
            } else {
                currentViewXDiff = anchorViewWidth - currentViewFromX
                nextNavView.x = -anchorViewWidth
                nextViewFromX = nextNavView.x
                // Equals anchorViewWidth because currentViewFromX is 0, so the next view moves
                // from -400 to 0.
                nextViewXDiff = currentViewXDiff
            }
            currentNavView.requestLayout()
            nextNavView.requestLayout()
        }
    }

    /**
     * Called when the animation completes. Makes the bottomLayout invisible after collapsing and runs onEndAction.
     */
    override fun onAnimationEnd(animation: Animation?) {
        // Only hidden after shrinking; onEndAction runs in both directions.
        if (isExpanded) bottomLayout.visibility = View.INVISIBLE
        onEndAction?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
}
