/*
 * Fetches the questionnaire status with a token-authenticated GET, wraps the JSON object reply in
 * a QuestionnaireStatus, and on success records an event before passing the status to the handler.
 * Unlike most sibling tasks it builds its connection with an empty log-data map rather than one
 * from getBaseLogData.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.GetQuestionnaireStatusHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.models.QuestionnaireStatus
import org.json.JSONObject

class GetQuestionnaireStatusTask(token: String, logService: LogService, handler: GetQuestionnaireStatusHandler) : VSNetworkTask(handler,logService) {

    /**
     * Defaults to an empty QuestionnaireStatus, which is what the handler receives if onSuccess
     * runs before parseResponse has replaced it.
     */
    private var questionnaireStatus: QuestionnaireStatus = QuestionnaireStatus()

    init {
        val url = EndPoints.getQuestionnaireStatus()
        connection = VSConnection.makeGet(url, HashMap(), logService)
        connection.setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        val json = JSONObject(response)
        questionnaireStatus = QuestionnaireStatus(json)
    }

    /**
     * The LogService passed in must also be an EventLogger; otherwise the cast throws
     * ClassCastException and the handler is never called.
     */
    override fun onSuccess() {
        (logService as EventLogger).event(Events.GET_QUESTIONNAIRE_STATUS)
        (handler as GetQuestionnaireStatusHandler).onGetQuestionnaireStatusSuccess(questionnaireStatus)
    }

    /**
     * Logs the failure, then defers to VSNetworkTask for the returned error.
     */
    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to get Questionnaire Status", connection.logData)
        return super.parseErrors(response)
    }

}
