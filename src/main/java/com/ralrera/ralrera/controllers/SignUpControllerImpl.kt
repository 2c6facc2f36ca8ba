/*
 * Handles a sign-up screen. Taps arrive as view ids in onClick and are dispatched to form
 * submission, navigation to login, the two legal pages, and environment controls on the header
 * text and logo. Submission validates the fields locally and only then calls the API with this
 * object as handler. On success, stored program states and settings are cleared and the survey
 * screen opens with the current user; on error, a message drawn from the server error is shown.
 * setParams records whether the screen was opened from login, and that flag decides whether going
 * to login pops back or pushes a new login screen.
 */
package com.ralrera.ralrera.controllers

import android.content.Intent
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.LoginActivity
import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.activities.interfaces.SignUpView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.SignUpController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.extentions.environment
import com.ralrera.ralrera.extentions.programStates
import com.ralrera.ralrera.extentions.settings
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.SignUpHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.notifications.MessageService
import com.ralrera.ralrera.storage.LocalStorage

import org.json.JSONException
import org.json.JSONObject

class SignUpControllerImpl(viewParam: VSActivityView, private val storageService: LocalStorage, private val apiService: APIService,
                           private val logService: LogService): SignUpController, SignUpHandler {
    /**
     * The constructor argument must also implement SignUpView, VSView and VSActivityView, since
     * the methods below cast it to each of them.
     */
    private val view: SignUpView = viewParam as SignUpView
    /**
     * Stays false unless setParams finds the key set to true.
     */
    private var didComeFromLogin = false
    /**
     * Attached to every error log written by onError.
     */
    private val logData = HashMap<String, Any>()

    override fun onCreate() {
        super.onCreate()
        logService.event(Events.VIEW_REGISTRATION_PAGE)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables both buttons each time the screen returns, since signUp and goToLogin disable
        // their own button when tapped.
        toggleAllButtons(true)
    }

    override fun onClick(id: Int) {
        // Any id not listed here is reported to the log service through Debug.exception, and
        // nothing else happens.
        when(id) {
            R.id.sign_up_sign_up_button -> signUp()
            R.id.sign_up_log_in_button -> goToLogin()
            R.id.sign_up_get_started_text_view -> displayServerName()
            R.id.sign_up_logo -> setEnvironment()
            R.id.privacy_policy -> showPrivacyPolicy()
            R.id.terms_conditions -> showTermsConditions()
            else -> Debug.exception("Invalid View Id", logService)
        }
    }

    private fun showTermsConditions() {
        val title = ""
        // The URL is built from the current environment's base URL, so a change made by
        // setEnvironment changes which server the page comes from.
        val url = Env.current.baseUrl + "/terms-and-conditions"
        (view as VSActivityView).pushModal(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle(title, url))
    }

    private fun showPrivacyPolicy() {
        val title = ""
        val url = Env.current.baseUrl + "/privacy-policy"
        (view as VSActivityView).pushModal(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle(title, url))
    }

    private fun setEnvironment() {
        // The logo tap always selects production, both in storage and in the live Env.current, so
        // requests made afterwards go to that environment.
        storageService.environment = "production"
        Env.current = Environment.getEnv(storageService.environment)
    }

    private fun displayServerName() {
        val environment = storageService.environment
        // In production the tap shows nothing; any other environment name is shown in an alert.
        if(environment != "production")
            (view as VSView).displayInfoAlert("Environment", environment, "OK")
    }

    override fun setParams(bundle: Bundle?) {
        // A null bundle is logged and leaves didComeFromLogin at its current value.
        if(bundle == null) { Debug.exception("Valid Bundle Expected", logService); return }
        didComeFromLogin = bundle.getBoolean("did_come_from_log_in_key", false)
    }

    private fun signUp() {
        // The button is disabled before validation so it cannot be tapped again while this runs.
        view.toggleButton(R.id.sign_up_sign_up_button, false)
        val email = view.email
        val password = view.password
        val confirmPassword = view.confirmPassword

        val cancelButton = VSSystem.getString(R.string.ok_button)

        // The checks run in order and stop at the first failure: email format, then the password
        // rule, then that both password entries match. For example, a valid email and a valid
        // password with a different confirmation reach the third alert, and no request is sent.
        if(!Lambdas.validateEmail(email)) {
            val title = VSSystem.getString(R.string.error_title)
            val message = VSSystem.getString(R.string.email_error_message)
            (view as VSView).displayInfoAlert(title, message, cancelButton)
        } else if(!Lambdas.validatePassword(password)) {
            val title = VSSystem.getString(R.string.password_error_title)
            val message = VSSystem.getString(R.string.password_min_error_message)
            (view as VSView).displayInfoAlert(title, message, cancelButton)
        } else if(password != confirmPassword) {
            val title = VSSystem.getString(R.string.password_error_title)
            val message = VSSystem.getString(R.string.password_confirm_error_message)
            (view as VSView).displayInfoAlert(title, message, cancelButton)
        } else {
            val token = MessageService.token
            // The current message token goes with the request, and the result comes back through
            // onSignUpSuccess or onError on this object.
            apiService.userSignUp(email, password, confirmPassword, token, this)
        }
    }

    override fun onSignUpSuccess() {
        storageService.programStates = null
        storageService.settings = null

        // The cast expects the API service to hold the signed-up user by now; a null or a
        // different type throws here.
        val user = apiService.getCurrentUser() as User
        // The user's meta gets the same message token that was sent with the request.
        user.meta.messageToken = MessageService.token
        val bundle = Bundle()
        bundle.putSerializable("User", user)
        (view as VSActivityView).pushClearStack(SurveyActivity::class.java, bundle)
    }

    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)

        // The task hands on the first entry of the "email" errors as plain text, e.g. "already
        // taken", and shows it. A message that is still JSON holds no email error, and the generic
        // error text is shown.
        val message = try {
            // The parsed object is not used; parsing only tests whether the message is a JSON
            // object, and any JSONException sends control to the catch branch.
            JSONObject(error.message)
            VSSystem.getString(R.string.unexpected_error_occurred_error_message)
        } catch (plainText: JSONException) {
            error.message
        }

        (view as VSView).displayInfoAlert(error.title, message, VSSystem.getString(R.string.ok_button))
    }

    private fun goToLogin() {
        view.toggleButton(R.id.sign_up_log_in_button, false)
        // Coming from login, popping returns to that login screen. Otherwise a new login screen is
        // pushed with a flag that records that sign-up came first.
        if(didComeFromLogin) {
            (view as VSActivityView).pop()
        } else {
            val bundle = Bundle()
            bundle.putBoolean("did_come_from_sign_up_key", true)
            (view as VSActivityView).push(LoginActivity::class.java, bundle)
        }
    }

    private fun toggleAllButtons(isEnabled: Boolean) {
        view.toggleButton(R.id.sign_up_log_in_button, isEnabled)
        view.toggleButton(R.id.sign_up_sign_up_button, isEnabled)
    }
}
