/*
 * Shows a WorkoutRecommendation's title in the row's one text view, looked up once when the holder
 * is created; clicks are wired by WorkoutRecommendationCell.
 */
package com.ralrera.ralrera.adapters.cells.workoutRecommendation

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.WorkoutRecommendation

class WorkoutRecommendationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleTextView: AppCompatTextView = view.findViewById(R.id.workout_recommendation_textview)

    fun bind(workoutRecommendation: WorkoutRecommendation) {
        titleTextView.text = workoutRecommendation.title
    }
}
