/*
 * Marks an image, chosen by id, as the profile picture through an authorized PUT with no body.
 * Success logs a SET_PROFILE_PICTURE event and then calls the handler. Errors are logged with the
 * connection's log data and then parsed by the base class.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.SetProfilePictureHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService

class SetProfilePictureTask(id: Int, token: String, email: String?,
                            logService: LogService, handler: SetProfilePictureHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.setProfilePicture(id)
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePut(url, iniParams, logService)
        connection.setAuthToken(token)
        setConnection(connection)
    }

    override fun onSuccess() {
        // The event is logged before the handler runs, so it is recorded even if the handler
        // throws.
        logService.event(Events.SET_PROFILE_PICTURE)
        val setProfilePictureHandler = handler as SetProfilePictureHandler
        setProfilePictureHandler.onSetProfilePictureSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Set Profile Image", connection.logData)

        return super.parseErrors(response)
    }
}
