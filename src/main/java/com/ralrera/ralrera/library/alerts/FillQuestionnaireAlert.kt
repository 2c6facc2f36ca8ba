/*
 * Presents a questionnaire prompt whose title, message, note and button label come from string
 * extras. The accept button joins the current environment's base URL with the "url_key" extra. It
 * opens CustomPlanActivity with that bundle and then finishes the alert directly. The close icon
 * also finishes directly.
 */
package com.ralrera.ralrera.library.alerts

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.databinding.AlertFillQuestionnaireBinding
import com.ralrera.ralrera.environment.Env

class FillQuestionnaireAlert : VSAnimatedAlert<AlertFillQuestionnaireBinding>() {
    override val bindingInflater: (LayoutInflater) -> AlertFillQuestionnaireBinding = AlertFillQuestionnaireBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        setAsCancelable()

        binding.alertTitle.text = intent.getStringExtra("title_key")
        binding.alertMessage.text = intent.getStringExtra("message_key")
        binding.pleaseNoteMessage.text = intent.getStringExtra("note_message_key")

        binding.alertAcceptButton.apply {
            backgroundTint = ContextCompat.getColor(this@FillQuestionnaireAlert, R.color.colorBrandBlue)
            text = intent.getStringExtra("accept_key")
            // Calling finish here skips dismiss, so no result is set and the card does not animate
            // out.
            setOnClickListener {
                val bundle = CustomPlanActivity.createBundle(
                    Env.current.baseUrl + intent.getStringExtra("url_key")
                )
                val mIntent = Intent(this@FillQuestionnaireAlert, CustomPlanActivity::class.java).apply {
                    putExtra("bundle_key", bundle)
                }
                startActivity(mIntent)
                finish()
            }
        }
        binding.closeDialogImageView.setOnClickListener {
            finish()
        }
    }
}
