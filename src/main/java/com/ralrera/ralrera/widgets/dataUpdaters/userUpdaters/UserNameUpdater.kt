/*
 * Accepts a name only when it is non-blank after trimming and stores it untrimmed on the user;
 * otherwise it sets a localized VSError on error and leaves the name unchanged.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class UserNameUpdater(private val user: User): DataUpdater {
    override var error: VSError? = null
        private set

    override fun update(data: Any?) {
        val info = data as? String
        // Whitespace-only input such as "  " counts as empty.
        if (info == null || info.trim() == "") {
            val title = VSApp.context.getString(R.string.error_title)
            val message = VSApp.context.getString(R.string.name_error_message)
            error = VSError(title, message)
            return
        }
        error = null
        user.name = info
    }
}
