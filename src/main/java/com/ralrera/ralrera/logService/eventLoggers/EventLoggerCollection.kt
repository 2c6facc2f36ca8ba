/*
 * Adds registration of further event loggers to the event logger contract.
 */
package com.ralrera.ralrera.logService.eventLoggers

interface EventLoggerCollection: EventLogger {
    fun addLogger(logger: EventLogger)
}
