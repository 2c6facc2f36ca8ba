/*
 * Loads a member portal program for a slug and gender with an authenticated GET request.
 * parseResponse builds a Program from the response's "data" object and stores it on the task.
 * onSuccess gives the handler that program, or the inherited jsonError when none was stored.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetMemberPortalHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Program
import org.json.JSONObject

/**
 * gender is passed only to the endpoint builder, together with the slug.
 */
class GetMemberPortalTask(token: String, slug: String, gender: String, email: String?, logService: LogService, handler: GetMemberPortalHandler) : VSNetworkTask(handler, logService) {
    private var responseProgram: Program? = null

    init {
        val endPoint = EndPoints.getMemberPortal(slug, gender)
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    /**
     * The null check comes before the !!, so that operator never sees a null value.
     */
    override fun onSuccess() {
        if (responseProgram != null) {
            (handler as GetMemberPortalHandler).onGetMemberPortalSuccess(responseProgram!!)
        } else {
            (handler as GetMemberPortalHandler).onError(jsonError)
        }
    }

    override fun parseResponse(response: String) {
        val responseJson = JSONObject(response)
        // For a body such as {"data":{...}} the inner object goes to Program; a missing "data" key
        // throws JSONException before responseProgram is assigned.
        val programJson = responseJson.getJSONObject("data")
        responseProgram = Program(programJson)
    }
}
