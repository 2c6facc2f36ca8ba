/*
 * Shows a survey page where a value is chosen on a UnitSlider, with an optional switch between
 * imperial and metric units. onCreateView wires up the listeners, reads the arguments and calls
 * resolveData, which turns the resolver's result into SurveySliderData and loads the slider with
 * that unit's display list, position and suffix. Each slider move writes the new position into
 * sliderData and pushes it to the updater. Flipping the switch rescales the position to the other
 * unit's list and reinitialises the slider. The continue button forwards its id to the controller.
 */
package com.ralrera.ralrera.fragments.surveyPagerFragments.sliderSurveyPagerFragment

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.components.UnitSlider
import com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment.SurveyPagerFragment
import com.ralrera.ralrera.models.SurveySliderData

class SliderSurveyPagerFragment: SurveyPagerFragment(),
    View.OnClickListener, UnitSlider.OnChangeListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        fun newInstance(
            title: String,
            subtitle: String,
            data: SliderFragmentData
        ): SurveyPagerFragment {
            return SliderSurveyPagerFragment().apply {
                val bundle = Bundle()
                bundle.putString("title_key", title)
                bundle.putString("sub_title_key", subtitle)
                bundle.putSerializable("fragment_data_key", data)

                arguments = bundle
            }
        }
    }

    private lateinit var unitSlider: UnitSlider
    private lateinit var continueButton: IconButton
    private lateinit var switchLayout: ConstraintLayout
    private lateinit var unitSwitch: SwitchCompat
    private lateinit var metricTextView: AppCompatTextView
    private lateinit var imperialTextView: AppCompatTextView
    private var sliderData: SurveySliderData? = null
    private var fragData: SliderFragmentData? = null

    /**
     * The first continue click clears this flag, and nothing in this class sets it back to true,
     * so later clicks are ignored.
     */
    private var canAcceptClicks: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_survey_slider, container, false)
        unitSlider = view.findViewById(R.id.fragment_survey_slider_unit_slider)
        continueButton = view.findViewById(R.id.fragment_survey_continue_button)
        unitSlider.onChangeListener = this
        continueButton.setOnClickListener(this)

        switchLayout = view.findViewById(R.id.fragment_survey_slider_switch_layout)
        unitSwitch = view.findViewById(R.id.fragment_survey_slider_unit_switch)
        unitSwitch.setOnCheckedChangeListener(this)
        imperialTextView = view.findViewById(R.id.fragment_survey_slider_switch_off_text_view)
        metricTextView = view.findViewById(R.id.fragment_survey_slider_switch_on_text_view)

        val currentArguments = arguments
        if (currentArguments != null) {
            val title = view.findViewById<AppCompatTextView>(R.id.fragment_survey_slider_title_text_view)
            val subTitle = view.findViewById<AppCompatTextView>(R.id.fragment_survey_slider_sub_title_text_view)

            title.text = currentArguments.getString("title_key")
            subTitle.text = currentArguments.getString("sub_title_key")
            // A missing or wrongly typed argument leaves fragData null. The switch is then hidden
            // and resolveData does nothing.
            fragData = currentArguments.getSerializable("fragment_data_key") as? SliderFragmentData
            val isVisible = fragData?.showToggle ?: false
            switchLayout.visibility = if (isVisible) View.VISIBLE else View.GONE

            // The listeners are attached before this call. The switch change that resolveData
            // makes can therefore reach onCheckedChanged.
            resolveData();
        }

        return view
    }

    override fun updateData() {
        // sliderData is passed as it is, including when it is null.
        fragData?.updater?.update(sliderData)
    }

    override fun onClick(v: View?) {
        if (v != null && canAcceptClicks) {
            canAcceptClicks = false
            controller.onClick(v.id)
        }
    }

    override fun resolveData() {
        // Index 0 of suffixArray is the imperial suffix and index 1 the metric one.
        // displayMap.getValue throws if the current units have no entry.
        val unitData = fragData?.resolver?.resolve()
        sliderData = unitData as? SurveySliderData
        sliderData?.let {
            val arrayIndex = if (it.isImperial) 0 else 1
            val suffix = it.suffixArray.get(arrayIndex)

            unitSlider.initialize(
                it.displayMap.getValue(it.units),
                it.currentPosition,
                suffix
            )

            // If this changes the switch state, onCheckedChanged runs. That recolours the labels
            // and calls updateUnits, which reinitialises the slider and pushes the data again.
            unitSwitch.isChecked = !it.isImperial
        }
    }

    override fun onChange(newPosition: Int) {
        // Every position change is written into sliderData and sent straight to the updater, not
        // held until continue is pressed.
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        sliderData?.currentPosition = newPosition
        updateData()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val context = requireContext()

        val metricColorId = ContextCompat.getColor(context, R.color.colorBlack)
        val imperialColorId = ContextCompat.getColor(context, R.color.colorHalfTransparentBlack)

        // Checked means metric. Black marks the active unit's label and half-transparent black
        // marks the other.
        if (isChecked) {
            imperialTextView.setTextColor(imperialColorId)
            metricTextView.setTextColor(metricColorId)
        } else {
            imperialTextView.setTextColor(metricColorId)
            metricTextView.setTextColor(imperialColorId)
        }

        // The switch's checked state is the inverse of isImperial.
        updateUnits(!isChecked)
    }

    private fun updateUnits(isImperial: Boolean) {
        val arrayIndex = if (isImperial) 0 else 1
        sliderData?.apply {
            // The length is read before units is reassigned, so it belongs to the old list.
            // Dividing by a Float makes the scaling below use floating-point division.
            val lastLength = displayMap.getValue(units).size.toFloat()
            this.isImperial = isImperial
            this.units = unitsArray[arrayIndex]
            val newList = displayMap.getValue(this.units)

            // scale the position to the new list length
            this.currentPosition = ((this.currentPosition / lastLength) * newList.size + 0.5).toInt()
            // For example, position 4 of a 10-item list moved to 25 items gives 4/10*25+0.5 =
            // 10.5, which truncates to 10. Position 9 of 10 moved to 5 items gives 5.0, which
            // reaches newList.size and is clamped to 4.
            if (this.currentPosition < 0) {
                this.currentPosition = 0
            } else if (this.currentPosition >= newList.size) {
                this.currentPosition = newList.size - 1
            }

            val suffixArrayIndex = if (this.isImperial) 0 else 1

            unitSlider.initialize(
                newList,
                this.currentPosition,
                suffixArray[suffixArrayIndex]
            )

            // The rescaled position and new units reach the updater even if the slider is never
            // moved afterwards.
            updateData()
        }
    }
}
