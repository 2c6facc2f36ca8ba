/*
 * Shows the complete-workout card and returns the user's answers to the activity that started it.
 * The layout gets the CompleteWorkoutInfo from the intent and two answer labels, and reports back
 * through this alert's two listeners, which only fill the nullable fields. onClick then packs
 * whichever fields were set into the result and dismisses.
 */
package com.ralrera.ralrera.library.alerts

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.SelectDifficultyView
import com.ralrera.ralrera.components.SlidingOptionsView
import com.ralrera.ralrera.databinding.AlertCompleteWorkoutBinding
import com.ralrera.ralrera.models.CompleteWorkoutInfo

/**
 * Completes a workout. The complete and continue buttons return RESULT_OK with whichever of
 * "did_enjoy_key" and "difficulty_key" the user chose; the close button cancels.
 */
class CompleteWorkoutAlert : VSAnimatedAlert<AlertCompleteWorkoutBinding>(),
    SlidingOptionsView.OnChangeListener, SelectDifficultyView.OnChangeListener {

    /**
     * Stays null until the user touches that control, so an untouched control is left out of the
     * result intent.
     */
    private var didEnjoy: Boolean? = null
    private var difficulty: Int? = null

    override val bindingInflater: (LayoutInflater) -> AlertCompleteWorkoutBinding = AlertCompleteWorkoutBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        // Throws if the starting activity did not put a CompleteWorkoutInfo under this key.
        val info = intent.getSerializableExtra("complete_workout_info_key") as CompleteWorkoutInfo
        // Index 0 answers no, index 1 answers yes.
        val options = listOf(getString(R.string.not_really_button), getString(R.string.of_course_button))

        binding.alertCompleteWorkoutLayout.initialize(info, options, this, this)
        binding.alertCompleteWorkoutLayout.setOnClickListener(this)
    }

    override fun onChange(newIndex: Int) {
        didEnjoy = newIndex == 1
    }

    override fun onDifficultyChange(value: Int) {
        difficulty = value
    }

    override fun onClick(v: View?) {
        // A click that comes with no view is ignored, and the alert stays open.
        val viewId = v?.id ?: return
        if (viewId == R.id.complete_workout_close_button) {
            setResult(RESULT_CANCELED)
        } else {
            val data = Intent()
            didEnjoy?.let { data.putExtra("did_enjoy_key", it) }
            difficulty?.let { data.putExtra("difficulty_key", it) }
            setResult(RESULT_OK, data)
        }
        dismiss()
    }
}
