/*
 * Round-styled option alert: binds its layout, collects one IconButton per option and restyles
 * them as the user picks. A click updates selectedOption at once, while the visual change is
 * posted 100 ms later, so accepting right after a tap still sends the new index.
 */
package com.ralrera.ralrera.library.alerts.optionsSelectAlert

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.databinding.AlertOptionSelectRoundBinding
import com.ralrera.ralrera.models.OptionsSelectInitializer

import kotlin.math.min

class RoundOptionSelectAlert: BaseOptionSelectAlert<AlertOptionSelectRoundBinding>() {
    override val bindingInflater: (LayoutInflater) -> AlertOptionSelectRoundBinding =
        AlertOptionSelectRoundBinding::inflate

    private lateinit var optionButtons: Array<IconButton>

    override fun setup() {
        // root and alertCard are set before super.setup(), which registers a click listener on
        // root.
        root = binding.root
        alertCard = binding.alertBackground

        super.setup()
    }

    override fun createButtons(data: OptionsSelectInitializer, ids: Array<Int>) {
        // Caps the count at four; for example, six options give four buttons, and two options use
        // only the first two ids.
        val max: Int = min(MAX_SIZE, data.options.size)
        optionButtons = Array(max) { i: Int -> findViewById<IconButton>(ids[i]) }
    }

    override fun initButtons(options: Array<String>) {
        val tint = ContextCompat.getColor(this, R.color.colorWhite)
        for (i in optionButtons.indices) {
            optionButtons[i].setRightIcon(null)
            optionButtons[i].setLeftIcon(null)
            optionButtons[i].iconTint = tint
            optionButtons[i].visibility = View.VISIBLE
            optionButtons[i].setOnClickListener(this)
            // options[i] stays in range because the button count never exceeds options.size.
            optionButtons[i].text = options[i]

            setButtonStyle(optionButtons[i], selectedOption == i)
        }
    }

    override fun checkChildClick(clickedView: View) {
        if (clickedView !is IconButton) return

        onButtonClick(clickedView.id)
    }

    private fun onButtonClick(id: Int) {
        for (i in optionButtons.indices) {
            // Buttons are matched by view id, and every button is restyled: the tapped one as
            // selected, the rest as unselected.
            val selected = optionButtons[i].id == id
            val button = optionButtons[i]
            button.postDelayed({ setButtonStyle(button, selected) }, 100)

            if (selected) {
                selectedOption = i
            }
        }
    }

    private fun setButtonStyle(button: IconButton?, isSelected: Boolean) {
        val icon: Int?
        val backgroundStyle: Int
        val textColor: Int

        // Selected: checkmark on the right, filled red background, white text; otherwise no icon,
        // bordered clear background, black text.
        if (isSelected) {
            icon = R.drawable.icon_checkmark
            backgroundStyle = R.drawable.button_ripple_rounded_large_filled_red
            textColor = R.color.colorWhite
        } else {
            icon = null
            backgroundStyle = R.drawable.button_rounded_clear_red_bordered
            textColor = R.color.colorBlack
        }

        button?.setBackgroundAndTint(backgroundStyle)
        button?.textColor = ContextCompat.getColor(this, textColor)
        button?.setRightIcon(icon)
    }
}
