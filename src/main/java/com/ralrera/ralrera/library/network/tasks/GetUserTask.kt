/*
 * Fetches the current user with a token-authenticated GET, builds a User from the whole JSON
 * object reply, and reports it to the ApiGetUserHandler. A reply that parsed to no user goes to
 * the handler's onError with jsonError, and both that path and HTTP errors are logged.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.apiHandlers.ApiGetUserHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.User
import org.json.JSONObject

class GetUserTask(token: String, email: String?, logService: LogService, handler: ApiGetUserHandler) : VSNetworkTask(handler,logService) {

    /**
     * Set only by parseResponse; null means no user was parsed, and onSuccess then takes the error
     * path.
     */
    private var responseUser: User? = null
    init {
        val url = EndPoints.user()
        connection = VSConnection.makeGet(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        val responseJson = JSONObject(response)
        responseUser = User(responseJson)
    }

    override fun onSuccess() {
        // The local val shadows the inherited handler so the cast is done once for both branches.
        val handler = (handler as ApiGetUserHandler)
        if (responseUser != null){
            handler.onGetUserSuccess(responseUser!!)
        }else{
            // Uses the same message as parseErrors, so an HTTP failure and an unparsed user log
            // the same text.
            logService.error("Error: Unable to Retrieve User", connection.logData)
            handler.onError(this.jsonError)
        }
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Retrieve User", connection.logData)
        return super.parseErrors(response)
    }

}
