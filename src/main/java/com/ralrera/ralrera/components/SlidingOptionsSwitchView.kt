/*
 * A four-option selector with an extra switch, where tapping a label slides a highlight view under
 * it and turning the switch on hides the highlight and selects index 0. The current choice lives
 * in selectedIndex. setSelectedItem writes it and starts the slide, and onAnimationEnd reports it
 * to the listener once the slide finishes. Callers construct the view, then call initialize to set
 * the texts and click handlers, then optionally call initIndex to show a stored choice without
 * notifying the listener.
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
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ralrera.ralrera.R

@Suppress("CanBeParameter")
class SlidingOptionsSwitchView : ConstraintLayout,
	View.OnClickListener,
	Animation.AnimationListener {
	/**
	 * Receives the selected index after a user change; 0 also stands for the switch being on.
	 */
	interface OnChangeListener {
		fun onChange(newIndex: Int)
	}

	private val titleTextView: AppCompatTextView
	private val switchTitleTextView: AppCompatTextView
	private val sliderView: View
	private val backgroundView: ConstraintLayout
	private val switchView: SwitchMaterial

	private val textViews: MutableList<AppCompatTextView> = mutableListOf()
	/**
	 * Stays null until initIndex runs or a label is selected, since unselected calls to
	 * setSelectedItem never write it.
	 */
	private var selectedIndex: Int? = null
	var listener: OnChangeListener? = null

	override fun onClick(v: View?) {
		if (v == null)
			return

		// Label tap turns the switch off, and every label is recoloured. Only the one whose id
		// matches the tapped view becomes selected and slides, and the listener fires when that
		// slide ends.
		if (v is AppCompatTextView) {
			switchView.isChecked = false
			sliderView.visibility = View.VISIBLE

			textViews.forEachIndexed { index, view -> setSelectedItem(view, view.id == v.id, index) }
		}
		else if (v is SwitchMaterial) {
			// A switch reports its toggled state by the time its click listener runs.
			if (v.isChecked) {
				sliderView.visibility = View.INVISIBLE
				selectedIndex = 0
				// Nothing slides here, so the listener is called directly rather than from
				// onAnimationEnd.
				listener?.onChange(0)

				textViews.forEachIndexed { index, view -> setSelectedItem(view, false, index) }
			}
			else {
				sliderView.visibility = View.VISIBLE
				// Turning the switch off always falls back to index 2; the loop then slides there
				// and notifies on animation end.
				selectedIndex = 2

				textViews.forEachIndexed { index, view ->
					setSelectedItem(view, selectedIndex != null && index == selectedIndex, index)
				}
			}
		}
	}

	/**
	 * Only the selected branch changes state: it writes index and animates. alertListener false
	 * runs the slide without attaching this view as animation listener, so no onChange follows.
	 */
	private fun setSelectedItem(
		textView: AppCompatTextView,
		isSelected: Boolean,
		index: Int,
		alertListener: Boolean = true
	) {
		if (!isSelected)
			textView.setTextColor(ContextCompat.getColor(context, R.color.colorGrey))
		else {
			selectedIndex = index
			textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))

			// Slides from the slider's current x to the label's x.
			doAnimation(textView.x, sliderView.x, alertListener)
		}
	}

	/**
	 * Restores a choice without notifying: 0 checks the switch and greys every label, and any
	 * other value selects the label at that position.
	 */
	fun initIndex(newIndex: Int) {
		selectedIndex = newIndex

		if (newIndex == 0) {
			sliderView.visibility = View.INVISIBLE
			switchView.isChecked = true
			textViews.forEach { setSelectedItem(it, false, newIndex, false) }
		}
		else textViews.forEachIndexed { index, view -> setSelectedItem(view, newIndex == index, newIndex, false) }
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		// The slider takes the first label's width. The layout request is posted so it runs after
		// the current size pass.
		sliderView.layoutParams.width = textViews[0].width
		sliderView.post { sliderView.requestLayout() }
	}

	override fun onAnimationEnd(animation: Animation?) {
		// Reports whatever selectedIndex holds when the slide finishes, which may differ from the
		// label that started it if another change happened meanwhile.
		if (selectedIndex != null) listener?.onChange(selectedIndex!!)
	}

	override fun onAnimationRepeat(animation: Animation?) {}
	override fun onAnimationStart(animation: Animation?) {}

	/**
	 * A null title hides its text view.
	 */
	fun initialize(title: String?, switchTitle: String?, options: List<String>) {
		if (title == null)
			titleTextView.visibility = View.GONE

		titleTextView.text = title
		switchTitleTextView.text = switchTitle

		switchView.setOnClickListener(this)

		for (i in 0 until options.size) {
			val view = textViews[i]
			view.text = options[i]
			view.setOnClickListener(this)
			// Unselected, so the -1 is never stored; every configured label starts grey with no
			// slide.
			setSelectedItem(view, false, -1, false)
		}
	}

	private fun doAnimation(to: Float, from: Float, alertListener: Boolean, duration: Long = 300L) {
		val anim = SliderAnimation(to, from, sliderView, duration)
		if (alertListener) anim.setAnimationListener(this)
		startAnimation(anim)
	}

	/**
	 * Moves view.x linearly in interpolated time. For example, from 0 to 120 at interpolatedTime
	 * 0.5 gives x = 60. The caller passes the target first.
	 */
	private class SliderAnimation(
		to: Float,
		private val from: Float,
		private val view: View,
		duration: Long = 300L
	) : Animation() {

		private val diff: Float = to - from

		init {
			setDuration(duration)
			interpolator = FastOutSlowInInterpolator()
		}

		override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
			view.x = from + (diff * interpolatedTime)
		}

		/**
		 * Reports that the animation changes the view's bounds.
		 */
		override fun willChangeBounds(): Boolean {
			return true
		}
	}

	/**
	 * Reads the first attribute of the sliding_options_view styleable as a drawable. Separate
	 * instances are built from its constant state for the background and the slider, then tinted
	 * very light grey and brand red.
	 */
	private fun getAttrs(attrs: AttributeSet?) {
		val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.sliding_options_view, 0, 0)

		try {
			val veryLightGrey = ContextCompat.getColor(context, R.color.colorVeryLightGrey)
			val brandRed = ContextCompat.getColor(context, R.color.colorBrandRed)

			val backgroundDrawable = ta.getDrawable(0)
			if (backgroundDrawable != null) {
				backgroundView.background = backgroundDrawable.constantState?.newDrawable()
				sliderView.background = backgroundDrawable.constantState?.newDrawable()
				backgroundView.background.setTint(veryLightGrey)
				sliderView.background.setTint(brandRed)
			}
		}
		finally {
			// Recycled in finally so the typed array is released even if the drawable handling
			// throws.
			ta.recycle()
		}
	}

	/**
	 * Order of adds fixes label indices 0 to 3 used everywhere else. This constructor has no
	 * attributes, so getAttrs is skipped.
	 */
	constructor(context: Context) : super(context) {
		View.inflate(context, R.layout.component_sliding_options_switch_view, this)

		titleTextView = findViewById(R.id.component_sliding_options_view_title_text_view)
		switchTitleTextView = findViewById(R.id.component_sliding_options_view_switch_title_view)
		sliderView = findViewById(R.id.component_sliding_options_view_slider_view)
		backgroundView = findViewById(R.id.component_sliding_options_view_background)
		switchView = findViewById(R.id.component_sliding_options_view_switch)
		textViews.add(findViewById(R.id.component_sliding_options_view_label_0_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_1_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_2_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_3_text_view))
	}

	/**
	 * Same inflation and lookups as the single-argument constructor, followed by attribute
	 * styling.
	 */
	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		View.inflate(context, R.layout.component_sliding_options_switch_view, this)

		titleTextView = findViewById(R.id.component_sliding_options_view_title_text_view)
		switchTitleTextView = findViewById(R.id.component_sliding_options_view_switch_title_view)
		sliderView = findViewById(R.id.component_sliding_options_view_slider_view)
		backgroundView = findViewById(R.id.component_sliding_options_view_background)
		switchView = findViewById(R.id.component_sliding_options_view_switch)
		textViews.add(findViewById(R.id.component_sliding_options_view_label_0_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_1_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_2_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_3_text_view))

		getAttrs(attrs)
	}

	/**
	 * Same as the two-argument constructor, with the default style attribute passed to the
	 * superclass.
	 */
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		View.inflate(context, R.layout.component_sliding_options_switch_view, this)

		titleTextView = findViewById(R.id.component_sliding_options_view_title_text_view)
		switchTitleTextView = findViewById(R.id.component_sliding_options_view_switch_title_view)
		sliderView = findViewById(R.id.component_sliding_options_view_slider_view)
		backgroundView = findViewById(R.id.component_sliding_options_view_background)
		switchView = findViewById(R.id.component_sliding_options_view_switch)
		textViews.add(findViewById(R.id.component_sliding_options_view_label_0_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_1_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_2_text_view))
		textViews.add(findViewById(R.id.component_sliding_options_view_label_3_text_view))

		getAttrs(attrs)
	}
}
