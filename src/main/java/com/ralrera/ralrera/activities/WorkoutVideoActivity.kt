/*
 * Plays a workout video with buttons to end the workout or go back. The controller is created and
 * the layout set before the base video activity's onCreate, then the video view becomes the
 * fallback player. Back presses, activity results and rating requests all pass to the controller
 * or to an alert, and loadUI keeps the screen on while the controller's video URL is loaded.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.WorkoutVideoView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.WorkoutVideoController
import com.ralrera.ralrera.databinding.ActivityWorkoutVideoViewBinding
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.models.CompleteWorkoutInfo

class WorkoutVideoActivity : VSVideoActivity<WorkoutVideoController>(),
    WorkoutVideoView {

    private lateinit var binding: ActivityWorkoutVideoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.WORKOUT_VIDEO, this)

        binding = ActivityWorkoutVideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        fallbackVideoPlayer = binding.workoutVideoVideoView

        // Click listeners
        binding.workoutVideoEndWorkoutButton.setOnClickListener(this)
        binding.workoutVideoNavBackButton.setOnClickListener(this)

        loadUI()
    }

    /**
     * super is not called, so the controller alone decides whether to leave, after full screen is
     * turned off.
     */
    override fun onBackPressed() {
        fallbackVideoPlayer.setFullScreen(false)
        controller.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller.onResult(requestCode, resultCode, data)
    }

    override fun rateWorkout(info: CompleteWorkoutInfo, requestCode: Int) {
        // Shows the completion alert with the workout info and the request code.
        Alerts.completeWorkout(this, null, requestCode, info)
    }

    private fun loadUI() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Nothing is loaded when the controller has no video URL.
        controller.videoUrl?.let { loadVideo(it, controller.logService) }
    }
}
