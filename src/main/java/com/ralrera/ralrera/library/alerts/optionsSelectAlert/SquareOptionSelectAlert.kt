/*
 * Square-styled option alert with the same flow as the round one: it binds its layout, looks up
 * one SquareIconButton per option and marks the picked one. Besides background and text colour,
 * each button has a right icon background whose tint shows selection. selectedOption changes right
 * away on a click; the restyle is posted 100 ms later.
 */
package com.ralrera.ralrera.library.alerts.optionsSelectAlert

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.SquareIconButton
import com.ralrera.ralrera.databinding.AlertOptionSelectSquareBinding
import com.ralrera.ralrera.models.OptionsSelectInitializer

import kotlin.math.min

class SquareOptionSelectAlert: BaseOptionSelectAlert<AlertOptionSelectSquareBinding>() {
    override val bindingInflater: (LayoutInflater) -> AlertOptionSelectSquareBinding =
        AlertOptionSelectSquareBinding::inflate

    private lateinit var optionButtons: Array<SquareIconButton>

    override fun setup() {
        // Both must be assigned before super.setup(), which attaches a click listener to root.
        root = binding.root
        alertCard = binding.alertBackground

        super.setup()
    }

    override fun createButtons(data: OptionsSelectInitializer, ids: Array<Int>) {
        // At most four buttons; with three options only the first three ids are used and the
        // fourth slot stays hidden.
        val max = min(MAX_SIZE, data.options.size)
        optionButtons = Array(max) { i : Int -> findViewById<SquareIconButton>(ids[i]) }
    }

    override fun initButtons(options: Array<String>) {
        val color = ContextCompat.getColor(this, R.color.colorWhite)
        for (i in optionButtons.indices) {
            optionButtons[i].iconTint = color
            optionButtons[i].visibility = View.VISIBLE
            optionButtons[i].text = options[i]

            optionButtons[i].setLeftIconBackground(null)
            optionButtons[i].setRightIcon(null)
            optionButtons[i].setLeftIcon(null)

            // Each button gets a filled right icon background up front; setButtonStyle later
            // changes only its tint.
            optionButtons[i].setRightIconBackground(R.drawable.button_ripple_rounded_small_filled_red)

            optionButtons[i].setOnClickListener(this)

            setButtonStyle(optionButtons[i], selectedOption == i)
        }
    }

    override fun checkChildClick(clickedView: View) {
       if (clickedView !is SquareIconButton) return

        onButtonClick(clickedView.id)
    }

    private fun onButtonClick(id: Int) {
        for (i in optionButtons.indices) {
            val selected = optionButtons[i].id == id
            val button = optionButtons[i]
            // Every button is reposted, so the previous choice is cleared when the new one is
            // shown.
            button.postDelayed({ setButtonStyle(button, selected) }, 100)

            if (selected) {
                selectedOption = i
            }
        }
    }

    private fun setButtonStyle(button: SquareIconButton?, isSelected: Boolean) {
        val icon: Int?
        val backgroundStyle: Int
        val textColor: Int
        val iconBackgroundTint: Int

        // Selected: checkmark, filled red background, white text and green icon background;
        // otherwise no icon, clear red background, black text and light grey icon background.
        if (isSelected) {
            icon = R.drawable.icon_checkmark
            backgroundStyle = R.drawable.button_ripple_rounded_small_filled_red
            textColor = R.color.colorWhite
            iconBackgroundTint = R.color.colorSuccessGreen
        } else {
            icon = null
            backgroundStyle = R.drawable.button_ripple_rounded_small_clear_red
            textColor = R.color.colorBlack
            iconBackgroundTint = R.color.colorLightGrey
        }

        // A brand blue tint is passed along with the background drawable here.
        button?.setBackgroundAndTint(backgroundStyle, R.color.colorBrandBlue)
        button?.iconBackgroundTint = ContextCompat.getColor(this, iconBackgroundTint)
        button?.setRightIcon(icon)

        button?.textColor = ContextCompat.getColor(this, textColor)
    }
}
