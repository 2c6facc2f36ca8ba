package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.Workout

/**
 * WorkoutDetailView - An object which presents most of the functionality of
 * the WorkoutDetailActivity.
 *
 */

interface WorkoutDetailView: VSActivityView {
    /**
     * Takes the workout first and the plan second, the reverse of ProgramView.presentWorkout.
     */
    fun startWorkout(workout: Workout, trainingPlan: TrainingPlan)
    fun loadUI(hasWorkout: Boolean, shouldShowInfo: Boolean)
}
