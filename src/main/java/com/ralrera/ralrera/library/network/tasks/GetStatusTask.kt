/*
 * Sends a GET to a URL supplied by the caller, sets no auth token and defines no parseResponse of
 * its own, so the handler's onSuccess is its only outcome callback here.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.library.network.handlers.GetStatusHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService

class GetStatusTask(url: String, logService: LogService, handler: GetStatusHandler): VSNetworkTask(handler, logService) {

    init {
        connection = VSConnection.makeGet(url, HashMap(), logService)
    }

    override fun onSuccess() {
        (handler as GetStatusHandler).onSuccess()
    }
}
