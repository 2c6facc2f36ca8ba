/*
 * An abstract ConstraintLayout inflates a fixed layout and grows or shrinks to show one of several
 * content views inside its bottom area. Tapping the action button calls open and tapping either
 * close button calls close. Both go through updateSize, which flips isExpanded and starts an
 * ExpandingNavAnimation from the current view. next slides from the current content view to
 * another one without changing isExpanded. Subclasses must call setContentViews first, because
 * open, close and next do nothing while currentView is null. The tint and text properties keep
 * backing fields and repaint the inflated backgrounds; XML attributes can override them during
 * construction.
 */
package com.ralrera.ralrera.components.navButtons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.animations.ExpandingNavAnimation
import com.ralrera.ralrera.components.navButtons.navButtonViews.BaseNavButtonView

/**
 * A button component that expands to show its content views.
 * If you want this to act as a menu, call setContentViews to pass in the views you want to be
 * displayed and for the ExpandingNavButton to handle switching them in/out.
 */

abstract class ExpandingNavButton:
    ConstraintLayout, View.OnClickListener {

    /**
     * The index that resetViews returns to; setContentViews sets it.
     */
    protected var startingIndex = 0
    protected var currentIndex = startingIndex

    /** Whether or not this component is currently expanded. */
    var isExpanded = false
        /**
         * Changed only in updateSize, before its animation starts, so during an animation it
         * already holds the target state.
         */
        protected set
    protected val contentViews = ArrayList<BaseNavButtonView>()
    /**
     * Stays null until setContentViews runs; while it is null, updateSize and next return without
     * doing anything.
     */
    protected var currentView: BaseNavButtonView? = null

    /**
     * Used by close when the current view gives no value of its own; it can only be set from the
     * XML attribute.
     */
    private var shouldResetOnClose = false
    /**
     * Backing fields for the tint and text properties below; each constructor sets their defaults
     * before any attributes are read.
     */
    private var headerTintValue: Int = 0
    private var backgroundTintValue: Int = 0
    private var actionTintValue: Int = 0
    private var actionTextValue: String = ""

    protected val backgroundLayout: RelativeLayout
    protected val headerLayout: RelativeLayout
    protected val headerPlaceholderView: FrameLayout
    protected val bottomLayout: RelativeLayout
    protected val headerCloseButton: AppCompatImageView
    protected val backgroundCloseButton: AppCompatImageView
    protected val actionButton: AppCompatButton

    /**
     * This constructor reads no XML attributes, so only the default colours and the empty action
     * text apply.
     */
    constructor(context: Context) : super(context) {
        // Inflating with this as root attaches the layout's children, so the findViewById calls
        // below can find them.
        inflate(getContext(), R.layout.component_expanding_nav_button, this)

        backgroundLayout = findViewById(R.id.expanding_nav_button_background_layout)
        headerLayout = findViewById(R.id.expanding_nav_button_header_layout)
        headerPlaceholderView = findViewById(R.id.expanding_nav_button_header_placeholder_view)
        bottomLayout = findViewById(R.id.expanding_nav_button_bottom_layout)
        headerCloseButton = findViewById(R.id.expanding_nav_button_header_close_button)
        backgroundCloseButton = findViewById(R.id.expanding_nav_button_background_close_button)
        actionButton = findViewById(R.id.expanding_nav_button_action_button)

        // Ensure that all click listeners are in place.
        actionButton.setOnClickListener(this)
        headerCloseButton.setOnClickListener(this)
        backgroundCloseButton.setOnClickListener(this)

        // Clips children to each layout's outline, so content views parked at x = width stay
        // hidden.
        backgroundLayout.clipToOutline = true
        bottomLayout.clipToOutline = true

        headerTintValue = ContextCompat.getColor(context, R.color.colorBrandBlue)
        // The background starts with the same colour as the header.
        backgroundTintValue = headerTintValue
        actionTintValue = ContextCompat.getColor(context, R.color.colorSoftRed)
        actionTextValue = ""
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(getContext(), R.layout.component_expanding_nav_button, this)

        backgroundLayout = findViewById(R.id.expanding_nav_button_background_layout)
        headerLayout = findViewById(R.id.expanding_nav_button_header_layout)
        headerPlaceholderView = findViewById(R.id.expanding_nav_button_header_placeholder_view)
        bottomLayout = findViewById(R.id.expanding_nav_button_bottom_layout)
        headerCloseButton = findViewById(R.id.expanding_nav_button_header_close_button)
        backgroundCloseButton = findViewById(R.id.expanding_nav_button_background_close_button)
        actionButton = findViewById(R.id.expanding_nav_button_action_button)

        // Ensure that all click listeners are in place.
        actionButton.setOnClickListener(this)
        headerCloseButton.setOnClickListener(this)
        backgroundCloseButton.setOnClickListener(this)

        backgroundLayout.clipToOutline = true
        bottomLayout.clipToOutline = true

        headerTintValue = ContextCompat.getColor(context, R.color.colorBrandBlue)
        backgroundTintValue = headerTintValue
        actionTintValue = ContextCompat.getColor(context, R.color.colorSoftRed)
        actionTextValue = ""

        // Must run after the views are found, because getAttrs tints and mutates their
        // backgrounds.
        this.getAttrs(attrs)
    }

    /**
     * defStyleAttr goes only to super; getAttrs still passes 0 as the default style to
     * obtainStyledAttributes.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.component_expanding_nav_button, this)

        backgroundLayout = findViewById(R.id.expanding_nav_button_background_layout)
        headerLayout = findViewById(R.id.expanding_nav_button_header_layout)
        headerPlaceholderView = findViewById(R.id.expanding_nav_button_header_placeholder_view)
        bottomLayout = findViewById(R.id.expanding_nav_button_bottom_layout)
        headerCloseButton = findViewById(R.id.expanding_nav_button_header_close_button)
        backgroundCloseButton = findViewById(R.id.expanding_nav_button_background_close_button)
        actionButton = findViewById(R.id.expanding_nav_button_action_button)

        // Ensure that all click listeners are in place.
        actionButton.setOnClickListener(this)
        headerCloseButton.setOnClickListener(this)
        backgroundCloseButton.setOnClickListener(this)

        backgroundLayout.clipToOutline = true
        bottomLayout.clipToOutline = true

        headerTintValue = ContextCompat.getColor(context, R.color.colorBrandBlue)
        backgroundTintValue = headerTintValue
        actionTintValue = ContextCompat.getColor(context, R.color.colorSoftRed)
        actionTextValue = ""

        getAttrs(attrs)
    }

    /** Subclasses implement this to set themselves up. */
    abstract fun initialize()

    /**
     * Picks the action by view id; both close buttons lead to close, and any other id is ignored.
     */
    override fun onClick(v: View?) {
        if(v == null)
            return

        when(v.id) {
            headerCloseButton.id -> onCloseClicked()
            backgroundCloseButton.id -> onCloseClicked()
            actionButton.id -> onActionClicked()
        }
    }

    /**
     * Will shrink the ExpandingNavButton if it is expanded.
     */
    fun close(callbackFun: (() -> Unit)? = null) {
        // When already collapsed, the callback runs at once and nothing animates.
        if(!isExpanded) {
            callbackFun?.invoke()
            return
        }

        // Decided before the animation starts, from the view that is current at this moment.
        val shouldReset = currentView?.shouldResetOnClose ?: shouldResetOnClose

        // The wrapper goes to the animation as its callback. If currentView is null, updateSize
        // returns early and neither the reset nor callbackFun runs.
        updateSize({
            if(shouldReset) {
                resetViews()
            }

            callbackFun?.invoke()
        })
    }

    /** Will expand the ExpandingNavButton if it is not expanded. */
    fun open(callbackFun: (() -> Unit)? = null, animationDurationOverride: Long? = null) {
        // When already expanded, the callback runs at once and nothing animates.
        if(isExpanded) {
            callbackFun?.invoke()
            return
        }

        // Setting x to this width parks a view just past the right edge of bottomLayout.
        val width = bottomLayout.width.toFloat()

        for(v in contentViews) {
            v.x = width
        }

        for(v in contentViews) {
            v.estimatedHeight

            // Only views other than the current one are parked again in this loop.
            if(v != currentView) {
                v.x = width
            }
        }

        // Flips isExpanded to true and animates from currentView; that view's placement is left to
        // ExpandingNavAnimation.
        updateSize(callbackFun, animationDurationOverride)
    }

    protected fun onCloseClicked() {
        this.close()
    }

    protected fun onActionClicked() {
        this.open()
    }

    protected fun showBackgroundCloseButton(shouldShow: Boolean = true) {
        // GONE also removes the button from layout, not just from sight.
        backgroundCloseButton.visibility = if(shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Handle updating the various sizes of each element inside the ExpandingNavButton.
     */
    private fun doAnimation(
        vCurrent: BaseNavButtonView,
        vNext: BaseNavButtonView? = null,
        isNextFromRight: Boolean = true,
        callbackFun: (() -> Unit)? = null,
        animationDurationOverride: Long? = null
    ) {
        // isExpanded has already been flipped by updateSize. After opening it is true, so false is
        // passed; after closing, true is passed. A call from next passes the unchanged state
        // inverted.
        val animation = ExpandingNavAnimation(
            !isExpanded,
            backgroundLayout,
            headerLayout,
            bottomLayout,
            actionButton,
            vCurrent,
            vNext,
            isNextFromRight,
            callbackFun
        )

        // A null override keeps the animation's own duration.
        animation.duration = animationDurationOverride ?: animation.duration
        this.startAnimation(animation)
    }

    private fun updateSize(
        callbackFun: (() -> Unit)? = null,
        animationDurationOverride: Long? = null
    ) {
        val fromView = currentView ?: return
        isExpanded = !isExpanded
        doAnimation(fromView, callbackFun = callbackFun, animationDurationOverride = animationDurationOverride)
    }

    protected fun next(index: Int) {
        // Out-of-range or unchanged indexes are ignored; for example, with 3 views, index 3 or the
        // current index does nothing.
        if(index < 0 || index >= contentViews.size || index == currentIndex) {
            return
        }

        val vCurrent = currentView ?: return
        // The direction comes from index order: going from index 0 to 2 gives isNextFromRight
        // true, and from 2 to 1 gives false. No callback or duration is passed.
        val vNext = contentViews[index]

        // Then actually run the animation.
        doAnimation(vCurrent, vNext, index > currentIndex)

        // Updated after the animation starts, so the animation received the old view as vCurrent.
        currentIndex = index
        currentView = vNext
    }

    /**
     * indexToStart must be a valid index of newViews, because resetViews reads
     * contentViews[startingIndex]. An empty list or a larger index throws.
     */
    protected fun setContentViews(newViews: ArrayList<BaseNavButtonView>, indexToStart: Int = 0) {
        startingIndex = indexToStart
        currentView = null
        bottomLayout.removeAllViews()
        contentViews.clear()
        contentViews.addAll(newViews)

        for(i in 0 until contentViews.size) {
            val v = contentViews[i]
            // Each view needs layoutParams already set, since only its width and height are copied
            // into the new RelativeLayout params.
            val params = v.layoutParams
            val lp = RelativeLayout.LayoutParams(params.width, params.height)
            // Every view is pinned to the bottom of bottomLayout at the same spot, so only x tells
            // them apart.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomLayout.addView(v, lp)
        }

        resetViews()
    }

    protected fun setHeaderView(view: View) {
        // Any earlier header view is dropped before the new one is added.
        headerPlaceholderView.removeAllViews()
        headerPlaceholderView.addView(view)
    }

    fun resetViews() {
        // This is 0 before bottomLayout is laid out; in that case every view ends up at x = 0.
        val width = bottomLayout.width.toFloat()

        for(v in contentViews) {
            v.x = width
            v.requestLayout()
        }

        currentIndex = startingIndex
        // Throws IndexOutOfBoundsException if startingIndex is not a valid index of contentViews.
        currentView = contentViews[currentIndex]
        currentView?.x = 0f
        bottomLayout.requestLayout()
    }

    /**
     * Values are read by position in the expanding_nav_button styleable, so positions 0 to 4 must
     * match its declared order. Each read falls back to the current value when the attribute is
     * absent.
     */
    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.expanding_nav_button, 0, 0
        )

        try {
            // Assigning through the properties also tints the backgrounds at once. The tints are
            // set again below, after the drawables are mutated.
            headerTint = typedArray.getColor(3, headerTint)
            backgroundTint = typedArray.getColor(2, backgroundTint)

            actionTint = typedArray.getColor(1, actionTint)

            // A missing string keeps the current action text.
            actionText = typedArray.getString(0)
                ?: actionText

            shouldResetOnClose = typedArray.getBoolean(4, shouldResetOnClose)

            // Re-apply the selected background.
            headerLayout.background = headerLayout.background.mutate()
            // Drawable.mutate gives each view its own drawable state, so the tints set below do
            // not spread to other users of the same drawable resource.
            backgroundLayout.background = backgroundLayout.background.mutate()
            actionButton.background = actionButton.background.mutate()

            headerLayout.background.setTint(headerTint)
            backgroundLayout.background.setTint(backgroundTint)
            actionButton.background.setTint(actionTint)
            actionButton.text = actionText
        }
        finally {
            // The finally block recycles the TypedArray even if reading or tinting throws.
            typedArray.recycle()
        }
    }

    /** The tint color of the "header" portion of the ExpandingNavButton. */
    var headerTint: Int
    get() = headerTintValue
    set(value) {
        // The setter stores the value and tints the header background immediately, with no mutate
        // call.
        headerTintValue = value
        headerLayout.background.setTint(value)
    }

    /** The tint color of the background portion (and therefore, the overall NavButton). */
    var backgroundTint: Int
    get() { return backgroundTintValue }
    set(value) {
        // The setter stores the value and tints the background layout immediately.
        backgroundTintValue = value
        backgroundLayout.background.setTint(value)
    }

    /** The tint color of the action button in the "header" portion of the ExpandingNavButton. */
    var actionTint: Int
    get() { return actionTintValue }
    set(value) {
        // The setter stores the value and tints the action button's background immediately.
        actionTintValue = value
        actionButton.background.setTint(value)
    }

    /**
     * The text shown on the action button; the setter writes the backing field and the button
     * together.
     */
    var actionText: String
    get() { return actionTextValue }
    set(value) {
        actionTextValue = value
        actionButton.text = value
    }
}
