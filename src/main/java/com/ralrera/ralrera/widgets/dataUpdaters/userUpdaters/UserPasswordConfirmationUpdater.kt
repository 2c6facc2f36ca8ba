/*
 * Checks a confirmation string against the user's current password and stores it only on an exact
 * match; otherwise it reports a localized VSError through error.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class UserPasswordConfirmationUpdater(private val user: User): DataUpdater {
    override var error: VSError? = null
        private set

    override fun update(data: Any?) {
        val info = data as? String
        // Relies on password being set first, for example by UserPasswordUpdater; if that update
        // was rejected, the confirmation is compared with whatever password the user already held.
        if (info == null || info != user.password) {
            val title = VSApp.context.getString(R.string.password_error_title)
            val message = VSApp.context.getString(R.string.password_confirm_error_message)
            error = VSError(title, message)
            return
        }
        error = null
        user.passwordConfirmation = info
    }
}
