/*
 * Declares a view that must handle rating a workout, tagged with a request code.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.CompleteWorkoutInfo

interface WorkoutVideoView : VSActivityView {
    fun rateWorkout(info: CompleteWorkoutInfo, requestCode: Int)
}
