/*
 * Displays one macro row made of a title, a goal and an optional percent. initialize sets the
 * text. An empty percent hides its view entirely instead of showing a blank.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrera.ralrera.R

class SalesBundleMacroDetail : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private val titleTextView: AppCompatTextView
    private val goalTextView: AppCompatTextView
    private val percentTextView: AppCompatTextView

    init {
        inflate(context, R.layout.component_sales_bundle_macro_detail, this)

        titleTextView = findViewById(R.id.sales_bundle_macro_detail_title_text_view)
        goalTextView = findViewById(R.id.sales_bundle_macro_detail_goal_text_view)
        percentTextView = findViewById(R.id.sales_bundle_macro_detail_percent_text_view)
    }

    /**
     * Percent defaults to empty, so callers that leave it out get a row with only a title and a
     * goal.
     */
    fun initialize(title: String, goal: String, percent: String = "") {
        titleTextView.text = title
        goalTextView.text = goal
        if (percent.isEmpty()) {
            // GONE removes the percent view from the layout, so the row closes up instead of
            // leaving a blank gap. A later call with a non-empty percent makes it visible again.
            percentTextView.visibility = (View.GONE)
        } else {
            percentTextView.visibility = (View.VISIBLE)
            percentTextView.text = percent
        }
    }
}
