/*
 * Loads the submitted answers for one form with an authenticated GET request. parseResponse uses
 * Gson to decode the body into a list of FormFieldSubmission and stores it. onSuccess then passes
 * that list to the handler, so parseResponse must assign the field first.
 */
package com.ralrera.ralrera.library.network.tasks

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetFormSubmissionHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.FormFieldSubmission

class GetFormSubmissionTask(slug: String, token: String, email: String?, logService: LogService, handler: GetFormSubmissionHandler) : VSNetworkTask(handler, logService) {
    /**
     * Because this is lateinit, reading it in onSuccess before parseResponse has assigned it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var formFields: ArrayList<FormFieldSubmission>

    init {
        val endPoint = EndPoints.getFormSubmissions(slug)
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds FormFieldSubmission objects instead of untyped maps.
        val type = object : TypeToken<Collection<FormFieldSubmission>>() {}.type
        formFields = Gson().fromJson(response, type)
    }

    override fun onSuccess() {
        (handler as GetFormSubmissionHandler).onGetFormSubmissionSuccess(formFields)
    }
}
