/*
 * Fetches the mobile sales pages with an authenticated GET request. parseResponse decodes the
 * "data" array of the top-level JSON object into MobileSalesPage objects and keeps them. onSuccess
 * hands the stored list to the handler.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileSalesPage
import org.json.JSONObject

class GetMobileSalesPagesTask(token: String, email: String?, logService: LogService, handler: GetMobileSalesPagesHandler) : VSNetworkTask(handler, logService) {
    /**
     * The initial empty list is what the handler receives if parseResponse never replaces it.
     */
    private var salesPages: ArrayList<MobileSalesPage> = ArrayList()

    init {
        val endPoint = EndPoints.getMobileSalesPages()
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        // JSONObject(response) requires the body to be a JSON object; a bare array body throws
        // JSONException here.
        salesPages = MobileSalesPage.decodeArray(JSONObject(response).getNullableJSONArray("data"))
    }

    override fun onSuccess() {
        (handler as GetMobileSalesPagesHandler).onGetMobileSalesPagesSuccess(salesPages)
    }
}
