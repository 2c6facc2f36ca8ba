/*
 * Combines one error logger and one event logger collection behind a single object that serves as
 * both the composite logging interface and the collection interface. The five level methods go
 * straight to the error logger, and addLogger goes to the collection. User updates reach both
 * sides, so errors and events carry the same user context.
 */
package com.ralrera.ralrera.logService.client

import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.errorLoggers.ErrorLogger
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.logService.eventLoggers.EventLoggerCollection
import com.ralrera.ralrera.models.User

/*
 * This is a logger that handles both errors and events
 */
class LogServiceImpl(private val errorLogger: ErrorLogger, private val eventLoggerCollection: EventLoggerCollection): LogService,
    EventLoggerCollection {

    override fun updateUserData(user: User?) {
        errorLogger.updateUserData(user)
        eventLoggerCollection.updateUserData(user)
    }

    override fun critical(msg: String, data: HashMap<String, Any>?) {
        errorLogger.critical(msg, data)
    }

    override fun error(msg: String, data: HashMap<String, Any>?) {
        errorLogger.error(msg, data)
    }

    override fun warning(msg: String, data: HashMap<String, Any>?) {
        errorLogger.warning(msg, data)
    }

    override fun info(msg: String, data: HashMap<String, Any>?) {
        errorLogger.info(msg, data)
    }

    override fun debug(msg: String, data: HashMap<String, Any>?) {
        errorLogger.debug(msg, data)
    }

    override fun addLogger(logger: EventLogger) {
        eventLoggerCollection.addLogger(logger)
    }

    /**
     * Failed login and failed sign-up are first reported to the error logger as errors, with the
     * same data. After that, every event, the failures included, still goes on to the whole
     * collection.
     */
    override fun event(event: Events, data: HashMap<String, Any>?) {
        when (event) {
            Events.LOGIN_FAILED -> errorLogger.error("Error: Encountered Error while logging user in", data)

            Events.SIGN_UP_FAILED -> errorLogger.error("Error: Encountered Error while Signing up a user", data)

            else -> {}
        }

        eventLoggerCollection.event(event, data)
    }

}
