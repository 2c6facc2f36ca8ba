package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.Workout

/**
 * ProgramView - An object which presents most of the functionality of
 * the ProgramActivity.
 *
 */

interface ProgramView: VSActivityView {
    fun launchURL(url: String)
    fun showNutrition()
    fun showWorkouts()
    fun reloadUI()
    fun scrollToUncompletedItem(animated: Boolean)
    /**
     * Takes the plan first and the workout second, the reverse of WorkoutDetailView.startWorkout.
     */
    fun presentWorkout(trainingPlan: TrainingPlan, workout: Workout)
}
