/*
 * Fetches supplements for the given gender string, which is built into the endpoint URL, with a
 * token-authenticated GET, appends those from the "data" array of the JSON reply, and gives the
 * list to the GetSupplementsHandler.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetSupplementsHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Supplement
import org.json.JSONObject

class GetSupplementsTask(token: String, handler: GetSupplementsHandler, gender: String, email: String?, logService: LogService) : VSNetworkTask(handler,logService) {

    /**
     * parseResponse only appends with addAll and nothing clears it, so the list holds every parsed
     * batch.
     */
    private val responseSupplements: ArrayList<Supplement> = arrayListOf()

    init {
        val url = EndPoints.getSupplements(gender)
        connection = VSConnection.makeGet(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
    }

    override fun onSuccess() {

        (handler as GetSupplementsHandler).onGetSupplementsSuccess(responseSupplements)
    }

    override fun parseResponse(response: String) {
        // getJSONArray throws if "data" is absent or not an array, leaving the list empty.
        val rootObject = JSONObject(response)

        (rootObject.getJSONArray("data")).let {
            this.responseSupplements.addAll(Supplement.arrayFromJson(it))

        }
    }


}
