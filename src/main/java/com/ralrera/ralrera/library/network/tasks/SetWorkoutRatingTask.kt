/*
 * Sends an authenticated POST that records a thumbs-up or thumbs-down rating for one workout,
 * identified by id in the endpoint URL. The request is fully built in init, so the inherited
 * background run only writes and connects. Success goes to the rating handler, and every other
 * outcome goes through the base class error path.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.SetWorkoutRatingHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import org.json.JSONObject

class SetWorkoutRatingTask(
    token: String,
    id: Int,
    rating: Boolean,
    email: String?,
    logService: LogService,
    handler: SetWorkoutRatingHandler
) : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.setWorkoutRating(id)
        connection = VSConnection.makePost(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
        connection.setBody(getJSONBody(rating))
    }

    override fun onSuccess() {
        (handler as SetWorkoutRatingHandler).onSetWorkoutRatingSuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Set Workout Rating", connection.logData)
        return super.parseErrors(response)
    }

    /**
     * The boolean is sent as a number, so true becomes {"rating":1} and false becomes
     * {"rating":0}.
     */
    private fun getJSONBody(rating: Boolean): String {
        val json = JSONObject()
        json.put("rating", if (rating) 1 else 0)
        return json.toString()
    }
}
