/*
 * Receives the custom plan orders as an ArrayList once fetching them succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.CustomPlanOrder

interface GetCustomPlansHandler : VSHandler {
    fun onGetCustomPlansSuccess(planOrders: ArrayList<CustomPlanOrder>)
}
