/*
 * Sends the user's profile as an authenticated PATCH and hands the User built from the server's
 * reply to the update handler. One JSON builder serves twice: once with passwords masked for the
 * log data and once in clear for the request body. On a 422 it pulls a password-specific message
 * out of the error body, and otherwise falls back to the base class message.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.extentions.toBirthdayString
import com.ralrera.ralrera.library.network.handlers.apiHandlers.ApiUpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.User
import org.json.JSONArray
import org.json.JSONObject

class UpdateUserTask(
    private val user: User,
    token: String,
    logService: LogService,
    handler: ApiUpdateUserHandler
) : VSNetworkTask(handler, logService) {
    /**
     * Set from the 2xx body in parseResponse on the background thread and read in onSuccess on the
     * main thread.
     */
    private var responseUser: User? = null

    init {
        val url = EndPoints.user()
        val logData = getBaseLogData(url, user.email)
        // Passwords are masked in the logged copy of the request body
        logData["user"] = getJsonString(user, true)
        connection = VSConnection.makePatch(url, logData, logService)
        connection.setAuthToken(token)
        connection.setBody(getJsonString(user))
    }

    override fun parseResponse(response: String) {
        responseUser = User(JSONObject(response))
    }

    override fun onSuccess() {
        if (responseUser == null) {
            logService.error("Error: Unable to Update User", connection.logData)
            (handler as ApiUpdateUserHandler).onError(jsonError)
        } else {
            (handler as ApiUpdateUserHandler).onUpdateUserSuccess(responseUser!!)
        }
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        // Every error status is logged first, whichever branch then builds the message.
        logService.error("Error: Unable to Update User", connection.logData)
        return if (response.status == 422) {
            try {
                val jsonResponse = JSONObject(response.response)
                val errors = jsonResponse.optJSONObject("errors")
                // The field error is expected to be a JSON array; optString gives its text, e.g.
                // ["is too short"], which is parsed again so only the first entry, is too short,
                // is shown.
                val passwordError = errors?.optString("password")
                if (!passwordError.isNullOrEmpty()) {
                    return VSNetworkError(
                        VSApp.context.getString(R.string.error_title),
                        JSONArray(passwordError)[0].toString()
                    )
                }

                // Checked only when there is no password error, so a password error wins when both
                // are present.
                val passwordForEmailError = errors?.optString("password-for-email")
                return if (!passwordForEmailError.isNullOrEmpty()) {
                    VSNetworkError(
                        VSApp.context.getString(R.string.error_title),
                        JSONArray(passwordForEmailError)[0].toString()
                    )
                } else super.parseErrors(response)
            } catch (e: Exception) {
                // Any parse failure in this branch, including one from super.parseErrors, ends
                // here and shows the fixed password-already-used message.
                VSNetworkError(
                    VSApp.context.getString(R.string.error_title),
                    VSApp.context.getString(R.string.this_password_has_already_been_used)
                )
            }
        } else {
            super.parseErrors(response)
        }
    }

    /**
     * isForLog replaces each password field with asterisks of the same length, so a 6-character
     * password logs as ******; absent optional fields are left out of the JSON entirely.
     */
    private fun getJsonString(user: User, isForLog: Boolean = false): String {
        val json = JSONObject()

        json.put("email", user.email)
        user.name?.let {
            json.put("name", it)
        }
        user.password?.let {
            json.put("password", if (isForLog) "*".repeat(it.length) else it)
        }
        user.passwordConfirmation?.let {
            json.put("password_confirmation", if (isForLog) "*".repeat(it.length) else it)
        }
        user.passwordForEmail?.let {
            json.put("password-for-email", if (isForLog) "*".repeat(it.length) else it)
        }
        val meta = user.meta
        meta.age?.let {
            json.put("age", it)
        }
        meta.birthday?.let {
            json.put("birthday", it.toBirthdayString())
        }
        meta.gender?.let {
            json.put("gender", it)
        }
        meta.weight?.let {
            // A zero weight is sent as 1, while any other value, e.g. 80, is sent unchanged;
            // height below follows the same rule.
            if (it != 0) {
                json.put("weight", it)
            } else {
                json.put("weight", 1)
            }
        }
        meta.height?.let {
            if (it != 0) {
                json.put("height", it)
            } else {
                json.put("height", 1)
            }
        }
        meta.heightUnit?.let {
            json.put("height_unit", it)
        }
        meta.weightUnit?.let {
            json.put("weight_unit", it)
        }
        meta.activity?.let {
            json.put("activity", it)
        }
        meta.messageToken?.let {
            json.put("firebase_token", it)
        }
        meta.conditionGoal?.let {
            json.put("condition_goal", it)
        }
        meta.macroGoal?.let {
            json.put("macro_goal", it)
        }
        // These two fields are written on every call, unlike the optional meta fields above.
        json.put("carbs_cycle", meta.carbCycle)
        json.put("split_group", meta.splitGroup)
        return json.toString()
    }
}
