/*
 * Controls the onboarding screen. Taps are routed by view id: the login and sign-up buttons
 * disable themselves and push their activity, and the logo and welcome text act on the stored
 * server environment. Each button stays disabled from its tap until the screen resumes, when both
 * are enabled again. Activity results only matter when they are OK.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Intent

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.LoginActivity
import com.ralrera.ralrera.activities.SignUpActivity
import com.ralrera.ralrera.activities.interfaces.OnBoardingView
import com.ralrera.ralrera.controllers.interfaces.OnBoardingController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.extentions.getEnvironment
import com.ralrera.ralrera.extentions.setEnvironment
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.storage.LocalStorage

class OnBoardingControllerImpl(
    viewParam: VSActivityView,
    val logService: LogService,
    private val storageService: LocalStorage
) : OnBoardingController {
    private val view: OnBoardingView = viewParam as OnBoardingView

    override fun onResume() {
        super.onResume()

        // Re-enables both buttons, undoing the disable done in goToLogin or goToSignUp.
        toggleAllButtons(true)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Only an OK result for request code 1235 calls acceptBack; any other code is ignored.
        if (requestCode == 1235) {
            view.acceptBack()
        }
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.on_boarding_log_in_button -> goToLogin()
            R.id.on_boarding_sign_up_button -> goToSignUp()
            R.id.on_boarding_logo -> setEnvironment()
            R.id.on_boarding_welcome_text_view -> displayServerName()
            else -> Debug.exception("Invalid View Id", logService)
        }
    }

    /**
     * Always stores "production", then rebuilds Env.current from the stored value so the global
     * environment matches storage.
     */
    private fun setEnvironment() {
        storageService.setEnvironment("production")
        Env.current = Environment.getEnv(storageService.getEnvironment())
    }

    private fun displayServerName() {
        val environment = storageService.getEnvironment()
        // In production, tapping the welcome text does nothing.
        if (environment != "production") {
            view.displayInfoAlert("Environment", environment, "OK")
        }
    }

    private fun goToLogin() {
        view.toggleButton(R.id.on_boarding_log_in_button, false)
        view.push(LoginActivity::class.java)
    }

    private fun goToSignUp() {
        view.toggleButton(R.id.on_boarding_sign_up_button, false)
        view.push(SignUpActivity::class.java)
    }

    private fun toggleAllButtons(isEnabled: Boolean) {
        view.toggleButton(R.id.on_boarding_sign_up_button, isEnabled)
        view.toggleButton(R.id.on_boarding_log_in_button, isEnabled)
    }
}
