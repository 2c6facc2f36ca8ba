/*
 * Sends an authenticated DELETE request to the account endpoint built from userId, and turns the
 * outcome into handler callbacks. The init block creates the connection with log data built from
 * the endpoint and email, then attaches the token. On success it records a delete-account event
 * and notifies the handler; on failure, parseErrors logs the error before handing off to the
 * inherited error parsing.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.DeleteAccountHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.eventLoggers.EventLogger

class DeleteAccountTask(token: String, userId: String?, email: String?, logService: LogService, handler: DeleteAccountHandler) : VSNetworkTask(handler, logService) {
    init {
        val endPoint = EndPoints.deleteAccount(userId)
        setConnection(VSConnection.makeDelete(endPoint, getBaseLogData(endPoint, email), logService))
        // getConnection() can only be used after setConnection has run, so the token is attached
        // last.
        getConnection().setAuthToken(token)
    }

    /**
     * The logService passed in must also be an EventLogger, and the handler a
     * DeleteAccountHandler, or these casts throw ClassCastException.
     */
    override fun onSuccess() {
        (logService as EventLogger).event(Events.DELETE_ACCOUNT)
        (handler as DeleteAccountHandler).onDeleteAccountSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        // Uses the connection's log data, so the error log carries the same endpoint and email
        // context as the request.
        logService.error("Error: Unable to Delete Account", connection.logData)
        return super.parseErrors(response)
    }
}
