/*
 * Drives the login screen: it routes taps by view id, checks the typed email and password before
 * calling the login API, and, as the API's handler, reacts to the login, update-user and error
 * callbacks. After a successful login there are three outcomes. A user with an incomplete profile
 * goes to the survey. A complete user whose stored message token differs from the current one has
 * the token saved to the server first. Anyone else goes straight to home. Each navigation or
 * request disables its buttons, and onResume turns them all back on.
 */
package com.ralrera.ralrera.controllers

import android.content.Intent
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.ForgotPasswordActivity
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.SignUpActivity
import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.activities.interfaces.LoginView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.LoginController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.extentions.getEnvironment
import com.ralrera.ralrera.extentions.setEnvironment
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.LoginHandler
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.notifications.MessageService
import com.ralrera.ralrera.storage.LocalStorage

class LoginControllerImpl(
    viewParam: VSActivityView,
    private val apiService: APIService,
    private val logService: LogService,
    private val storageService: LocalStorage
): LoginController, LoginHandler, UpdateUserHandler {

    /**
     * The cast throws at construction if the given view is not a LoginView.
     */
    private val view = viewParam as LoginView
    private val logData = HashMap<String, Any>()
    /**
     * Set only from the launch bundle. True means the sign-up screen lies beneath this one, so
     * goToSignUp pops back to it instead of pushing a new one.
     */
    private var didComeFromSignUp = false

    override fun onResume() {
        super.onResume()
        // Every navigation path disables at least one button, so coming back to this screen has to
        // restore them.
        toggleAllButtons(true)
        view.toggleProgressBar(false)
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.login_log_in_button -> login()
            R.id.login_sign_up_button -> goToSignUp()
            R.id.login_forgot_password_button -> goToForgotPassword()
            R.id.login_text_view -> displayServerName()
            // A tap on the logo always resets the environment to production.
            R.id.login_logo -> setEnvironment()
            else -> Debug.exception("Invalid View Id", logService)
        }
    }

    private fun setEnvironment() {
        storageService.setEnvironment("production")
        // Env.current is resolved from what storage now holds, so the write must come first to
        // keep the two in agreement.
        Env.current = Environment.getEnv(storageService.getEnvironment())
    }

    private fun displayServerName() {
        val serverName = storageService.getEnvironment()
        // On production nothing is shown, so this tap only gives feedback on other environments.
        if (serverName != "production") {
            view.displayInfoAlert("Environment", serverName, "OK")
        }
    }

    override fun setParams(bundle: Bundle?) {
        // Without a bundle the flag stays false, and sign-up will push a new screen.
        if (bundle == null) {
            Debug.exception("Bundle Param is expected", logService)
            return
        }
        didComeFromSignUp = bundle.getBoolean("did_come_from_sign_up_key", false)
    }

    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        val okBtn = VSSystem.getString(R.string.ok_button)
        // The alert shows the title and message carried by the network error itself.
        view.displayInfoAlert(error.title, error.message, okBtn)
    }

    override fun onLoginSuccess(user: User) {
        if (!user.isComplete()) {
            // The current token is put on the user handed to the survey, so that screen carries it
            // forward.
            user.meta.messageToken = MessageService.token
            val data = Bundle(); data.putBoolean("is_survey_redirect_key", true); data.putSerializable(
                "User", user)
            view.pushClearStack(SurveyActivity::class.java, data)
        } else if (user.meta.messageToken != MessageService.token) {
            user.meta.messageToken = MessageService.token
            apiService.updateUser(user, this)
        } else {
            // Calling the success callback directly reuses the same home navigation with no
            // request.
            onUpdateUserSuccess()
        }
    }

    override fun onUpdateUserSuccess() {
        view.pushClearStack(HomeActivity::class.java)
    }

    private fun goToSignUp() {
        view.toggleButton(R.id.login_sign_up_button, false)
        if (didComeFromSignUp) {
            view.pop()
        } else {
            val data = Bundle()
            data.putBoolean("did_come_from_log_in_key", true)
            view.push(SignUpActivity::class.java, data)
        }
    }

    /**
     * Email is checked before password, so a bad email hides any password error. Only after both
     * pass does the progress bar appear and every button get disabled. The result then arrives in
     * onLoginSuccess or onError.
     */
    private fun login() {
        view.toggleButton(R.id.login_log_in_button, false)
        val email = view.getEmail()
        val password = view.getPassword()

        if (!Lambdas.validateEmail(email)) {
            val title = VSSystem.getString(R.string.email_error_title)
            val message = VSSystem.getString(R.string.email_error_message)
            val okBtn = VSSystem.getString(R.string.ok_button)
            view.displayInfoAlert(title, message, okBtn)
            return
        }
        if (password.isEmpty()) {
            val title = VSSystem.getString(R.string.password_error_title)
            val message = VSSystem.getString(R.string.password_empty_error_message)
            val okBtn = VSSystem.getString(R.string.ok_button)
            view.displayInfoAlert(title, message, okBtn)
            return
        }
        view.toggleProgressBar(true)
        toggleAllButtons(false)
        apiService.userLogin(email, password, this)
    }

    private fun goToForgotPassword() {
        view.toggleButton(R.id.login_forgot_password_button, false)
        view.push(ForgotPasswordActivity::class.java)
    }

    private fun toggleAllButtons(isEnabled: Boolean) {
        view.toggleButton(R.id.login_forgot_password_button, isEnabled)
        view.toggleButton(R.id.login_sign_up_button, isEnabled)
        view.toggleButton(R.id.login_log_in_button, isEnabled)
    }

}
