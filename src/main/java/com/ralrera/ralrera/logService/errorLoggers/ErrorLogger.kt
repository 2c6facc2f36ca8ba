package com.ralrera.ralrera.logService.errorLoggers

import com.ralrera.ralrera.models.User

/**
 * Levels run from most to least severe: critical, error, warning, info, debug. Each level takes an
 * optional data map of extras, null by default, alongside the message.
 */
interface ErrorLogger {
    /**
     * Use when you have gotten into an illegal state that we should stop the
     * app or function on purpose
     * data: is extra data that one would like to pass into the tracker
     */
    fun critical(msg: String, data: HashMap<String, Any>? = null)

    /**
     * Use when a unexpected state has occurred
     * data: is extra data that one would like to pass into the tracker
     */
    fun error(msg: String, data: HashMap<String, Any>? = null)

    /**
     * Use when a possible bug has occurred
     * data: is extra data that one would like to pass into the tracker
     */
    fun warning(msg: String, data: HashMap<String, Any>? = null)

    /**
     * Use when you want to log information
     * data: is extra data that one would like to pass into the tracker
     */
    fun info(msg: String, data: HashMap<String, Any>? = null)

    /**
     * Use when you want to log debugging information
     * data: is extra data that one would like to pass into the tracker
     */
    fun debug(msg: String, data: HashMap<String, Any>? = null)

    /*
    Updates the user context
     */
    fun updateUserData(user: User?)
}
