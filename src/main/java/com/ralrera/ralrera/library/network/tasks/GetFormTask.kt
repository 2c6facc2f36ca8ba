package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.library.network.handlers.GetFormHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Form
import org.json.JSONObject

/**
 * Retrieves the forms for a slug with an authenticated GET request and hands them to the handler.
 * parseResponse reads the "data" member of the top-level JSON object and decodes it into a list of
 * Form. onSuccess passes that list to the handler.
 */
class GetFormTask(slug: String, token: String, email: String?, logService: LogService, handler: GetFormHandler) : VSNetworkTask(handler, logService) {
    /**
     * Starts as an empty list, so the handler gets an empty list rather than null when parsing
     * never assigned it.
     */
    private var forms: ArrayList<Form> = ArrayList()

    init {
        val endPoint = EndPoints.getForm(slug)
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        // getNullableJSONArray is used here instead of getJSONArray, and its result is passed
        // directly to Form.decodeArray.
        forms = Form.decodeArray(JSONObject(response).getNullableJSONArray("data"))
    }

    override fun onSuccess() {
        (handler as GetFormHandler).onGetFormSuccess(forms)
    }
}
