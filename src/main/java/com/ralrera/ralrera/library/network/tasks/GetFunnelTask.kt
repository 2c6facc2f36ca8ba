/*
 * Retrieves one funnel by id with an authenticated GET request. parseResponse builds a Funnel from
 * the "data" object and stores it. onSuccess passes it to the handler, or reports the inherited
 * jsonError when nothing was stored.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetFunnelHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Funnel
import org.json.JSONObject

class GetFunnelTask(token: String, funnelId: Int, email: String?, logService: LogService, handler: GetFunnelHandler) : VSNetworkTask(handler, logService) {
    /**
     * Stays null until parseResponse assigns it, which is the state onSuccess checks.
     */
    private var responseFunnel: Funnel? = null

    init {
        val endPoint = EndPoints.getFunnel(funnelId)
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    override fun onSuccess() {
        // This guard is what makes the !! below safe from a null value.
        if (responseFunnel == null) {
            (handler as GetFunnelHandler).onError(jsonError)
            return
        }

        (handler as GetFunnelHandler).onGetFunnelSuccess(responseFunnel!!)
    }

    override fun parseResponse(response: String) {
        // getJSONObject throws JSONException when "data" is missing or is not an object, for
        // example in {"data":null}, so responseFunnel is never assigned in that case.
        val data = JSONObject(response).getJSONObject("data")
        responseFunnel = Funnel(data)
    }
}
