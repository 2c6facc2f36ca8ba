/*
 * Resets a workout for the given member portal id with an authorized POST that has no body, then
 * tells the handler on success. The error path is not overridden here, so failures go through the
 * base parseErrors unchanged.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.ResetWorkoutHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService

internal class ResetWorkoutTask(token: String, memberPortalId: Int,
                                email: String?, logService: LogService, handler: ResetWorkoutHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.resetWorkout(memberPortalId)
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePost(url, iniParams, logService)
        connection.setAuthToken(token)
        setConnection(connection)
    }

    override fun onSuccess() {
        val resetWorkoutHandler = handler as ResetWorkoutHandler
        resetWorkoutHandler.onResetWorkoutSuccess()
    }
}
