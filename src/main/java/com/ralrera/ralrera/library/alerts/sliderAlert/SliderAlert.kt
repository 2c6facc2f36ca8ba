/*
 * Shows an animated, cancelable alert whose seek bar edits a value held by the SliderAlertData
 * passed in the launching intent. setup reads that data, the title and the accept text from intent
 * extras, turns the formatter's current value into a seek-bar position, and registers this object
 * as the seek-bar and click listener. Each drag by the user passes the new position back to the
 * formatter and redraws the title. Accept hands the formatter to the data's updater, returns the
 * updater's result with RESULT_OK and dismisses the alert.
 */
package com.ralrera.ralrera.library.alerts.sliderAlert

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.ralrera.ralrera.R
import com.ralrera.ralrera.databinding.AlertSliderBinding
import com.ralrera.ralrera.library.alerts.VSAnimatedAlert
import java.io.Serializable

class SliderAlert: VSAnimatedAlert<AlertSliderBinding>(), SeekBar.OnSeekBarChangeListener {
    override val bindingInflater: (LayoutInflater) -> AlertSliderBinding = AlertSliderBinding::inflate
    private lateinit var alertData: SliderAlertData
    /**
     * The title without the value, kept so the value text can be appended again on every progress
     * change.
     */
    private lateinit var baseTitle: String

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground
        setAsCancelable()

        // A missing extra is null, and casting null to the non-null type throws, so the launcher
        // must always supply this key.
        val data = (intent.getSerializableExtra("alert_date_key") as SliderAlertData)
        alertData = data

        binding.alertSliderSeekBar.max = data.sliderFormatter.range.getRangeMax()
        // Converts the value into a step index, e.g. current 30, min 10 and step 5 give position
        // 4.
        binding.alertSliderSeekBar.progress = (
                (data.sliderFormatter.current - data.sliderFormatter.range.min) / data.sliderFormatter.range.step
                )

        baseTitle = intent.getStringExtra("title_key") ?: ""
        binding.alertTitle.text = "$baseTitle: ${data.sliderFormatter.getText()}"

        // The listener is attached only after the initial progress is set.
        binding.alertSliderSeekBar.setOnSeekBarChangeListener(this)
        binding.alertAcceptButton.text = intent.getStringExtra("accept_key")
        binding.alertAcceptButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == null) return
        // Cancel taps, as judged by shouldCancel, take priority over the accept button.
        if(shouldCancel(v)) {
            cancel()
        } else {
            if(v.id == R.id.alert_accept_button) onAcceptClicked()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic changes are ignored, so only user drags update the formatter and title.
        if(!fromUser) return
        alertData.sliderFormatter.updateProgress(progress)
        binding.alertTitle.text = "$baseTitle: ${alertData.sliderFormatter.getText()}"
    }

    private fun onAcceptClicked() {
        // The updater must consume the formatter before result is read, since result is taken from
        // the updater afterwards.
        alertData.updater.update(alertData.sliderFormatter)
        val result = alertData.updater.result
        // With a null result RESULT_OK is still sent, just with no data intent.
        val intent = if(result == null) {
            null
        } else {
            Intent().apply {
                // The cast throws if the result does not implement Serializable.
                putExtra("result_data_key", result as Serializable)
            }
        }
        setResult(Activity.RESULT_OK, intent)
        dismiss()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
