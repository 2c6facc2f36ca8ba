/*
 * Sets the difficulty of the workout with the given id by POSTing a small JSON body with an auth
 * token, then notifies the handler on success. Errors are logged with the connection's log data
 * before the base class parses them.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.library.network.handlers.SetWorkoutDifficultyHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import org.json.JSONObject

internal class SetWorkoutDifficultyTask(token: String, id: Int, difficulty: Int,
                               email: String?, logService: LogService, handler: SetWorkoutDifficultyHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.setWorkoutDifficulty(id)
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePost(url, iniParams, logService)
        connection.setAuthToken(token)
        // The body holds a single entry; for example, a difficulty of 3 gives an object whose only
        // key is DIFFICULTY with the value 3.
        connection.setBody(getJSONBody(difficulty))
        setConnection(connection)
    }

    override fun onSuccess() {
        val setWorkoutDifficultyHandler = handler as SetWorkoutDifficultyHandler
        setWorkoutDifficultyHandler.onSetWorkoutDifficultySuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Set Workout Difficulty", connection.logData)

        return super.parseErrors(response)
    }

    private fun getJSONBody(difficulty: Int) : String {
        val jsonObject = JSONObject()
        return jsonObject.run {
            put(JSONKeys.DIFFICULTY, difficulty)
            toString()
        }
    }

}
