/*
 * Signs the user out by POSTing to the logout endpoint with the auth token, then clears local
 * session state. onSuccess and parseErrors both end in logout(), so the local sign-out happens
 * whatever the server answers.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.LogoutHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService

internal class LogoutTask(token: String, email: String?, logService: LogService, handler: LogoutHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.logout()
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePost(url, iniParams, logService)
        connection.setAuthToken(token)
        setConnection(connection)
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Encountered Error while logging user out", connection.logData)
        logout()

        return super.parseErrors(response)
    }

    override fun onSuccess() {
        val logoutHandler = handler as LogoutHandler
        logoutHandler.onLogoutSuccess()
        // The handler hears of success before local state is cleared.
        logout()
    }

    private fun logout() {
        logService.event(Events.MANUAL_LOGOUT)
        // The log service's user data is cleared before the app-level logout runs.
        logService.updateUserData(null)
        VSApp.logout()
    }
}
