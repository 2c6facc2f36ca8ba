/*
 * Runs the workout video screen, and setParams must first fill the workout and training plan from
 * the bundle because every other path reads them. The end button opens the rating screen, and the
 * back button opens an exit action sheet. Both screens report back through onResult, which tells
 * them apart by request code. A rating result with any value sends that value before finishing,
 * and an empty one just finishes. Every finishing path goes through onFinishWorkout, which logs
 * the event, broadcasts it and pops the screen.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.WorkoutVideoView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.controllers.interfaces.WorkoutVideoController
import com.ralrera.ralrera.extentions.autoPlay
import com.ralrera.ralrera.extentions.getBooleanOrNull
import com.ralrera.ralrera.extentions.getIntOrNull
import com.ralrera.ralrera.extentions.playInline
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetButtonData
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.CompleteWorkoutInfo
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.UrlWithFallback
import com.ralrera.ralrera.models.Workout

class WorkoutVideoControllerImpl(viewParam: VSActivityView, val apiService: APIService, override val logService: LogService, private val broadcastService: BroadcastService) : WorkoutVideoController {

    /**
     * The cast throws ClassCastException if the given view does not implement WorkoutVideoView.
     */
    private val view: WorkoutVideoView = viewParam as WorkoutVideoView

    /**
     * Stays unset when setParams gets a null bundle, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWorkout: Workout
    private lateinit var mTrainingPlan: TrainingPlan

    /**
     * Rebuilt from the workout on every read; nothing is cached.
     */
    override val videoUrl: UrlWithFallback
        get() = getAdjustedVideoUrl()

    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            // A missing key makes get return null, and the cast to a non-null type then throws.
            mTrainingPlan = bundle.get("training_plan_key") as TrainingPlan
            mWorkout = bundle.get("workout_key") as Workout
        }
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.workout_video_end_workout_button -> rateWorkout()
            R.id.workout_video_nav_back_button -> onBackPressed()
        }
    }

    /**************** Interface methods *******************/

    override fun didCompleteWorkout(rating: Boolean?, difficulty: Int?) {
        // Rating and difficulty are sent independently, and only when non-null; finishWorkout is
        // sent in every case afterwards.
        if (rating != null) {
            apiService.setWorkoutRating(mWorkout.id, rating)
        }

        if (difficulty != null) {
            apiService.setWorkoutDifficulty(mWorkout.id, difficulty)
        }

        apiService.finishWorkout(mTrainingPlan.slug, mWorkout.id)
        onFinishWorkout()
    }

    private fun onFinishWorkout() {
        val logParams = Events.makeWorkoutCompleteLog(mWorkout)
        logService.event(Events.COMPLETE_WORKOUT, logParams)
        broadcastService.send("action.ralrera.completed_program")
        (view as VSActivityView).pop()
    }

    /**
     * The end button is disabled so it cannot open a second rating screen; onResult turns it back
     * on. skipFirstPage is true only when the user picked "complete" from the exit sheet.
     */
    private fun rateWorkout(skipFirstPage: Boolean = false) {
        view.toggleButton(R.id.workout_video_end_workout_button, false)
        val completeWorkoutInfo = CompleteWorkoutInfo(mWorkout.title, mWorkout.subtitle, mWorkout.description, mWorkout.imageUrl, skipFirstPage)
        view.rateWorkout(completeWorkoutInfo, RATE_REQUEST)
    }

    override fun onBackPressed() {
        val completeWorkout = ActionSheetButtonData(VSSystem.getString(R.string.complete_workout_button))
        val exitWorkout = ActionSheetButtonData(VSSystem.getString(R.string.exit_workout_button))

        // Array order matters: positions 0 and 1 are the COMPLETE_WORKOUT_INDEX and
        // EXIT_WORKOUT_INDEX values that handleCloseResult reads back.
        val actionSheetOptions = ActionSheetOptions(arrayOf(completeWorkout, exitWorkout), VSSystem.getString(R.string.exit_workout_title))
        view.displayActionSheet(CLOSE_REQUEST, actionSheetOptions)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs before the early return, so a cancelled screen still restores the button.
        view.toggleButton(R.id.workout_video_end_workout_button, true)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when (requestCode) {
            RATE_REQUEST -> {
                val didEnjoyWorkout = data.getBooleanOrNull("did_enjoy_key")
                val workoutDifficulty = data.getIntOrNull("difficulty_key")

                // For example, enjoy=true and difficulty=null goes to didCompleteWorkout(true,
                // null), which sends only the rating and then finishes; if both are null the
                // workout finishes unrated.
                if (didEnjoyWorkout != null || workoutDifficulty != null) {
                    didCompleteWorkout(didEnjoyWorkout, workoutDifficulty)
                }
                else {
                    apiService.finishWorkout(mTrainingPlan.slug, mWorkout.id)
                    onFinishWorkout()
                }
            }

            CLOSE_REQUEST -> {
                handleCloseResult(data)
            }
        }
    }

    private fun handleCloseResult(data: Intent) {
        // The -1 default matches neither index, so a missing key leaves the screen as it is.
        val result = data.getIntExtra("result_data_key", -1)
        when (result) {
            COMPLETE_WORKOUT_INDEX -> {
                rateWorkout(true)
            }
            EXIT_WORKOUT_INDEX -> {
                (view as VSActivityView).pop()
            }
        }
    }

    /**************** Private methods *******************/

    private fun getAdjustedVideoUrl(): UrlWithFallback {
        // The first URL gets autoPlay(true) explicitly, while the YouTube URL uses autoPlay's
        // default argument.
        val jwUrlWithParams = mWorkout.jwUrl.playInline(false)
        val jwUrlWithMore = jwUrlWithParams.autoPlay(true)

        val youtubeUrlWithParams = mWorkout.youtubeUrl.playInline(false)
        val youtubeUrlWithMore = youtubeUrlWithParams.autoPlay()
        return UrlWithFallback(jwUrlWithMore, youtubeUrlWithMore)
    }

    companion object {
        /**
         * Request codes tag which started screen a result in onResult belongs to.
         */
        private const val RATE_REQUEST = 100
        private const val CLOSE_REQUEST = 200

        private const val COMPLETE_WORKOUT_INDEX = 0
        private const val EXIT_WORKOUT_INDEX = 1
    }
}
