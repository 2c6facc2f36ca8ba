/*
 * Shows a survey page where the user picks one of up to six text options. The title, subtitle and
 * an OptionSelectFragmentData travel through the arguments bundle; onCreateView reads them and
 * calls resolveData, which loads the option labels and any preselected index from the resolver and
 * draws the buttons. A tap records the chosen index, redraws the highlight, sends the index to the
 * updater and then passes the button id to the controller. Only one tap is handled per resume,
 * because onClick clears canAcceptClicks and only onResume sets it again.
 */
package com.ralrera.ralrera.fragments.surveyPagerFragments.optionSelectSurveyPagerFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment.SurveyPagerFragment
import com.ralrera.ralrera.models.OptionsSelectInitializer

class SmallTextOptionSelectSurveyPageFragment: SurveyPagerFragment(), View.OnClickListener {

    companion object {
        /**
         * Stores the three values under the same keys that onCreateView reads back, so the key
         * strings in both places must stay in step.
         */
        fun newInstance(
            title: String,
            subtitle: String,
            data: OptionSelectFragmentData
        ): SurveyPagerFragment {
            return SmallTextOptionSelectSurveyPageFragment().apply {
                val bundle = Bundle()
                bundle.putString("title_key", title)
                bundle.putString("sub_title_key", subtitle)
                bundle.putSerializable("fragment_data_key", data)

                arguments = bundle
            }
        }
    }

    /**
     * Six buttons, in order. Index i of this array shows options[i], and onClick maps each button
     * id back to the same index.
     */
    private lateinit var optionButtons: Array<IconButton>
    private lateinit var options: Array<String>
    private var optionsSelectData: OptionSelectFragmentData? = null
    /**
     * Null means nothing is selected yet. updateData sends nothing while it is null.
     */
    private var selectedIndex: Int? = null
    private var canAcceptClicks: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_survey_small_text_option_select, container, false)

        optionButtons = arrayOf(
            view.findViewById(R.id.survey_option_zero_button),
            view.findViewById(R.id.survey_option_one_button),
            view.findViewById(R.id.survey_option_two_button),
            view.findViewById(R.id.survey_option_three_button),
            view.findViewById(R.id.survey_option_four_button),
            view.findViewById(R.id.survey_option_five_button),
        )

        // Every button starts hidden. initButtons shows only the first options.size buttons, so
        // with three options buttons three to five stay gone.
        for (button in optionButtons) {
            button.visibility = View.GONE
        }

        val currentArguments = arguments
        if (currentArguments != null) {
            val title = view.findViewById<AppCompatTextView>(R.id.fragment_survey_small_text_buttons_title_text_view)
            val subTitle = view.findViewById<AppCompatTextView>(R.id.fragment_survey_small_text_buttons_sub_title_text_view)

            title.text = currentArguments.getString("title_key")
            subTitle.text = currentArguments.getString("sub_title_key")
            // This must be assigned before resolveData runs, because resolveData reads it.
            optionsSelectData = currentArguments.getSerializable("fragment_data_key") as OptionSelectFragmentData

            resolveData()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        canAcceptClicks = true
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        // canAcceptClicks is set back to true only in onResume, so only the first click per resume
        // is handled.
        if (!canAcceptClicks) {
            return
        }

        canAcceptClicks = false

        // An id that matches no option keeps the previous selection. For example, tapping
        // survey_option_two_button sets 2, and initButtons then fills only button 2.
        selectedIndex = when (v.id) {
            R.id.survey_option_zero_button -> 0
            R.id.survey_option_one_button -> 1
            R.id.survey_option_two_button -> 2
            R.id.survey_option_three_button -> 3
            R.id.survey_option_four_button -> 4
            R.id.survey_option_five_button -> 5
            else -> selectedIndex
        }
        // The highlight is redrawn and the updater is given the new index before the controller
        // hears the click. Whatever the controller does next therefore sees the stored answer.
        initButtons()

        updateData()

        controller.onClick(v.id)
    }

    override fun resolveData() {
        // A missing resolver, or a result that is not an OptionsSelectInitializer, leaves options
        // unassigned and every button hidden.
        val initializer = optionsSelectData?.resolver?.resolve() as? OptionsSelectInitializer

        if (initializer != null) {
            options = initializer.options
            selectedIndex = initializer.selectedIndex
            initButtons()
        }
    }

    override fun updateData() {
        // Only a real selection is pushed. A null index skips the updater call.
        selectedIndex?.let {
            optionsSelectData?.updater?.update(it)
        }
    }

    private fun initButtons() {
        // -1 matches no index, so when nothing is selected every button is drawn unselected. Click
        // listeners are attached only here, so onClick can fire only after options has been
        // assigned.
        val selected = selectedIndex ?: -1
        for (i in options.indices) {
            optionButtons[i].visibility = View.VISIBLE
            optionButtons[i].text = options[i]
            optionButtons[i].setOnClickListener(this)
            toggleSelected(optionButtons[i], i == selected)
        }
    }

    private fun toggleSelected(button: IconButton, isSelected: Boolean) {
        val context = requireContext()

        val textColorId: Int
        val backgroundColorId: Int
        val borderColorId: Int
        val iconColorId: Int

        // Selected buttons get white text and icon on the filled red drawable with a brand-red
        // border. The rest get black text on the clear drawable, with a half-transparent border
        // and icon.
        if (isSelected) {
            textColorId = R.color.colorWhite
            backgroundColorId = R.drawable.button_ripple_rounded_large_filled_red
            borderColorId = R.color.colorBrandRed
            iconColorId = R.color.colorWhite
        } else {
            textColorId = R.color.colorBlack
            backgroundColorId = R.drawable.button_ripple_rounded_large_clear_red
            borderColorId = R.color.colorHalfTransparentBlack
            iconColorId = R.color.colorHalfTransparentBlack
        }

        button.setBackgroundAndTint(backgroundColorId, borderColorId)
        button.textColor = ContextCompat.getColor(context, textColorId)
        button.iconTint = ContextCompat.getColor(context, iconColorId)
    }
}
