/*
 * A plain message alert whose title, message and button label come from string extras. No onClick
 * override exists, so the accept button, the card and the root all use the base handler: it sets
 * RESULT_OK and slides the card out, even for an outside tap.
 */
package com.ralrera.ralrera.library.alerts

import android.view.LayoutInflater
import com.ralrera.ralrera.databinding.AlertInfoBinding

class InfoAlert : VSAnimatedAlert<AlertInfoBinding>() {

    override val bindingInflater: (LayoutInflater) -> AlertInfoBinding = AlertInfoBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        setAsCancelable()

        binding.alertTitle.text = intent.getStringExtra("title_key")
        binding.alertMessage.text = intent.getStringExtra("message_key")

        binding.alertAcceptButton.apply {
            text = intent.getStringExtra("accept_key")
            setOnClickListener(this@InfoAlert)
        }
    }
}
