/*
 * Shows workout recommendations with one cell type, submitted once. The WorkoutDetailController is
 * passed as the base adapter's click listener.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.workoutRecommendation.WorkoutRecommendationCell
import com.ralrera.ralrera.controllers.interfaces.WorkoutDetailController

class WorkoutRecommendationAdapter(workoutRecommendations: List<RecyclerItem>, listener: WorkoutDetailController) : BaseAdapter(arrayOf(WorkoutRecommendationCell), listener) {
    init {
        submitList(workoutRecommendations)
    }
}
