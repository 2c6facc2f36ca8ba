/*
 * Shows one macro's progress as two stacked ArcSliceProgressView arcs plus three coloured labels,
 * inflated from component_macro_detail. Each constructor inflates the layout into this
 * ConstraintLayout and then looks up the five children. Call initialize afterwards to style the
 * arcs and fill the labels, because the constructors leave them as the layout defines them.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R

class MacroDetailView : ConstraintLayout {
    private val backgroundView: ArcSliceProgressView
    private val graphView: ArcSliceProgressView
    private val gramsTextView: AppCompatTextView
    private val caloriesTextView: AppCompatTextView
    private val nameTextView: AppCompatTextView

    constructor(context: Context) : super(context) {
        // Inflation attaches the layout's views as children of this view, so it must come before
        // the findViewById lookups. The fields are non-null, so each id must exist in that layout.
        inflate(getContext(), R.layout.component_macro_detail, this)
        backgroundView = findViewById<ArcSliceProgressView>(R.id.macro_detail_background_view)
        graphView = findViewById<ArcSliceProgressView>(R.id.macro_detail_graph_view)
        gramsTextView = findViewById<AppCompatTextView>(R.id.macros_detail_grams_text_view)
        caloriesTextView = findViewById<AppCompatTextView>(R.id.macros_detail_calories_text_view)
        nameTextView = findViewById<AppCompatTextView>(R.id.macros_detail_name_text_view)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(getContext(), R.layout.component_macro_detail, this)
        backgroundView = findViewById<ArcSliceProgressView>(R.id.macro_detail_background_view)
        graphView = findViewById<ArcSliceProgressView>(R.id.macro_detail_graph_view)
        gramsTextView = findViewById<AppCompatTextView>(R.id.macros_detail_grams_text_view)
        caloriesTextView = findViewById<AppCompatTextView>(R.id.macros_detail_calories_text_view)
        nameTextView = findViewById<AppCompatTextView>(R.id.macros_detail_name_text_view)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.component_macro_detail, this)
        backgroundView = findViewById<ArcSliceProgressView>(R.id.macro_detail_background_view)
        graphView = findViewById<ArcSliceProgressView>(R.id.macro_detail_graph_view)
        gramsTextView = findViewById<AppCompatTextView>(R.id.macros_detail_grams_text_view)
        caloriesTextView = findViewById<AppCompatTextView>(R.id.macros_detail_calories_text_view)
        nameTextView = findViewById<AppCompatTextView>(R.id.macros_detail_name_text_view)
    }

    /**
     * colorResId is a colour resource id, not a colour value: it goes as-is to
     * graphView.initialize and is resolved once through ContextCompat for the three labels. For
     * example, gramsGoal 150 and caloriesGoal 600 give the texts 150g and 600 Cal. percent is
     * passed to the graph arc unchanged.
     */
    fun initialize(colorResId: Int, title: String, gramsGoal: Int, caloriesGoal: Int, percent: Float) {
        // The background arc is set full and animated with 0 as the duration, so it appears at
        // once behind the coloured graph arc, which animates with setProgressAndAnimate's default
        // duration.
        backgroundView.initialize(R.color.colorVeryLightGrey, R.dimen.macro_detail_stroke_width, 270.0f)
        backgroundView.progressPercent = 1.0f
        backgroundView.setProgressAndAnimate(1.0f, 0)
        graphView.initialize(colorResId, R.dimen.macro_detail_stroke_width, 270.0f)
        graphView.setProgressAndAnimate(percent)
        val color = ContextCompat.getColor(context, colorResId)
        nameTextView.setTextColor(color)
        nameTextView.text = title
        gramsTextView.setTextColor(color)
        gramsTextView.text = """${gramsGoal}g"""
        caloriesTextView.setTextColor(color)
        caloriesTextView.text = """$caloriesGoal Cal"""
    }
}
