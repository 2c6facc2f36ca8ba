package com.ralrera.ralrera.logService.eventLoggers.clients

import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.models.User

class VSLoggerImpl(private val apiService: APIService) : EventLogger {

    /**
     * This logger keeps no user data.
     */
    override fun updateUserData(user: User?) {}

    override fun event(event: Events, data: HashMap<String, Any>?) {
        // Events with no ralrera name are never sent to the API.
        apiService.sendEvent(event.ralrera ?: return, data)
    }

}
