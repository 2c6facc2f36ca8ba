/*
 * Registers a new account by POSTing email, password, confirmation and a push token, then turns
 * the 2xx body into a User for the handler. No auth token is set on this request. Analytics events
 * record the outcome: a sign-up event on success, and a failure event on most error statuses.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Methods
import com.ralrera.ralrera.library.network.handlers.apiHandlers.ApiSignUpHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.User
import org.json.JSONObject

class SignUpTask(
    email: String,
    password: String,
    confirmation: String,
    firebaseToken: String,
    logService: LogService,
    handler: ApiSignUpHandler
) : VSNetworkTask(handler, logService) {
    private var responseUser: User? = null

    init {
        val url = EndPoints.register()
        // Only url and email go into the log data; the password, confirmation and push token stay
        // out of it.
        val logData = HashMap<String, String>()
        logData["url"] = url
        logData["email"] = email
        connection = VSConnection.makePost(url, logData, logService)
        connection.setBody(getJsonString(email, password, confirmation, firebaseToken))
    }

    /**
     * A body that is not a JSON object throws JSONException here, which the base class turns into
     * jsonError.
     */
    override fun parseResponse(response: String) {
        responseUser = User(JSONObject(response))
    }

    override fun onSuccess() {
        if (responseUser == null) {
            logService.event(Events.SIGN_UP_FAILED, connection.logData)
            (handler as ApiSignUpHandler).onError(jsonError)
        } else {
            // The event records email as the sign-up method before the new user is passed to the
            // handler.
            logService.event(Events.SIGN_UP, hashMapOf("method_key" to Methods.EMAIL.method))
            (handler as ApiSignUpHandler).onSignUpSuccess(responseUser!!)
        }
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        // A 422 skips the failure event; every other error status logs it before the base class
        // builds the message.
        if(response.status != 422) {
            logService.event(Events.SIGN_UP_FAILED, connection.logData)
        }
        return super.parseErrors(response)
    }

    private fun getJsonString(
        email: String,
        password: String,
        confirmation: String,
        firebaseToken: String
    ): String {
        val json = JSONObject()
        json.put("email", email)
        json.put("password", password)
        json.put("password_confirmation", confirmation)
        json.put("firebase_token", firebaseToken)

        return json.toString()
    }
}
