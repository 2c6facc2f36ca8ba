/*
 * Shows a macro screen made of a header group filled from the controller's macros, a grid of
 * personal-info cells and a two-option carb slider, with a banner that can be inserted above the
 * header. onCreate builds a MACROS controller under the HomeActivity's controller, onCreateView
 * inflates and wires the views once and caches them, and each onResume has the controller resume
 * and then refreshes. Data flows from the controller through updateMacros into the adapter and
 * header, while taps and slider changes flow back through onItemClicked, onChange and onClick.
 * Slider positions and the controller's carbCycle are tied together by their index in
 * Survey.apiCarbCycles.
 */
package com.ralrera.ralrera.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.adapters.MacroAdapter
import com.ralrera.ralrera.components.MacrosViewGroup
import com.ralrera.ralrera.components.MultiMobileBannerView
import com.ralrera.ralrera.components.SlidingOptionsSwitchView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.controllers.interfaces.MacrosController
import com.ralrera.ralrera.fragments.interfaces.MacrosView
import com.ralrera.ralrera.library.fragments.VSFragment
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.MacroAdapterCell
import com.ralrera.ralrera.models.MobileBanner

class MacrosFragment : VSFragment<MacrosController>(),
        MacrosView,
        MacroAdapter.OnItemClickListener,
        SlidingOptionsSwitchView.OnChangeListener {

    companion object {
        fun newInstance(): MacrosFragment {
            return MacrosFragment()
        }
    }

    private lateinit var macroAdapter: MacroAdapter
    private lateinit var scrollView: NestedScrollView
    private lateinit var personalInfoRecyclerView: RecyclerView
    private lateinit var macrosConstraintLayout: ConstraintLayout
    private lateinit var macrosViewGroup: MacrosViewGroup
    private lateinit var slidingOptionsSwitchView: SlidingOptionsSwitchView

    /**
     * Cached root view. While it is null the lateinit views are not yet assigned, so the update
     * methods check it before touching them.
     */
    private var fragView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared so that a new instance always inflates its own views.
        fragView = null

        // If the host is not a HomeActivity, the safe call yields null and the non-null cast
        // throws, so this fragment must live in HomeActivity.
        val parentController = (activity as? HomeActivity)?.controller as HomeController
        // Runs before super.onCreate, so controller.personalInfo can be read later in
        // onCreateView.
        createController(ControllerType.MACROS, this, parentController)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A second call reuses the cached view, keeping the existing adapter and listeners instead
        // of wiring them again.
        if (fragView != null) {
            return fragView
        }

        val view              = inflater.inflate(R.layout.fragment_macros, container, false)
        scrollView            = view.findViewById(R.id.macros_root_scroll_view)
        macrosConstraintLayout= view.findViewById(R.id.macros_constraint_layout)
        macrosViewGroup       = view.findViewById(R.id.macros_header_group_view)
        personalInfoRecyclerView = view.findViewById(R.id.macros_personal_info_recycler_view)

        slidingOptionsSwitchView = view.findViewById(R.id.macros_fragment_carbs_slider)
        slidingOptionsSwitchView.listener = this
        slidingOptionsSwitchView.initialize(
                VSSystem.getString(R.string.carb_cycling_label),
                VSSystem.getString(R.string.balanced_diet),
                Survey.displayCarbCycles)

        personalInfoRecyclerView.apply {
            // The column count comes from a resource, so it can differ by device configuration.
            val spanCount= context.resources.getInteger(R.integer.grid_column_count)
            layoutManager= GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            // The adapter starts with the controller's current cells, and later changes reach it
            // only through setTableCells in updateMacros.
            macroAdapter = MacroAdapter(controller.personalInfo, context, this@MacrosFragment)
            adapter      = macroAdapter
        }

        fragView= view
        return view
    }

    override fun onResume() {
        super.onResume()

        controller.onResume()
        refresh()

        // On resume, init the sliding options view with the correct index.
        slidingOptionsSwitchView.postDelayed({ slidingOptionsSwitchView.initIndex(
                Survey.apiCarbCycles.indexOf(controller.carbCycle)) }, 50)
    }

    /**
     * Reloads only when the controller asks to animate or reports stale data. Otherwise the grid
     * and header keep what they show.
     */
    override fun refresh(forceRefresh: Boolean) {
        if (controller.shouldAnimate() || controller.doesNeedRefresh()) {
            controller.refresh()
            updateMacros(controller.personalInfo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The controller decides what each request code means.
        controller.onResult(requestCode, resultCode, data)
    }

    // Listener


    override fun onItemClicked(position: Int) {
        controller.onItemClicked(position)
    }

    // MacrosView


    override fun updateMacros(infoCells: Array<MacroAdapterCell>) {
        // The controller can call this before onCreateView has run, and then there are no views to
        // update.
        if (fragView == null) {
            return
        }

        // Posted so it runs after the current layout pass: scroll to the top, swap the cells, then
        // rebuild the header and slider.
        scrollView.post {
            scrollView.scrollTo(0, 0)
            macroAdapter.setTableCells(infoCells)
            calculateMacros()
        }
    }

    // OnChangeListener


    override fun onChange(newIndex: Int) {
        // The slider index is used directly as a position in Survey.apiCarbCycles, so index 1
        // sends the second API value to the controller.
        controller.updateCarbCycle(Survey.apiCarbCycles[newIndex])
    }


    override fun displayBanner(mobileBanner: MobileBanner) {
        // Nothing is added while the fragment has no context.
        context?.let {
            val mobileBannerView = MultiMobileBannerView(it)
            // The fixed id lets onClick recognise the banner and lets the constraints below refer
            // to it.
            mobileBannerView.id = R.id.component_mobile_banner
            mobileBannerView.initialize(mobileBanner, this)
            mobileBannerView.setOnClickListener(this)
            mobileBannerView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            macrosConstraintLayout.addView(mobileBannerView)

            // Pins the banner to the layout's top, start and end with 10 dp margins, then anchors
            // the header's top to the banner's bottom so the two do not overlap.
            val constraintSet = ConstraintSet()
            constraintSet.clone(macrosConstraintLayout)
            constraintSet.connect(mobileBannerView.id, ConstraintSet.START, macrosConstraintLayout.id, ConstraintSet.START, VSSystem.dpToPX(10))
            constraintSet.connect(mobileBannerView.id, ConstraintSet.END, macrosConstraintLayout.id, ConstraintSet.END, VSSystem.dpToPX(10))
            constraintSet.connect(mobileBannerView.id, ConstraintSet.TOP, macrosConstraintLayout.id, ConstraintSet.TOP, VSSystem.dpToPX(10))
            constraintSet.connect(macrosViewGroup.id, ConstraintSet.TOP, mobileBannerView.id, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(macrosConstraintLayout)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps on the banner itself and on any view with id banner_button trigger the same
            // controller action. Other ids are ignored.
            R.id.component_mobile_banner, R.id.banner_button -> controller.handleBannerAction()
        }
    }

    // Private


    private fun calculateMacros() {
        // Repeats the delayed slider sync from onResume after new macros arrive. indexOf gives -1
        // when the controller's carbCycle is not in the list.
        macrosViewGroup.initialize(controller.macros)
        slidingOptionsSwitchView.postDelayed({ slidingOptionsSwitchView.initIndex(
                Survey.apiCarbCycles.indexOf(controller.carbCycle)) }, 50)
    }
}
