/*
 * Deletes one gallery image by its numeric id with an authenticated DELETE request. Construction
 * builds the endpoint, the connection and its log data, then sets the token. A successful response
 * logs a delete-gallery-image event and calls the handler. A failed response is logged with the
 * request's context, and the inherited parser then produces the error that is returned.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.library.network.handlers.DeleteImageHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.eventLoggers.EventLogger

class DeleteImageTask(imageId: Int, token: String, email: String?, logService: LogService, handler: DeleteImageHandler) : VSNetworkTask(handler, logService) {
    init {
        // The integer imageId goes straight into the endpoint builder; no range or existence check
        // is done here.
        val deleteEndPoint = EndPoints.deleteImage(imageId)
        setConnection(VSConnection.makeDelete(deleteEndPoint, getBaseLogData(deleteEndPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    /**
     * Both casts assume the constructor received an EventLogger and a DeleteImageHandler; any
     * other type throws ClassCastException when this runs.
     */
    override fun onSuccess() {
        (logService as EventLogger).event(Events.DELETE_GALLERY_IMAGE)
        (handler as DeleteImageHandler).onDeleteImageSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        // Logging happens before super.parseErrors, so the message is written even if the
        // inherited parsing fails.
        logService.error("Error: Unable to Delete Image", connection.logData)
        return super.parseErrors(response)
    }
}
