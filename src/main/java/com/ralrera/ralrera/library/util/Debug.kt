/*
 * Logs a debug message, then rethrows it as a Throwable when the current environment is named
 * development.
 */
package com.ralrera.ralrera.library.util

import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.errorLoggers.ErrorLogger

class Debug {
    companion object {
        /**
         * Throws ClassCastException if logService is not an ErrorLogger.
         */
        fun exception(msg: String, logService: LogService) {

            (logService as ErrorLogger).debug(msg)

            if (Env.current.name == "development") {
                throw Throwable(msg)
            }
        }
    }
}
