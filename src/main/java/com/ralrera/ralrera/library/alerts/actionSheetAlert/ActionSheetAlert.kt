/*
 * Shows an action sheet with up to four option buttons and a cancel button, built from an
 * ActionSheetOptions read from the launching intent. setup first hides all four layout buttons,
 * then keeps the first min(4, option count) in optionButtons, which initButtons shows and styles.
 * Clicks go through onClick: the cancel button, or a view that shouldCancel accepts, cancels. An
 * IconButton click is matched by id in onButtonClick, and its index is returned under
 * "result_data_key" with RESULT_OK. optionButtons must be filled before initButtons or
 * onButtonClick run.
 */
package com.ralrera.ralrera.library.alerts.actionSheetAlert

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.databinding.AlertActionSheetBinding
import com.ralrera.ralrera.library.alerts.VSAnimatedAlert
import kotlin.math.min

class ActionSheetAlert: VSAnimatedAlert<AlertActionSheetBinding>() {

    override val bindingInflater: (LayoutInflater) -> AlertActionSheetBinding
        get() = AlertActionSheetBinding::inflate

    /**
     * Only the buttons actually used, in layout order, so index i here matches buttonData[i].
     */
    private lateinit var optionButtons: Array<IconButton>

    override fun setup() {

        root = binding.root

        alertCard = binding.alertBackground

        root.setOnClickListener(this)

        setAsCancelable()

        val buttonIds = arrayOf(
            R.id.alert_option_zero,
            R.id.alert_option_one,
            R.id.alert_option_two,
            R.id.alert_option_three
        )

        // Hiding every slot first keeps unused ones gone; with 2 options, option_two and
        // option_three stay hidden.
        for (id in 0 until MAX_SIZE) findViewById<IconButton>(buttonIds[id]).visibility = View.GONE

        // The cast throws if the intent holds no ActionSheetOptions under this key.
        val data = intent.getSerializableExtra("alert_date_key") as ActionSheetOptions
        // Extra options are dropped: with 6 entries, length is 4 and entries 4 and 5 never appear.
        val length = min(MAX_SIZE, data.buttonData.size)

        optionButtons = Array(length) { findViewById(buttonIds[it]) }

        initTitle(binding.alertTitle, data.title)
        initButtons(data.buttonData)

        binding.alertCancelButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        if(v == null) return

        // Cancel wins over option handling, and any other view that is not an IconButton is
        // ignored.
        if (shouldCancel(v) || v.id == binding.alertCancelButton.id) cancel() else {
            if (v !is IconButton) return
            onButtonClick(v.id)
        }

    }

    private fun initTitle(alertTitle: AppCompatTextView, title: String?) {

        if(title == null) {
            alertTitle.visibility = View.GONE
            return
        }

        alertTitle.text = title

    }

    private fun initButtons(buttonData: Array<ActionSheetButtonData>) {

        val white = ContextCompat.getColor(this, R.color.colorWhite)
        val ralreraRed = ContextCompat.getColor(this, R.color.colorBrandRed)

        // Looping over optionButtons rather than buttonData keeps i in range for both, since
        // length never exceeds buttonData.size.
        for (i in optionButtons.indices) {

            val button = optionButtons[i]
            button.visibility = View.VISIBLE
            button.text = buttonData[i].title
            button.setOnClickListener(this)

            button.iconTint = ralreraRed

            // Destructive options get a clear red background, red text and warning icons on both
            // sides. Other options get a filled red background, white text and no icons.
            if (buttonData[i].isDestructive) {
                button.setBackgroundAndTint(R.drawable.button_ripple_rounded_large_clear_red)
                button.textColor = ralreraRed
                button.setRightIcon(iconRes = R.drawable.icon_warning)
                button.setLeftIcon(iconRes = R.drawable.icon_warning)
            } else {
                button.setBackgroundAndTint(R.drawable.button_ripple_rounded_large_filled_red)
                button.textColor = white
                button.setRightIcon(iconRes = null)
                button.setLeftIcon(iconRes = null)
            }

        }

    }

    /**
     * The returned index is the option's position in buttonData. An id matching no option button
     * sets no result and does not dismiss.
     */
    private fun onButtonClick(id: Int) {

        for (i in optionButtons.indices) {

            if(optionButtons[i].id != id) continue

            val intent = Intent()
            intent.putExtra("result_data_key", i)

            setResult(RESULT_OK ,intent)

            dismiss()

            break

        }

    }

    companion object {
        /**
         * Matches the four button ids listed in setup.
         */
        private const val MAX_SIZE = 4
    }

}
