/*
 * Posts the answers to a form, identified by its slug, as a JSON body on an authenticated request.
 * The init block builds the connection, adds the token and serializes the answer map with Gson.
 * Success logs a submit-form event and tells the handler. Errors are logged and passed on to the
 * inherited parser.
 */
package com.ralrera.ralrera.library.network.tasks

import com.google.gson.Gson
import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.FormSubmitHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.eventLoggers.EventLogger

class FormSubmitTask(slug: String, body: Map<String, String>, token: String, email: String?, logService: LogService, handler: FormSubmitHandler) : VSNetworkTask(handler, logService) {
    init {
        val endPoint = EndPoints.formSubmit(slug)
        setConnection(VSConnection.makePost(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
        // Gson writes the map as a flat JSON object; for example, mapOf("q1" to "yes", "q2" to
        // "3") becomes {"q1":"yes","q2":"3"}, and an empty map becomes {}. The values stay
        // strings, so the number 3 is sent as "3".
        getConnection().setBody(Gson().toJson(body))
    }

    /**
     * This needs an EventLogger as logService and a FormSubmitHandler as handler; otherwise the
     * casts throw.
     */
    override fun onSuccess() {
        (logService as EventLogger).event(Events.SUBMIT_FORM)
        (handler as FormSubmitHandler).onFormSubmitSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to submit Form", connection.logData)
        return super.parseErrors(response)
    }
}
