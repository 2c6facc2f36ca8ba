/*
 * Sends a named event to the server in an authorized POST, with optional properties serialized by
 * Gson into the body, and notifies the handler on success.
 */
package com.ralrera.ralrera.library.network.tasks

import com.google.gson.Gson
import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.SendEventHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService

internal class SendEventTask(token: String, name: String, data: HashMap<String, Any>?,
                             email: String?, logService: LogService, handler: SendEventHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.sendEvent(name)
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePost(url, iniParams, logService)
        connection.setAuthToken(token)
        connection.setBody(toParamString(data))
        setConnection(connection)
    }

    override fun onSuccess() {
        val sendEventHandler = handler as SendEventHandler
        sendEventHandler.onSendEventSuccess()
    }

    /**
     * With properties, the body wraps them under params; for example, {a=1} gives
     * {"params":{"a":1}}. With null, the body is an empty string.
     */
    private fun toParamString(eventProperties: HashMap<String, Any>?) : String {
        eventProperties?.let {
            return "{\"params\":${Gson().toJson(eventProperties)}}"
        } ?: run {
            return ""
        }
    }
}
