/*
 * Hosts the program screen, which switches between a workout card list and a nutrition card list
 * and passes user actions to a ProgramController. The nutrition list is filled at once from a
 * fixed set of sections, while the workout list stays empty until the controller calls back into
 * reloadUI after loadTrainingPlans. Taps on cards, tab labels and the nav buttons go to the
 * controller. The controller drives the screen back through ProgramView: it picks the visible tab,
 * scrolls to unfinished items, opens a workout or an external link.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.ProgramView
import com.ralrera.ralrera.components.CardSectionView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.ProgramController
import com.ralrera.ralrera.databinding.ActivityProgramBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.CardData
import com.ralrera.ralrera.models.CardSection
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.Workout

class ProgramActivity:
    VSActivity<ProgramController>(),
    ProgramView,
    CardSectionView.CardSectionViewListener {

    private lateinit var binding: ActivityProgramBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // The controller is created before the base onCreate and before any line below reads
        // `controller`, including the loadTrainingPlans call at the end.
        createController(ControllerType.PROGRAM, this)
        super.onCreate(savedInstanceState)
        binding = ActivityProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // Set listeners
        binding.workoutSectionsView.listener = this
        binding.nutritionSectionsView.listener = this
        // The activity itself is given as the click listener, so taps on the two tab labels and
        // the two nav buttons all reach one shared click handler.
        binding.programNavWorkoutsTextView.setOnClickListener(this)
        binding.programNavNutritionTextView.setOnClickListener(this)
        binding.programNavBackButton.setOnClickListener(this)
        binding.programNavMenuButton.setOnClickListener(this)

        // Nutrition sections are filled right away.
        // Workout sections are filled once the controller loads the training plans.
        binding.nutritionSectionsView.reloadUI(CardSection.moveNutrition)

        // Load training plans
        controller.loadTrainingPlans()
    }

    // Interface
    override fun reloadUI() { binding.workoutSectionsView.reloadUI(controller.getSections()) }
    /**
     * Only the workout list supports this scroll; the nutrition list is never scrolled here.
     */
    override fun scrollToUncompletedItem(animated: Boolean) { binding.workoutSectionsView.scrollToUncompletedItem(0, animated) }
    /**
     * Black marks the active tab and grey the inactive one. Exactly one list is visible, and GONE
     * drops the hidden list from the layout.
     */
    override fun showWorkouts() {

        binding.programNavWorkoutsTextView.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.programNavNutritionTextView.setTextColor(ContextCompat.getColor(this, R.color.workoutsGrey))
        binding.workoutSectionsView.visibility = View.VISIBLE
        binding.nutritionSectionsView.visibility = View.GONE

    }
    /**
     * Mirror of showWorkouts, with the colours and visibilities swapped.
     */
    override fun showNutrition() {

        binding.programNavWorkoutsTextView.setTextColor(ContextCompat.getColor(this, R.color.workoutsGrey))
        binding.programNavNutritionTextView.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.workoutSectionsView.visibility = View.GONE
        binding.nutritionSectionsView.visibility = View.VISIBLE

    }
    /**
     * Cards from either list come through here, and the section tells the controller which list
     * and group the card belongs to.
     */
    override fun onCardTap(card: CardData, section: CardSection) { controller.onCardTap(card, section) }
    override fun onResetCardTap() { controller.onResetCardTap() }
    override fun presentWorkout(trainingPlan: TrainingPlan, workout: Workout) {

        // Navigate to workout detail
        val bundle = Bundle()
        // The plan and the workout travel as serialized objects under these two keys, which the
        // detail screen has to read back with the same strings.
        bundle.putSerializable("training_plan_key", trainingPlan)
        bundle.putSerializable("workout_key", workout)
        push(WorkoutDetailActivity::class.java, bundle)

    }
    override fun launchURL(url: String) { VSSystem.launchExternalBrowser(this, url) }

    /****************/
    /** VSActivity **/
    /****************/
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the controller gets the same request code,
        // result code and intent.
        controller.onResult(requestCode, resultCode, data)

    }
}
