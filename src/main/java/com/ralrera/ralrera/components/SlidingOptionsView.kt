/*
 * A segmented picker that shows up to four text labels over a background, with a coloured slider
 * that glides behind whichever label is chosen. Each constructor inflates the layout, binds the
 * views and hides every label; initialize then reveals one label per option and greys it. A click
 * or initIndex turns the chosen label white, greys the others and runs a SliderAnimation that
 * moves the slider to that label's x. When the listener is attached, onAnimationEnd reports
 * selectedIndex to OnChangeListener. getAttrs applies the styled background drawable with fixed
 * tints.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.ralrera.ralrera.R

class SlidingOptionsView : ConstraintLayout, View.OnClickListener, Animation.AnimationListener {

    // View Elements
    private val titleTextView: AppCompatTextView
    private val sliderView: View
    private val backgroundView: ConstraintLayout
    /**
     * Position in this list is the index reported to the listener, following the label 0 to 3 ids,
     * so initialize accepts at most four options.
     */
    private val textViews = ArrayList<AppCompatTextView>()
    /**
     * Stays null until a label is clicked or initIndex runs; onAnimationEnd skips the callback
     * while it is null.
     */
    private var selectedIndex: Int? = null

    // Listeners
    var listener: OnChangeListener? = null

    interface OnChangeListener {
        fun onChange(newIndex: Int)
    }

    /// Constructor
    constructor(context: Context): super(context) {
        View.inflate(context, R.layout.component_sliding_options_view, this)
        titleTextView = findViewById(R.id.component_sliding_options_view_title_text_view)
        sliderView = findViewById(R.id.component_sliding_options_view_slider_view)
        backgroundView = findViewById(R.id.component_sliding_options_view_background)

        // Add views
        textViews.add(findViewById(R.id.component_sliding_options_view_label_0_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_1_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_2_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_3_text_view))

        // Labels stay hidden until initialize gives them an option, so unused slots take no space.
        for (view in textViews) {
            view.visibility = View.GONE
        }
    }


    /// Constructor
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        View.inflate(context, R.layout.component_sliding_options_view, this)
        titleTextView = findViewById(R.id.component_sliding_options_view_title_text_view)
        sliderView = findViewById(R.id.component_sliding_options_view_slider_view)
        backgroundView = findViewById(R.id.component_sliding_options_view_background)

        // Add views
        textViews.add(findViewById(R.id.component_sliding_options_view_label_0_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_1_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_2_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_3_text_view))

        for (view in textViews) {
            view.visibility = View.GONE
        }

        // Only the constructors that receive attributes apply the styled drawable; the
        // context-only constructor keeps whatever backgrounds the layout defines.
        getAttrs(attrs)
    }

    /// Constructor
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.component_sliding_options_view, this)
        titleTextView = findViewById(R.id.component_sliding_options_view_title_text_view)
        sliderView = findViewById(R.id.component_sliding_options_view_slider_view)
        backgroundView = findViewById(R.id.component_sliding_options_view_background)

        // Add views
        textViews.add(findViewById(R.id.component_sliding_options_view_label_0_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_1_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_2_text_view))
        textViews.add(findViewById(R.id.component_sliding_options_view_label_3_text_view))

        for (view in textViews) {
            view.visibility = View.GONE
        }

        getAttrs(attrs)
    }

    fun initialize(title: String?, options: List<String>){
        // The slider stays hidden until onClick or initIndex selects something, so no position
        // shows before a choice.
        sliderView.visibility = View.INVISIBLE

        if(title == null) {
            titleTextView.visibility = View.GONE
        }

        // A null title also clears the text, after the view has been collapsed above.
        titleTextView.text = title

        for( iterator in options.indices) {
            // Setup
            val item = textViews[iterator]
            val name = options[iterator]
            item.visibility = View.VISIBLE
            item.text = name
            item.setOnClickListener(this)
            // Passing false for isSelected only greys the label, leaving selectedIndex and the
            // slider untouched.
            setSelectedItem(item, false, -1, false)
        }
    }

    override fun onClick(v: View?) {
        if( v == null ) {
            return
        }

        // Show the slider
        sliderView.visibility = View.VISIBLE

        // Find the one that was clicked
        for ((idx, textView) in textViews.withIndex()) {
            // Views are matched by id, so exactly the clicked label is selected; clicking the
            // third label stores index 2 and animates with the listener attached.
            setSelectedItem( textView, textView.id == v.id, idx)
        }
    }

    private fun setSelectedItem(
        textView: AppCompatTextView,
        isSelected: Boolean,
        index: Int,
        alertListener: Boolean = true
    ) {
        if( !isSelected ) {
            textView.setTextColor( ContextCompat.getColor(context, R.color.colorGrey) )
            return
        }

        // This was selected
        selectedIndex = index

        // Highlight the selected text
        textView.setTextColor( ContextCompat.getColor(context, R.color.colorWhite) )

        // Animate
        doAnimation(textView.x, sliderView.x, alertListener)
    }

    fun initIndex(newIndex: Int) {
        sliderView.visibility = View.VISIBLE

        // Set the index before
        selectedIndex = newIndex

        // Setup all the views
        for((idx, view) in textViews.withIndex()) {
            // alertListener is false, so setting the index in code never fires onChange.
            setSelectedItem(view, newIndex == idx, newIndex, false)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The slider always takes the first label's width when this view's size changes.
        sliderView.layoutParams.width = textViews[0].width
    }

    private fun doAnimation(to: Float, from: Float, alertListener: Boolean, duration: Long = 300L) {
        val animation = SliderAnimation(to, from, sliderView, duration)
        // Without the listener attached, onAnimationEnd is never called, so only user clicks reach
        // OnChangeListener.
        if( alertListener ) {
            animation.setAnimationListener(this)
        }
        // The animation runs on this layout, but applyTransformation moves sliderView directly
        // through its x property.
        startAnimation(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The change is reported when the slide finishes, not at the moment of the click.
        this.selectedIndex?.let {
            this.listener?.onChange(it)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * Reads the drawable at index 0 of the sliding_options_view styleable, with no default style.
     */
    private fun getAttrs( attrs: AttributeSet? ) {
        // Retrieve attributes
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.sliding_options_view,
            0,
            0).apply {
            try {
                // Get the colors
                val backgroundColor = ContextCompat.getColor(context, R.color.colorVeryLightGrey)
                val sliderViewColor = ContextCompat.getColor(context, R.color.colorBrandRed)

                // Set the drawable and color
                getDrawable(0)?.let {
                    // Both views get drawables built from the attribute's constant state and are
                    // then tinted separately: very light grey behind, brand red on the slider.
                    backgroundView.background = it.constantState?.newDrawable()
                    sliderView.background = it.constantState?.newDrawable()
                    backgroundView.background.setTint(backgroundColor)
                    sliderView.background.setTint(sliderViewColor)
                }
            } finally {
                // recycle runs in finally, so the TypedArray is returned even if reading it
                // throws.
                recycle()
            }
        }
    }

    private class SliderAnimation(
        to: Float,
        private val from: Float,
        private val view: View,
        duration: Long = 300L
    ) : Animation() {

        /**
         * The distance is fixed when the animation is built, so the slide always ends at the
         * target x captured at click time.
         */
        private val diff: Float = to - from

        init {
            this.setDuration(duration)
            this.interpolator = FastOutSlowInInterpolator()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // A linear blend from start to target, eased by the FastOutSlowInInterpolator set in
            // init.
            view.x = from + diff*interpolatedTime
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
}
