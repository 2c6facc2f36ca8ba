/*
 * Hosts a two-page workout completion panel: a summary page and a rating page, both hidden when
 * inflated. initialize picks which pages to show. It also fills the summary page from the workout
 * info and passes the rating options and change listeners to the rating page. One click listener
 * is shared by the summary page's button, the rating page's continue button and the close button.
 */
package com.ralrera.ralrera.components.completeWorkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.SelectDifficultyView
import com.ralrera.ralrera.components.SlidingOptionsView
import com.ralrera.ralrera.extentions.cleanHTML
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.CompleteWorkoutInfo

class CompleteWorkoutLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val completeWorkoutView: CompleteWorkoutView
    private val rateWorkoutView: RateWorkoutView
    private val closeButton: AppCompatImageView

    init {
        View.inflate(context, R.layout.component_complete_workout, this)
        completeWorkoutView = findViewById(R.id.complete_workout_complete_workout_view)
        rateWorkoutView = findViewById(R.id.complete_workout_rate_workout_view)
        closeButton = findViewById(R.id.complete_workout_close_button)
        // Both pages start hidden, so neither appears before initialize decides which to show.
        completeWorkoutView.visibility = View.GONE
        rateWorkoutView.visibility = View.GONE
    }

    fun initialize(
        info: CompleteWorkoutInfo,
        options: List<String>,
        enjoyListener: SlidingOptionsView.OnChangeListener,
        difficultyListener: SelectDifficultyView.OnChangeListener
    ) {
        val completeWorkoutView = this.completeWorkoutView
        // With skipFirstPage set, the summary page stays hidden, its text and image are never
        // filled, and the rating page shows at once.
        if (info.skipFirstPage) {
            completeWorkoutView.visibility = View.GONE
            rateWorkoutView.visibility = View.VISIBLE
        } else {
            completeWorkoutView.visibility = View.VISIBLE
            // The rating page appears 700 milliseconds after the summary page. The summary page is
            // not hidden at that point, so both stay visible.
            completeWorkoutView.postDelayed(
                { rateWorkoutView.visibility = View.VISIBLE },
                700
            )
            completeWorkoutView.titleTextView.text = info.title
            completeWorkoutView.trainerTextView.text = info.subtitle
            completeWorkoutView.directionsTextView.text = info.description.cleanHTML()
            // getDimension returns pixels as a float and toInt truncates it, so 180.75 becomes
            // 180. That is the height Glide is asked to load the image at.
            val viewHeight = completeWorkoutView.resources.getDimension(R.dimen.complete_workout_image_view_height).toInt()
            Glide.with(completeWorkoutView)
                .load(info.imageUrl)
                .diskCaching()
                .override(0, viewHeight)
                .into(completeWorkoutView.imageView)
        }

        // Runs on both branches, so the rating controls are set up whether or not the summary page
        // is shown.
        rateWorkoutView.initialize(options, enjoyListener, difficultyListener)
    }

    /**
     * super is not called, so the listener goes to the three child views and not to this layout. A
     * handler must tell the sources apart by the View it receives.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        completeWorkoutView.setOnClickListener(l)
        rateWorkoutView.setOnClickListener(l)
        closeButton.setOnClickListener(l)
    }
}
