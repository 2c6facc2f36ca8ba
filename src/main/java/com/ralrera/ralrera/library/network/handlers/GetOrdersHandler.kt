/*
 * Receives the fetched orders as an ArrayList once the request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Order

interface GetOrdersHandler : VSHandler {
    fun onGetOrdersSuccess(orders: ArrayList<Order>)
}
