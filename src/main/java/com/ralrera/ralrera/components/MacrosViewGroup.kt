/*
 * Shows a macronutrient breakdown made of a graph and one detail row each for carbohydrates,
 * proteins and fats, all inflated from a single layout. Each constructor inflates that layout and
 * then looks up the four children, so the layout must contain all four ids. Callers then pass a
 * UserMacros to initialize, which turns each whole percentage into a fraction and hands it, along
 * with grams, calories and a label, to the graph and the three rows.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.UserMacros

class MacrosViewGroup : ConstraintLayout {
  private val graph: MacrosGraph
  private val carbsDetail: MacroDetailView
  private val proteinsDetail: MacroDetailView
  private val fatsDetail: MacroDetailView

  /**
   * Each constructor repeats the inflate-then-lookup sequence because the four fields are non-null
   * vals that every constructor must assign. Inflation has to come first, or the lookups find
   * nothing.
   */
  constructor(context: Context) : super(context) {
    View.inflate(context, R.layout.component_macro_group, this)
    graph = findViewById(R.id.macros_group_graph_view)
    carbsDetail = findViewById(R.id.macros_group_carbs_detail)
    proteinsDetail = findViewById(R.id.macros_group_proteins_detail)
    fatsDetail = findViewById(R.id.macros_group_fats_detail)
  }

  constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    View.inflate(context, R.layout.component_macro_group, this)
    graph = findViewById(R.id.macros_group_graph_view)
    carbsDetail = findViewById(R.id.macros_group_carbs_detail)
    proteinsDetail = findViewById(R.id.macros_group_proteins_detail)
    fatsDetail = findViewById(R.id.macros_group_fats_detail)
  }

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    View.inflate(context, R.layout.component_macro_group, this)
    graph = findViewById(R.id.macros_group_graph_view)
    carbsDetail = findViewById(R.id.macros_group_carbs_detail)
    proteinsDetail = findViewById(R.id.macros_group_proteins_detail)
    fatsDetail = findViewById(R.id.macros_group_fats_detail)
  }

  /**
   * Initialize the three macros view group.
   * @param macrosData A [UserMacros] instance.
   * @param duration Animation duration in ms.
   */
  fun initialize(macrosData: UserMacros, duration: Long = 500) {
    // The graph receives fractions in fat, carb, protein order, unlike the carbs, proteins, fats
    // order of the rows below. A fatPercent of 25 arrives as 0.25, while total calories and the
    // animation duration pass through unchanged.
    graph.initialize(
      macrosData.fatPercent / 100f,
      macrosData.carbPercent / 100f,
      macrosData.proteinPercent / 100f,
      macrosData.calories,
      duration
    )

    // Each row takes a color resource id and a localized label, so one row class serves all three
    // macros.
    carbsDetail.initialize(
      R.color.macros_carbs,
      context.getString(R.string.macro_carbs),
      macrosData.carbGrams,
      macrosData.carbCalories,
      macrosData.carbPercent / 100f
    )

    proteinsDetail.initialize(
      R.color.macros_proteins,
      context.getString(R.string.macro_protein),
      macrosData.proteinGrams,
      macrosData.proteinCalories,
      macrosData.proteinPercent / 100f
    )

    fatsDetail.initialize(
      R.color.macros_fats,
      context.getString(R.string.macro_fat),
      macrosData.fatGrams,
      macrosData.fatCalories,
      macrosData.fatPercent / 100f
    )
  }
}
