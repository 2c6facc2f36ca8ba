/*
 * Marks a workout as finished by sending an authenticated POST to an endpoint built from the slug
 * and workoutId, with no request body set here. The init block prepares the connection and token
 * in that order. Unlike the delete tasks, success only calls the handler and records no analytics
 * event. Failures are logged and then passed to the inherited error parsing.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.FinishWorkoutHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService

class FinishWorkoutTask(token: String, slug: String, workoutId: Int, email: String?, logService: LogService, handler: FinishWorkoutHandler) : VSNetworkTask(handler, logService) {
    init {
        val endPoint = EndPoints.finishWorkout(slug, workoutId)
        setConnection(VSConnection.makePost(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    /**
     * The handler cast expects a FinishWorkoutHandler; any other handler type throws
     * ClassCastException here.
     */
    override fun onSuccess() {
        (handler as FinishWorkoutHandler).onFinishWorkoutSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Set Workout Difficulty", connection.logData)
        // Returns whatever error object the inherited parser builds; this override only adds the
        // log line.
        return super.parseErrors(response)
    }
}
