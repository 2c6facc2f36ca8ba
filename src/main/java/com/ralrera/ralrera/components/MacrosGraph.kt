/*
 * Draws a ring of carbs, proteins and fats slices over a full background arc, plus a calorie
 * count, from component_macro_graph. The constructors only inflate the layout and look up its
 * children. initialize computes each slice's start angle from the percentages of the slices before
 * it, resets all slices to zero, and then animates them one after another. fatsArcSlice is
 * internal rather than private, so code in the same module can reach it.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrera.ralrera.R

class MacrosGraph : ConstraintLayout {
    private val backgroundArcSlice: ArcSliceProgressView
    internal val fatsArcSlice: ArcSliceProgressView
    private val proteinsArcSlice: ArcSliceProgressView
    private val carbsArcSlice: ArcSliceProgressView
    private val consumedCalories: AppCompatTextView

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.component_macro_graph, this)
        backgroundArcSlice = findViewById(R.id.consumption_graph_background_arc_view)
        fatsArcSlice = findViewById(R.id.consumption_graph_fats_arc_view)
        proteinsArcSlice = findViewById(R.id.consumption_graph_proteins_arc_view)
        carbsArcSlice = findViewById(R.id.consumption_graph_carbs_arc_view)
        consumedCalories = findViewById(R.id.macro_graph_calories_count_text_view)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(getContext(), R.layout.component_macro_graph, this)
        backgroundArcSlice = findViewById(R.id.consumption_graph_background_arc_view)
        fatsArcSlice = findViewById(R.id.consumption_graph_fats_arc_view)
        proteinsArcSlice = findViewById(R.id.consumption_graph_proteins_arc_view)
        carbsArcSlice = findViewById(R.id.consumption_graph_carbs_arc_view)
        consumedCalories = findViewById(R.id.macro_graph_calories_count_text_view)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.component_macro_graph, this)
        backgroundArcSlice = findViewById(R.id.consumption_graph_background_arc_view)
        fatsArcSlice = findViewById(R.id.consumption_graph_fats_arc_view)
        proteinsArcSlice = findViewById(R.id.consumption_graph_proteins_arc_view)
        carbsArcSlice = findViewById(R.id.consumption_graph_carbs_arc_view)
        consumedCalories = findViewById(R.id.macro_graph_calories_count_text_view)
    }

    fun initialize(fatsPercent: Float, carbsPercent: Float, proteinsPercent: Float, calories: Int, duration: Long = 500) {
        backgroundArcSlice.initialize(R.color.colorVeryLightGrey, R.dimen.macro_graph_background_stroke_width, 270.0f)
        backgroundArcSlice.progressPercent = 1.0f
        backgroundArcSlice.setProgressAndAnimate(1.0f, 0)
        carbsArcSlice.initialize(R.color.macros_carbs, R.dimen.macro_graph_stroke_width, 270.0f)
        // Each slice starts where the previous one ends
        val carbsEndAngle = 270.0f + 359.999f * carbsPercent
        // Worked example: carbs 0.5, proteins 0.3 and fats 0.2 give a proteins start of 270 +
        // 179.9995 = 449.9995 and a fats start of 449.9995 + 107.9997 = 557.9992. Fats then spans
        // 71.9998 more and closes at 629.999, just short of a full turn past 270.
        proteinsArcSlice.initialize(R.color.macros_proteins, R.dimen.macro_graph_stroke_width, carbsEndAngle)
        val proteinsEndAngle = carbsEndAngle + 359.999f * proteinsPercent
        fatsArcSlice.initialize(R.color.macros_fats, R.dimen.macro_graph_stroke_width, proteinsEndAngle)
        // Each slice is reset to empty, so every call to initialize animates from zero even if the
        // graph was filled before.
        carbsArcSlice.progressPercent = 0f
        proteinsArcSlice.progressPercent = 0f
        fatsArcSlice.progressPercent = 0f
        // Proteins is started only from the lambda passed to the carbs call, and fats only from
        // the proteins lambda, so each starts when the previous call invokes its lambda.
        carbsArcSlice.setProgressAndAnimate(carbsPercent, duration) {
            proteinsArcSlice.setProgressAndAnimate(proteinsPercent, duration) {
                fatsArcSlice.setProgressAndAnimate(fatsPercent, duration)
            }
        }
        // Set right away, without waiting for the chained animations.
        consumedCalories.text = calories.toString()
    }
}
