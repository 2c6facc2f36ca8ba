/*
 * Shows a survey page with up to six large option buttons, highlights the tapped one and writes
 * its index back. newInstance packs the title, the subtitle and an OptionSelectFragmentData into
 * the fragment arguments. onCreateView hides every button, sets the texts and calls resolveData,
 * which takes the options and the preselected index from the resolver and reveals one button per
 * option. onClick records the index, restyles all buttons, pushes the index through the updater
 * and forwards the view id to the controller, while canAcceptClicks blocks further taps until
 * onResume.
 */
package com.ralrera.ralrera.fragments.surveyPagerFragments.optionSelectSurveyPagerFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.SquareIconButton
import com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment.SurveyPagerFragment
import com.ralrera.ralrera.models.OptionsSelectInitializer

class LargeTextOptionSelectSurveyPageFragment : SurveyPagerFragment(), View.OnClickListener {

    /**
     * Stays null without arguments, and then resolveData and updateData do nothing.
     */
    private var optionsSelectData: OptionSelectFragmentData? = null

    private lateinit var optionButtons: Array<SquareIconButton>
    private var selectedIndex: Int? = null
    /**
     * Assigned only in resolveData, when the resolver yields an OptionsSelectInitializer.
     */
    private lateinit var options: Array<String>

    /**
     * Cleared by the first accepted click and set again only in onResume, so one tap counts per
     * resume.
     */
    private var canAcceptClicks = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // inflate the fragment view
        val view = inflater.inflate(R.layout.fragment_survey_large_text_option_select, container, false)

        // initialize the button array
        optionButtons = arrayOf(
            view.findViewById(R.id.survey_option_zero_button),
            view.findViewById(R.id.survey_option_one_button),
            view.findViewById(R.id.survey_option_two_button),
            view.findViewById(R.id.survey_option_three_button),
            view.findViewById(R.id.survey_option_four_button),
            view.findViewById(R.id.survey_option_five_button)
        )

        // hide all elements
        optionButtons.forEach { button ->
            button.visibility = View.GONE
        }

        // initialize data if present
        arguments?.let { safeData ->

            // init views
            val titleTextView = view.findViewById<AppCompatTextView>(R.id.fragment_survey_small_text_buttons_title_text_view)
            val subTitleTextView = view.findViewById<AppCompatTextView>(R.id.fragment_survey_small_text_buttons_sub_title_text_view)

            // set text from bundle
            titleTextView.text = safeData.getString("title_key")
            subTitleTextView.text = safeData.getString("sub_title_key")

            // resolve the initializer
            optionsSelectData = safeData.getSerializable("fragment_data_key") as OptionSelectFragmentData
            resolveData()
        }

        return view
    }

    override fun onResume() {

        super.onResume()

        canAcceptClicks = true
    }

    override fun onClick(v: View?) {

        // safety check, don't let clicks come through if disabled
        if (v == null) return
        if (!canAcceptClicks) return

        canAcceptClicks = false

        // An id outside the six buttons keeps the previous selection.
        selectedIndex = when (v.id) {

            R.id.survey_option_zero_button -> 0
            R.id.survey_option_one_button -> 1
            R.id.survey_option_two_button -> 2
            R.id.survey_option_three_button -> 3
            R.id.survey_option_four_button -> 4
            R.id.survey_option_five_button -> 5
            else -> selectedIndex
        }

        // For example, tapping button two sets selectedIndex to 2, so index 2 gets the filled
        // style and every other button gets the clear one.
        optionButtons.forEachIndexed { i, button ->
            toggleSelected(button, i == selectedIndex)
        }

        // The updater receives the new index before the controller hears of the click.
        updateData()

        // notify the controller
        controller.onClick(v.id)
    }

    /**
     * The selected state is a filled red background with white text and a brand-red tint; the
     * unselected state is a clear background with black text and a half-transparent tint.
     */
    private fun toggleSelected(button: SquareIconButton, isSelected: Boolean) {

        val context = requireContext()

        val backgroundRes: Int
        val textColorRes: Int
        val tintRes: Int

        if (isSelected) {

            backgroundRes = R.drawable.button_ripple_rounded_small_filled_red
            textColorRes = R.color.colorWhite
            tintRes = R.color.colorBrandRed
        }
        else {

            backgroundRes = R.drawable.button_ripple_rounded_small_clear_red
            textColorRes = R.color.colorBlack
            tintRes = R.color.colorHalfTransparentBlack
        }

        button.setBackgroundAndTint(backgroundRes, tintRes)
        button.textColor = ContextCompat.getColor(context, textColorRes)
    }

    override fun resolveData() {

        // The safe cast means that any other resolved type leaves the options and the buttons
        // untouched.
        val initializer = optionsSelectData?.resolver?.resolve() as? OptionsSelectInitializer

        initializer?.let { safeInitializer ->

            options = safeInitializer.options
            selectedIndex = safeInitializer.selectedIndex

            initButtons()
        }
    }

    override fun updateData() {

        // With no selection, nothing is sent to the updater.
        selectedIndex?.let { safeSelectedIndex ->

            optionsSelectData?.updater?.update(safeSelectedIndex)
        }
    }

    private fun initButtons() {

        // -1 matches no index, so all buttons start unselected when the initializer gives no
        // index.
        val safeIndex = selectedIndex ?: -1

        // There must be at most six options, one per button; with three options, buttons 0 to 2
        // show and 3 to 5 stay hidden.
        for (i in options.indices) {

            optionButtons[i].visibility = View.VISIBLE
            optionButtons[i].text = options[i]
            // Only the buttons shown get a listener, so the hidden ones never reach onClick.
            optionButtons[i].setOnClickListener(this)

            toggleSelected(optionButtons[i], i == safeIndex)
        }
    }

    companion object {

        fun newInstance(title: String, subtitle: String, data: OptionSelectFragmentData): SurveyPagerFragment {

            val fragment = LargeTextOptionSelectSurveyPageFragment()
            val bundle = Bundle()

            // These keys must match the ones onCreateView reads back.
            bundle.putString("title_key", title)
            bundle.putString("sub_title_key", subtitle)
            bundle.putSerializable("fragment_data_key", data)

            fragment.arguments = bundle

            return fragment
        }
    }
}
