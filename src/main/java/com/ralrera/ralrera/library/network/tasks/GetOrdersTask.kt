/*
 * Fetches orders with a token-authenticated GET, decodes the "data" array of the JSON reply into
 * Order objects, sorts them newest first and hands them to the GetOrdersHandler. parseResponse
 * fills the orders field that onSuccess later reads, so it must run first to report anything but
 * an empty list.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Order
import org.json.JSONObject

class GetOrdersTask(token: String, email: String?, logService: LogService, handler: GetOrdersHandler) : VSNetworkTask(handler,logService) {

    /**
     * Starts empty and is replaced wholesale by parseResponse.
     */
    private var orders: ArrayList<Order> = arrayListOf()

    init {
        val url = EndPoints.getOrders()
        connection = VSConnection.makeGet(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        val responseJson = JSONObject(response)
        val ordersJson = responseJson.getNullableJSONArray("data")
        orders = Order.decodeArray(ordersJson)
        // Lists of zero or one order skip sorting; with two or more, each createdAt is converted
        // by toDate, so orders created at t1 < t2 end up as [t2, t1].
        if (orders.toList().size > 1) {
            orders.sortByDescending { it.createdAt.toDate() }
        }
    }

    override fun onSuccess() {
        (handler as GetOrdersHandler).onGetOrdersSuccess(orders)
    }
}
