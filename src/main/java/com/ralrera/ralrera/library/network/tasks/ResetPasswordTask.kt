/*
 * Asks the server to start a password reset for an email with a GET request. Success logs a
 * FORGOT_PASSWORD event and then calls the handler. Errors are logged with the connection's log
 * data before the base class parses them.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.ResetPasswordHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import java.net.URLEncoder
import kotlin.text.Charsets

internal class ResetPasswordTask(email: String, logService: LogService, handler: ResetPasswordHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val encodedEmail = URLEncoder.encode(email, Charsets.UTF_8.name())
        val url = EndPoints.resetPassword(encodedEmail)
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makeGet(url, iniParams, logService)
        setConnection(connection)
    }

    override fun onSuccess() {
        logService.event(Events.FORGOT_PASSWORD)
        val resetPasswordHandler = handler as ResetPasswordHandler
        resetPasswordHandler.onResetSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Start Password", connection.logData)

        return super.parseErrors(response)
    }
}
