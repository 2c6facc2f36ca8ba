/*
 * Signs a user in by POSTing their email and password as a JSON body to the login endpoint, then
 * turns the reply into a User. The init block builds the connection and registers it before
 * anything runs. parseResponse fills responseUser, and onSuccess reads it to choose between the
 * handler's success and error callbacks. Success and failure are both also reported to the log
 * service as events.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.constants.Methods
import com.ralrera.ralrera.library.network.handlers.LoginHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.User
import org.json.JSONObject

internal class LoginTask(email: String, password: String, logService: LogService, handler: LoginHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.login()
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePost(url, iniParams, logService)
        val jsonString = getJSONFromLogin(email, password)
        connection.setBody(jsonString)
        setConnection(connection)
    }

    override fun parseResponse(response: String) {
        // A malformed body makes the JSONObject constructor throw, so responseUser stays unset.
        responseUser = User(JSONObject(response))
    }

    override fun onSuccess() {
        val loginHandler = handler as LoginHandler

        responseUser?.let {
            logService.event(Events.LOGIN, hashMapOf(
                    Pair("method_key", Methods.EMAIL)
            ))
            loginHandler.onLoginSuccess(it)
        } ?: run {
            logService.event(Events.LOGIN_FAILED, connection.logData)
            loginHandler.onError(jsonError)
        }
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        // Every error status except 422 logs LOGIN_FAILED here; a 422 reply goes straight to the
        // base parsing without that event.
        if (response.status != 422) {
            logService.event(Events.LOGIN_FAILED, connection.logData)
        }

        return super.parseErrors(response)
    }

    private var responseUser : User? = null

    private fun getJSONFromLogin(email: String, password: String): String {
        val jsonObject = JSONObject()
        return jsonObject.run {
            put(JSONKeys.EMAIL, email)
            put(JSONKeys.PASSWORD, password)
            toString()
        }
    }
}
