/*
 * Shows the rating page: a difficulty selector, a sliding choice of enjoyment options and a
 * continue button. The controls are found once at inflation and kept in fields for later calls.
 * initialize supplies the option labels and gives each control one change listener.
 * setOnClickListener wires only the continue button.
 */
package com.ralrera.ralrera.components.completeWorkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.components.SelectDifficultyView
import com.ralrera.ralrera.components.SlidingOptionsView

class RateWorkoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val selectDifficultyView: SelectDifficultyView
    private val slidingOptionsView: SlidingOptionsView
    private val continueButton: IconButton

    init {
        View.inflate(context, R.layout.rate_workout_view, this)
        selectDifficultyView = findViewById(R.id.rate_workout_select_difficulty_view)
        slidingOptionsView = findViewById(R.id.rate_workout_sliding_options_view)
        continueButton = findViewById(R.id.rate_workout_continue_button)
    }

    fun initialize(
        options: List<String>,
        enjoyListener: SlidingOptionsView.OnChangeListener,
        difficultyListener: SelectDifficultyView.OnChangeListener
    ) {
        slidingOptionsView.initialize(null, options)
        // The listener is attached only after the options are loaded, so enjoyListener is not yet
        // attached while the loading runs.
        slidingOptionsView.listener = enjoyListener
        // Each listener is a single assignable property, so calling initialize again replaces the
        // listeners set earlier.
        selectDifficultyView.listener = difficultyListener
    }

    /**
     * Only the continue button receives the listener; the selectors and the rest of this view keep
     * their own click handling.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        continueButton.setOnClickListener(l)
    }
}
