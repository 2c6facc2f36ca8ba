package com.ralrera.ralrera.activities

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.LoginView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.LoginController
import com.ralrera.ralrera.databinding.ActivityLoginBinding
import com.ralrera.ralrera.library.activities.VSActivity
import eightbitlab.com.blurview.RenderScriptBlur

class LoginActivity: VSActivity<LoginController>(), LoginView, View.OnLongClickListener {
    // region - Members

    private lateinit var binding: ActivityLoginBinding

    // endregion

    // region - Activity Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created first; the long-click handler below forwards into it.
        createController(ControllerType.LOGIN, this)
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar?.hide()

        binding.loginForgotPasswordButton.setOnClickListener(this)
        binding.loginSignUpButton.setOnClickListener(this)
        binding.loginLogInButton.setOnClickListener(this)
        binding.loginTextView.setOnLongClickListener(this)
        binding.loginLogo.setOnLongClickListener(this)

        prepareForKeyboard(binding.loginRootLayout)

        setCurrentKeyboardConstraint(binding.loginKeyboardConstraintLayout)

        setupValidators()

        setupBlurView()
    }

    // endregion

    // region - Keyboard Events

    override fun onKeyboardDismiss() {
        super.onKeyboardDismiss()
        // Once the keyboard is dismissed, neither input field keeps focus.
        binding.loginEmailValidateTextLayout.clearFocus()
        binding.loginPasswordValidateTextLayout.clearFocus()
    }

    // endregion

    // region - LoginView

    override fun getEmail(): String = binding.loginEmailValidateTextLayout.value

    override fun getPassword(): String = binding.loginPasswordValidateTextLayout.value

    // endregion

    // region - Setup Methods

    private fun setupValidators() {
        binding.loginEmailValidateTextLayout.initialize(
            titleRes = R.string.email_hint,
            descriptionRes = R.string.on_boarding_email_hint,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            validator = Lambdas.validateEmail
        )

        binding.loginPasswordValidateTextLayout.initialize(
            titleRes = R.string.password_hint,
            descriptionRes = R.string.on_boarding_password_hint,
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD,
            validator = Lambdas.validatePassword
        )
    }

    /**
     * Must run after setContentView: the blur samples android.R.id.content, which holds this
     * layout only once it has been set.
     */
    private fun setupBlurView() {
        // The blur strength passed to the BlurView.
        val radius = 12f
        val decorView = window.decorView
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        binding.loginBlurCard
            .setupWith(rootView)
            .setFrameClearDrawable(decorView.background) //optional
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
    }

    // endregion

    // region - View.OnLongClick

    override fun onLongClick(v: View?): Boolean {
        // A null view forwards nothing, but the press is still reported as handled.
        v?.let { controller.onClick(it.id) }
        // Returning true consumes the long press, so no normal click is delivered after it.
        return true
    }

    // endregion
}
