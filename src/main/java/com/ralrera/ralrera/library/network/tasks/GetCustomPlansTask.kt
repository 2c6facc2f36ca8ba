/*
 * Fetches the user's custom plan orders with an authenticated GET request. parseResponse turns the
 * raw body into a list that is stored on the task, and onSuccess later passes that stored list to
 * the handler. The two calls communicate only through responseOrders.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetCustomPlansHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.CustomPlanOrder
import org.json.JSONArray

class GetCustomPlansTask(token: String, email: String?, logService: LogService, handler: GetCustomPlansHandler) : VSNetworkTask(handler, logService) {
    /**
     * Starts empty, so if onSuccess runs without parseResponse having assigned it, the handler
     * receives an empty list.
     */
    private var responseOrders: ArrayList<CustomPlanOrder> = ArrayList()

    init {
        val endPoint = EndPoints.getCustomPlans()
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        // The body must be a top-level JSON array; an object such as {"data":[]} makes the
        // JSONArray constructor throw JSONException.
        responseOrders = CustomPlanOrder.arrayFromJson(JSONArray(response))
    }

    override fun onSuccess() {
        (handler as GetCustomPlansHandler).onGetCustomPlansSuccess(responseOrders)
    }
}
