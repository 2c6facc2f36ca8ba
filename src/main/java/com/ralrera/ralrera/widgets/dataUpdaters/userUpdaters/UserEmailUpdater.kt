/*
 * Validates an email string with Lambdas.validateEmail and writes it to the user only if it
 * passes; a failure instead exposes a localized VSError through error and leaves the email as it
 * was.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class UserEmailUpdater(private val user: User): DataUpdater {
    override var error: VSError? = null
        private set

    override fun update(data: Any?) {
        val info = data as? String
        if (info == null || !Lambdas.validateEmail(info)) {
            val title = VSApp.context.getString(R.string.email_error_title)
            val message = VSApp.context.getString(R.string.email_error_message)
            error = VSError(title, message)
            return
        }
        // Cleared on success so that a stale error from an earlier bad input does not linger.
        error = null
        user.email = info
    }
}
