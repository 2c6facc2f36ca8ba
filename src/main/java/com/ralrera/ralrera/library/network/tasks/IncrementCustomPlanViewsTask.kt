/*
 * Sends a token-authenticated POST to the endpoint that increments the view count of the custom
 * plan with planId, and tells the handler it succeeded; it defines no parseResponse of its own.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.IncrementCustomPlanViewsHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService

class IncrementCustomPlanViewsTask(token: String, planId: Int, email: String?, logService: LogService, handler: IncrementCustomPlanViewsHandler) : VSNetworkTask(handler,logService) {

    init {
        val url = EndPoints.incrementCustomPlanViewCount(planId)
        // No body is set here; the plan id travels only in the URL.
        connection = VSConnection.makePost(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
    }

    override fun onSuccess() {
        (handler as IncrementCustomPlanViewsHandler).onIncrementSuccess()
    }
}
