/*
 * Shows a confirmation alert whose title, message and button labels come from the launching
 * intent's extras, as written by Alerts.actionCancel. The cancel button appears only when a cancel
 * label was supplied. A destructive flag turns the accept button red and adds a warning icon. A
 * tap on either button is turned into a result code, and then the alert is dismissed.
 */
package com.ralrera.ralrera.library.alerts

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.databinding.AlertActionCancelBinding

class ActionCancelAlert: VSAnimatedAlert<AlertActionCancelBinding>() {
    override val bindingInflater: (LayoutInflater) -> AlertActionCancelBinding = AlertActionCancelBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        binding.alertTitle.text = intent.getStringExtra("title_key")
        binding.alertMessage.text = intent.getStringExtra("message_key")

        // This tests for the key's presence, not its value: Alerts.actionCancel leaves
        // "cancel_key" out when the cancel title is null. In that case the button is GONE and
        // takes no layout space.
        if(intent.hasExtra("cancel_key")) {
            binding.alertCancelButton.apply {
                visibility = View.VISIBLE
                text = intent.getStringExtra("cancel_key")
                setOnClickListener(this@ActionCancelAlert)
            }
        } else {
            binding.alertCancelButton.visibility = View.GONE
        }
        binding.alertAcceptButton.apply {
            // Without the flag, the accept button is brand blue with no right icon. With
            // "is_destructive_key" true, it becomes soft red with the warning icon on the right.
            // The left icon is cleared in both cases.
            var color = R.color.colorBrandBlue
            var icon: Int? = null
            if(intent.getBooleanExtra("is_destructive_key", false)) {
                color = R.color.colorSoftRed
                icon = R.drawable.icon_warning
            }
            backgroundTint = ContextCompat.getColor(context, color)
            iconTint = ContextCompat.getColor(context, R.color.colorWhite)
            text = intent.getStringExtra("accept_key")
            setOnClickListener(this@ActionCancelAlert)
            setRightIcon(icon)
            setLeftIcon(null)
        }
    }

    override fun onClick(view: View?) {
        // A null view returns early, so no result is set and the alert stays open.
        val viewId = view?.id ?: return
        val result = when(viewId) {
            R.id.alert_accept_button -> {
                RESULT_OK
            }
            R.id.alert_cancel_button -> {
                RESULT_CANCELED
            }
            // Any other view reports its own result code
            else -> 2
        }
        setResult(result)
        dismiss()
    }
}
