/*
 * Shows a date picker alert as an activity. Setup reads a DateData from the launching intent, uses
 * its resolver to bound and preset the picker, and labels the title and accept button from string
 * extras. A tap outside the card cancels. Accept passes the picked date to the data's updater. If
 * the updater then holds a result, that result goes back as a serializable extra with RESULT_OK
 * before the card slides out.
 */
package com.ralrera.ralrera.library.alerts

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.ralrera.ralrera.databinding.AlertDateSelectBinding
import com.ralrera.ralrera.extentions.createDate
import com.ralrera.ralrera.extentions.update
import com.ralrera.ralrera.library.util.DatePickerUtil
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.DateInitializer
import java.io.Serializable

class DateSelectAlert : VSAnimatedAlert<AlertDateSelectBinding>() {

    private lateinit var alertData: DateData

    override val bindingInflater: (LayoutInflater) -> AlertDateSelectBinding = AlertDateSelectBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        setAsCancelable()

        DatePickerUtil.setColor(alertCard, binding.alertDatePickerView)

        alertData = intent.getSerializableExtra("alert_date_key") as DateData

        // The resolver may return something other than a DateInitializer; the safe cast then gives
        // null, and the picker keeps its default range and date.
        val dateInitializer = alertData.resolver.resolve() as? DateInitializer

        dateInitializer?.let { initData ->
            binding.alertDatePickerView.minDate = initData.minDate.time
            binding.alertDatePickerView.maxDate = initData.maxDate.time

            binding.alertDatePickerView.update(initData.currentDate)
        }

        binding.alertTitle.text = intent.getStringExtra("title_key")

        binding.alertAcceptButton.apply {
            text = intent.getStringExtra("accept_key")
            setOnClickListener(this@DateSelectAlert)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // This is checked first because the root, the card and the accept button all share
            // this listener, and only a tap on the root itself cancels.
            if(shouldCancel(v)) {
                cancel()
            }
            else if(v.id == binding.alertAcceptButton.id) {
                onAcceptClicked()
            }
        }
    }

    private fun onAcceptClicked() {
        // This stays null when the updater has no result, so RESULT_OK is still sent, but with no
        // data.
        var intent: Intent? = null

        alertData.updater.update(createDate(binding.alertDatePickerView))

        alertData.updater.result?.let { result ->
            intent = Intent().apply {
                putExtra("result_data_key", result as Serializable)
            }
        }

        setResult(RESULT_OK, intent)
        dismiss()
    }
}
