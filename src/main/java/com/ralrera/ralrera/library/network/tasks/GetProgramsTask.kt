/*
 * Requests the member portal list with a token-authenticated GET, turns each element of the
 * top-level JSON array in the reply into a Program, and passes the collected list to the
 * GetProgramsHandler on success. Failures are logged through the LogService before the base class
 * builds the error.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Program
import org.json.JSONArray

class GetProgramsTask(token: String, email: String?, logService: LogService, handler: GetProgramsHandler) : VSNetworkTask(handler, logService) {

    /**
     * A single val list shared across parses, so parseResponse clears it first to avoid duplicate
     * entries.
     */
    private val programs: ArrayList<Program> = arrayListOf()

    init {
        val url = EndPoints.getMemberPortals()

        connection = VSConnection.makeGet(url, getBaseLogData(url, email), logService)

        connection.setAuthToken(token)

    }

    override fun onSuccess() {
        (handler as GetProgramsHandler).onGetProgramsSuccess(programs)
    }

    /**
     * Logs with the connection's log data, then returns the error built by VSNetworkTask
     * unchanged.
     */
    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Retrieve ProgramAbilities", connection.logData)
        return super.parseErrors(response)
    }

    override fun parseResponse(response: String) {
        programs.clear()
        // The body must be a bare JSON array, not an object; anything else makes the JSONArray
        // constructor throw.
        val responseArray = JSONArray(response)
        // The range 0..length-1 is empty for an empty array, so zero items yields an empty list.
        for (i in 0..responseArray.length()-1) {
            val item = responseArray.getJSONObject(i)
            programs.add(Program(item))
        }

    }
}
