/*
 * Shows either a pre-order panel with a questionnaire button or a post-order panel with the
 * trainer's name, picture and a searchable list of custom plans. The controller supplies the
 * plans, trainer data and search filtering. displayPreOrder and displayPostOrder can each set the
 * other panel to the opposite state.
 */
package com.ralrera.ralrera.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.CustomPlanView
import com.ralrera.ralrera.adapters.CustomPlanAdapter
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.components.StyledSearchView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.CustomPlanController
import com.ralrera.ralrera.databinding.FragmentCustomPlanBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.CustomPlan

class CustomPlanActivity: VSActivity<CustomPlanController>(), CustomPlanView, CustomPlanAdapter.OnItemClickListener, SearchView.OnQueryTextListener {

	private lateinit var binding: FragmentCustomPlanBinding

	override fun getAppContext(): Context = this

	private lateinit var customPlanAdapter: CustomPlanAdapter

	private var searchBar: StyledSearchView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		binding = FragmentCustomPlanBinding.inflate(layoutInflater)
		createController(ControllerType.CUSTOM_PLAN, this)
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		/**
		 * Create the adapter for the custom plans list.
		 */
		customPlanAdapter = CustomPlanAdapter(VSApp.context, controller.customPlans, this)

		/**
		 * Set up the recycler view.
		 */
		binding.customPlanPlanRecyclerView.apply {
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			adapter = customPlanAdapter
		}

		// The questionnaire, edit and email buttons all register this activity as their click
		// listener, and the search view reports its text changes here.
		binding.customPlanPreOrdersQuestionnaireButton.setOnClickListener(this)
		binding.customPlanPostSearchView.setOnQueryTextListener(this)
		binding.customPlanEditButton.setOnClickListener(this)
		binding.customPlanEmailButton.setOnClickListener(this)
		binding.customPlanScrollingBackground.initialize(R.drawable.image_collage)
	}

	override fun displayPostOrder(shouldDisplay: Boolean, shouldSwitchViews: Boolean) {
		binding.customPlanPostOrdersView.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
		// The trainer name, picture and list are refreshed on every call, even when the panel is
		// being hidden.
		binding.customPlanTrainerNameTextView.text = controller.trainerName

		setTrainerImage()
		updateList()

		// With shouldSwitchViews set, the other panel gets the opposite visibility, and false is
		// passed on so the pair stops after one hop. For example, displayPostOrder(true, true)
		// shows post-order, then displayPreOrder(false, false) hides pre-order.
		if (shouldSwitchViews) {
			displayPreOrder(!shouldDisplay, false)
		}
	}

	override fun updateList() {
		customPlanAdapter.setCells(controller.customPlans)
	}

	override fun displayPreOrder(shouldDisplay: Boolean, shouldSwitchViews: Boolean, title: String?, subtitle: String?, buttonTitle: String?) {
		binding.customPlanPreOrdersView.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
		// A null title, subtitle or button title keeps whatever text is already on screen.
		if (title != null) binding.customPlanPreOrdersTitleTextView.text = title
		if (subtitle != null) binding.customPlanPreOrdersSubTitleTextView.text = subtitle
		if (buttonTitle != null) binding.customPlanPreOrdersQuestionnaireButton.text = buttonTitle

		if (shouldSwitchViews) {
			displayPostOrder(!shouldDisplay, false)
		}
	}

	companion object {

		/**
		 * Creates a bundle holding the given URL.
		 *
		 * @param url URL stored under "url_key".
		 */
		fun createBundle(url: String): Bundle {
			val bundle = Bundle()
			bundle.putString("url_key", url)

			return bundle
		}
	}

	override fun onItemClicked(plan: CustomPlan) {
		controller.onPlanClicked(plan)
	}

	override fun onQueryTextSubmit(query: String?): Boolean {
		// Returning false leaves submit handling to the SearchView; filtering happens as the text
		// changes instead.
		return false
	}

	override fun onQueryTextChange(newText: String?): Boolean {
		if (newText == null) return false
		// Each change re-filters through the controller, then the list scrolls back to its first
		// item so the new matches start at the top.
		controller.onSearch(newText)
		binding.customPlanPlanRecyclerView.smoothScrollToPosition(0)
		return false
	}

	private fun setTrainerImage() {
		// An empty URL shows the bundled profile drawable tinted white instead of calling Glide.
		if (controller.trainerImageUrl.isEmpty()) {
			binding.customPlanTrainerProfileImageView.setBackgroundResource(R.drawable.image_profile)
			binding.customPlanTrainerProfileImageView.background.setTint(ContextCompat.getColor(VSApp.context, R.color.colorWhite))

		} else {
			// Glide refuses a destroyed activity, so the load is skipped once this activity is
			// gone.
			if (isDestroyed) return
			binding.customPlanTrainerProfileImageView.apply {
				Glide.with(this@CustomPlanActivity)
					.load(controller.trainerImageUrl)
					.diskCaching()
					.override(width)
					.into(this)
			}
		}
	}
}
