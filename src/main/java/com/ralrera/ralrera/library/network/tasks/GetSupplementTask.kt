/*
 * Fetches one supplement by id with a token-authenticated GET, builds a Supplement from the "data"
 * object of the JSON reply, and reports it to the GetSupplementHandler, or passes jsonError to the
 * handler's onError when nothing was parsed.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetSupplementHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Supplement
import org.json.JSONObject

class GetSupplementTask(token: String, id: Int, email: String?, logService: LogService, handler: GetSupplementHandler) : VSNetworkTask(handler,logService) {

    /**
     * Null until parseResponse succeeds; onSuccess checks it to choose between the success and
     * error callbacks.
     */
    private var responseSupplement: Supplement? = null

    init {
        val url = EndPoints.getSupplement(id)
        connection = VSConnection.makeGet(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
    }

    override fun onSuccess() {
        if (responseSupplement != null) {
            (handler as GetSupplementHandler).onGetSupplementSuccess(responseSupplement!!)
        } else {
            (handler as GetSupplementHandler).onError(this.jsonError)
        }
    }

    override fun parseResponse(response: String) {
        // getJSONObject throws if "data" is missing or not an object, so responseSupplement stays
        // null in that case.
        val rootObject = JSONObject(response)

        (rootObject.getJSONObject("data")).let {
            responseSupplement = Supplement(it)
        }
    }


}
