/*
 * Validates a password with Lambdas.validatePassword and stores it in passwordForEmail, which is
 * separate from password and so is not what the confirmation updater compares; a failure sets a
 * VSError with the password_min_error_message text.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class UserPasswordEmailUpdater(private val user: User): DataUpdater {
    override var error: VSError? = null
        private set

    override fun update(data: Any?) {
        val info = data as? String
        if (info == null || !Lambdas.validatePassword(info)) {
            val title = VSApp.context.getString(R.string.password_error_title)
            val message = VSApp.context.getString(R.string.password_min_error_message)
            error = VSError(title, message)
            return
        }
        // Reset on success so that the caller sees an error only for the latest input.
        error = null
        user.passwordForEmail = info
    }
}
