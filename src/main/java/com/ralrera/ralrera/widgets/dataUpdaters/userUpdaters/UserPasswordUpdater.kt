/*
 * Validates a password with Lambdas.validatePassword and writes it to user.password, the value
 * UserPasswordConfirmationUpdater compares against; invalid or non-String input leaves the
 * password as it is and sets a localized VSError on error.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class UserPasswordUpdater(private val user: User): DataUpdater {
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
        // Clearing error here lets a corrected retry report no error after an earlier failure.
        error = null
        user.password = info
    }
}
