/*
 * Shows the workout summary page: a title, a trainer line, directions text, an image and a
 * completion button. The text and image views are public so the enclosing layout can fill them.
 * The button stays private and is reached only through setOnClickListener.
 */
package com.ralrera.ralrera.components.completeWorkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton

class CompleteWorkoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val titleTextView: AppCompatTextView
    val trainerTextView: AppCompatTextView
    val directionsTextView: AppCompatTextView
    private val completeWorkoutButton: IconButton
    val imageView: AppCompatImageView

    init {
        View.inflate(context, R.layout.component_complete_workout_view, this)
        titleTextView = findViewById(R.id.complete_workout_title_text_view)
        trainerTextView = findViewById(R.id.complete_workout_trainer_text_view)
        directionsTextView = findViewById(R.id.complete_workout_direction_text_view)
        completeWorkoutButton = findViewById(R.id.complete_workout_button)
        imageView = findViewById(R.id.complete_workout_image_view)
        // Clips drawing to this view's outline, so children such as the image do not draw past the
        // outline's shape.
        clipToOutline = true
    }

    /**
     * Clicks go to the completion button alone and super is skipped. Taps elsewhere on the page
     * therefore never reach this listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        completeWorkoutButton.setOnClickListener(l)
    }
}
