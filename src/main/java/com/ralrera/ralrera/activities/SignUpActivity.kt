/*
 * Shows the sign-up form with email, password and confirm-password fields, each checked by its own
 * rule, over a card that blurs the window content. The controller reads the typed values through
 * the three properties and gets the ids of clicked and long-pressed views. Editing the password
 * makes the confirm field check itself again, so a confirmation that matched an older password
 * shows as invalid.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.SignUpView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.SignUpController
import com.ralrera.ralrera.databinding.ActivitySignUpBinding
import com.ralrera.ralrera.library.activities.VSActivity
import eightbitlab.com.blurview.RenderScriptBlur

class SignUpActivity: VSActivity<SignUpController>(), SignUpView, View.OnLongClickListener {
    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.SIGN_UP, this)

        super.onCreate(savedInstanceState)

        binding = ActivitySignUpBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.hide()

        //setup buttons
        binding.signUpSignUpButton.setOnClickListener(this)
        binding.signUpLogInButton.setOnClickListener(this)
        binding.signUpGetStartedTextView.setOnLongClickListener(this)
        binding.signUpLogo.setOnLongClickListener(this)
        binding.termsConditions.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)

        prepareForKeyboard(binding.signUpRootLayout)
        setCurrentKeyboardConstraint(binding.signUpKeyboardConstraintLayout)

        setupValidators()
        setupBlurView()
    }

    /**
     * Reads the field's value each time it is accessed, so the controller always gets the text as
     * it is now.
     */
    override val email: String get() {
        return binding.signUpEmailValidateText.value
    }

    override val password: String get() {
        return binding.signUpPasswordValidateText.value
    }

    override val confirmPassword: String get() {
        return binding.signUpConfirmPasswordValidateText.value
    }

    /**
     * Removes focus from all three fields once the keyboard is dismissed, so none of them keeps
     * the cursor.
     */
    override fun onKeyboardDismiss() {
        super.onKeyboardDismiss()

        binding.signUpEmailValidateText.clearFocus()
        binding.signUpPasswordValidateText.clearFocus()
        binding.signUpConfirmPasswordValidateText.clearFocus()
    }

    private fun setupValidators() {
        // Checks against the current password field value; an empty confirmation fails even when
        // the password is empty too. For example, "abc1" passes against "abc1" and fails against
        // "abc12".
        val passwordMatch: (String) -> Boolean = { confirmPassword ->
            val password = binding.signUpPasswordValidateText.value
            confirmPassword.isNotEmpty() && confirmPassword == password
        }
        // Passed to the password field as its extra callback; it ignores its Boolean and runs the
        // confirm field's validation again.
        val testConfirm: (Boolean) -> Unit = { binding.signUpConfirmPasswordValidateText.validate() }

        binding.signUpEmailValidateText.initialize( R.string.email_hint, R.string.on_boarding_email_hint,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            Lambdas.validateEmail
        )

        binding.signUpPasswordValidateText.initialize(R.string.password_hint, R.string.on_boarding_password_hint,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, Lambdas.validatePassword,
            testConfirm
        )

        binding.signUpConfirmPasswordValidateText.initialize(R.string.confirm_password_hint, R.string.on_boarding_password_hint,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, passwordMatch)
    }

    private fun setupBlurView() {
        val windowBackground = window.decorView
        val rootView = windowBackground.findViewById<ViewGroup>(android.R.id.content)

        // Blurs what is drawn under android.R.id.content, with radius 12; the window background
        // drawable is used to clear each frame before the blur.
        binding.signUpBlurCard.setupWith(rootView)
            .setFrameClearDrawable(windowBackground.background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(12f)
    }

    override fun onLongClick(v: View?): Boolean {
        // Any long-pressed view is sent to the controller as its id; the event counts as handled
        // even when the view is null.
        v?.let {
            controller.onClick(it.id)
        }

        return true
    }
}
