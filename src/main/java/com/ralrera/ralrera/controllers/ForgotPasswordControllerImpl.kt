/*
 * Runs the forgot-password screen. A recover tap disables the recover button, checks the email and
 * then calls resetPassword with this controller as the handler. The handler shows success or
 * failure as an alert. onResume hides the progress bar and re-enables both buttons. Any other
 * click id is reported through Debug.exception.
 */
package com.ralrera.ralrera.controllers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.ForgotPasswordView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.ForgotPasswordController
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.ResetPasswordHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService

class ForgotPasswordControllerImpl(
  viewParam: VSActivityView,
  private val apiService: APIService,
  private val logService: LogService
) : ForgotPasswordController, ResetPasswordHandler {
  /**
   * The cast throws if the view does not implement ForgotPasswordView.
   */
  private val view = viewParam as ForgotPasswordView
  private val logData = hashMapOf<String, Any>()

  /**
   * Each resume brings the screen back to idle, with no progress shown and both buttons enabled.
   */
  override fun onResume() {
    super.onResume()
    view.toggleProgressBar(false)
    toggleAllButtons(true)
  }

  override fun onClick(id: Int) {
    when (id) {
      R.id.forgot_password_recover_button -> recoverPassword()
      R.id.forgot_password_back_button -> goBack()
      else -> Debug.exception("Invalid View Id", logService)
    }
  }

  override fun onResetSuccess() {
    view.displayInfoAlert(VSSystem.getString(R.string.password_reset_title), VSSystem.getString(R.string.password_reset_message), VSSystem.getString(R.string.ok_button))
  }

  /**
   * The alert is shown first, then the error is logged.
   */
  override fun onError(error: VSNetworkError) {
    view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    logService.error(error.toString(), logData)
  }

  private fun recoverPassword() {
    // The recover button is disabled before validation, so it stays off if the email is rejected.
    view.toggleButton(R.id.forgot_password_recover_button, false)
    val email = view.email

    // An invalid email gets an alert and an early return, so no progress bar is shown and no
    // request is sent.
    if(!Lambdas.validateEmail(email)) {
      view.displayInfoAlert(VSSystem.getString(R.string.error_title), VSSystem.getString(R.string.email_error_message), VSSystem.getString(R.string.ok_button))
      return
    }

    // The progress bar appears and both buttons are disabled before the request, so a second
    // submit cannot start while it is running.
    view.toggleProgressBar(true)
    toggleAllButtons(false)
    apiService.resetPassword(email, this)
  }

  private fun goBack() {
    // The back button is disabled before popping, so a repeated tap cannot pop twice.
    view.toggleButton(R.id.forgot_password_back_button, false)
    view.pop()
  }

  /**
   * Both buttons are set together; onResume and recoverPassword use this.
   */
  private fun toggleAllButtons(isEnabled: Boolean) {
    view.toggleButton(R.id.forgot_password_recover_button, isEnabled)
    view.toggleButton(R.id.forgot_password_back_button, isEnabled)
  }
}
