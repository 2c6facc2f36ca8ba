/*
 * Screen where the user enters an email address to recover a password. onCreate creates the
 * controller, inflates the layout and sends recover and back clicks to the activity. The email
 * field's validator is set here, and the controller can read the address through the email
 * property. A blurred card is drawn over the window content, and the keyboard helpers from
 * VSActivity are pointed at this layout's root and constraint views.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.ViewGroup

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.ForgotPasswordView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.ForgotPasswordController
import com.ralrera.ralrera.databinding.ActivityForgotPasswordBinding
import com.ralrera.ralrera.library.activities.VSActivity

import eightbitlab.com.blurview.RenderScriptBlur

class ForgotPasswordActivity : VSActivity<ForgotPasswordController>(), ForgotPasswordView {

    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.FORGOT_PASSWORD, this)
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The action bar is hidden because the layout supplies its own back button.
        supportActionBar?.hide()

        binding.forgotPasswordRecoverButton.setOnClickListener(this)
        binding.forgotPasswordBackButton.setOnClickListener(this)

        // The root layout and the constraint layout are handed to the VSActivity keyboard
        // handling.
        prepareForKeyboard(binding.forgotPasswordRootLayout)
        setCurrentKeyboardConstraint(binding.forgotPasswordKeyboardConstraintLayout)

        setupBlurView()
        setupValidators()
    }

    /**
     * Reads the field's current text on each access, so no copy is kept.
     */
    override val email: String
        get() = binding.forgotPasswordEmailValidateTextLayout.value

    override fun onKeyboardDismiss() {
        super.onKeyboardDismiss()

        // Clearing focus when the keyboard closes takes the cursor out of the email field.
        binding.forgotPasswordEmailValidateTextLayout.clearFocus()
    }

    private fun setupValidators() {
        // The field uses the email hint strings and Lambdas.validateEmail as its validator.
        binding.forgotPasswordEmailValidateTextLayout.initialize(
            R.string.email_hint,
            R.string.on_boarding_email_hint,
            32,
            Lambdas.validateEmail
        )
    }

    private fun setupBlurView() {
        val decorView = window.decorView
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
        val windowBackground = decorView.background

        // The card blurs what is behind it in the content view. Uncovered areas are first painted
        // with the window background, and RenderScriptBlur blurs with a radius of 12.
        binding.forgotPasswordBlurCard.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(12f)
    }
}
