/*
 * Fans each user update and event out to every held logger, in the order the loggers were added.
 */
package com.ralrera.ralrera.logService.eventLoggers.clients

import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.logService.eventLoggers.EventLoggerCollection
import com.ralrera.ralrera.models.User

/**
 * The list starts empty unless one is passed in. With no loggers, both calls do nothing, and a
 * logger added twice is called twice.
 */
class EventLoggerCollectionImpl(private val loggers: ArrayList<EventLogger> = ArrayList()):
    EventLoggerCollection {

    override fun updateUserData(user: User?) {
        loggers.forEach {
            it.updateUserData(user)
        }
    }

    override fun event(event: Events, data: HashMap<String, Any>?) {
        loggers.forEach {
            it.event(event, data)
        }
    }

    override fun addLogger(logger: EventLogger) {
        loggers.add(logger)
    }
}
