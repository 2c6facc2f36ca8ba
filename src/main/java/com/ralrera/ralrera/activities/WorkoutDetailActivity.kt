/*
 * Shows one workout's details and lets the user start it. onCreate creates the controller, wires
 * the start button and fills the recommendations list from the controller; the controller then
 * calls back through the WorkoutDetailView methods. loadUI copies the image, texts and stats out
 * of the controller, and getDuration reads the video length in the background of a short delay.
 * startWorkout opens WorkoutVideoActivity with the workout and plan, and that screen's results are
 * handed back to the controller.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.WorkoutDetailView
import com.ralrera.ralrera.adapters.WorkoutRecommendationAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.WorkoutDetailController
import com.ralrera.ralrera.databinding.ActivityWorkoutDetailBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.Workout

class WorkoutDetailActivity : VSActivity<WorkoutDetailController>(),
    WorkoutDetailView {

    private lateinit var binding: ActivityWorkoutDetailBinding

    private lateinit var workoutRecommendationAdapter: WorkoutRecommendationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created before super.onCreate, so it already exists when the base
        // class's onCreate runs.
        createController(ControllerType.WORKOUT_DETAIL, this)
        super.onCreate(savedInstanceState)

        binding = ActivityWorkoutDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // Click listeners
        binding.workoutDetailStartWorkoutTextView.setOnClickListener(this)

        // RecyclerView and Adapter
        binding.workoutDetailRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            // The adapter gets the controller's recommendation list and the controller itself.
            workoutRecommendationAdapter = WorkoutRecommendationAdapter(controller.getWorkoutRecommendations(), controller)
            adapter = workoutRecommendationAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever the request code, is forwarded to the controller to handle.
        controller.onResult(requestCode, resultCode, data)
    }

    override fun startWorkout(workout: Workout, trainingPlan: TrainingPlan) {
        val bundle = Bundle()
        // Both objects go to the video screen as serializable extras under these two keys.
        bundle.putSerializable("training_plan_key", trainingPlan)
        bundle.putSerializable("workout_key", workout)
        push(WorkoutVideoActivity::class.java, bundle)
    }

    override fun loadUI(hasWorkout: Boolean, shouldShowInfo: Boolean) {

        try {
            // The image is scaled to the view's width at this moment; any Throwable from Glide is
            // swallowed so the texts below are still filled.
            Glide.with(this)
                .load(controller.getImageUrl())
                .diskCaching()
                .override(binding.workoutDetailImageView.width)
                .into(binding.workoutDetailImageView)
        } catch (e: Throwable) {}

        binding.workoutDetailTitleTextView.text = controller.getTitle()

        binding.workoutDetailInstructorTextView.text = controller.getSubtitle()

        binding.workoutDetailDescriptionTextView.text = controller.getDescription()

        if (shouldShowInfo) {
            // This local copy pins the controller used for the whole info block.
            val controller = controller
            getDuration(controller.getVideoUrl())
            binding.workoutDetailInfoLayout.visibility = View.VISIBLE
            binding.workoutDetailDifficultyTextView.text = controller.getDifficulty()
            binding.workoutDetailRatingPercentageTextView.text = controller.getAverageRating()
            binding.workoutDetailRatingCountTextView.text = controller.getRatingsCount()
        } else {
            binding.workoutDetailInfoLayout.visibility = View.GONE
        }

        // With no workout, the start button shows the complete-workout label instead of the
        // layout's text.
        if (!hasWorkout) {
            binding.workoutDetailStartWorkoutTextView.text = VSSystem.getString(R.string.complete_workout_button)
        }
    }

    private fun getDuration(videoUrl: String) {
        val activity = this
        // This runs on the UI thread after 100 ms; if MediaPlayer.create returns null the label
        // stays unchanged.
        binding.workoutDetailDurationTextView.postDelayed({
            MediaPlayer.create(activity,Uri.parse(videoUrl))?.apply {
                // Milliseconds become whole seconds. For example, 3725000 ms gives 3725 s, so 1
                // hour, 125 s left, which is 2 minutes and 5 seconds, shown as "1:2:5"; 125 s
                // gives "2:5".
                val duration = duration / 1000
                release()
                val hours = duration / 3600
                val remainingSeconds = duration % 3600
                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60

                val string = (if (hours != 0) "${hours}:" else "") + "${minutes}:$seconds"
                binding.workoutDetailDurationTextView.text = string
            }
        }, 100)
    }
}
