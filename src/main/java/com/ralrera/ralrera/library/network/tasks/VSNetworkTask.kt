/*
 * Base for the app's API calls: a subclass builds a VSConnection in its init, then doInBackground
 * runs off the main thread, writes any custom body, connects and maps the HTTP status to either a
 * parsed success or a VSNetworkError. onPostExecute then runs on the main thread and calls either
 * the handler's onError or the subclass onSuccess. Subclasses hook in through parseResponse,
 * parseErrors and writeCustomBody.
 */
package com.ralrera.ralrera.library.network.tasks

import android.os.AsyncTask
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkException
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class VSNetworkTask(protected val handler: VSHandler, protected val logService: LogService) :
    AsyncTask<Unit, Unit, VSNetworkError>() {
    /**
     * Must be assigned in every subclass init, because doInBackground reads it first. Subclasses
     * set and read it either as a property or through setConnection/getConnection.
     */
    @get:JvmName("connection") @set:JvmName("connection")
    protected lateinit var connection: VSConnection
    protected fun getConnection() = connection
    protected fun setConnection(connection: VSConnection) { this.connection = connection }
    /**
     * Holds the last HTTP status so the JSONException handler can single out a 403; it stays 0 if
     * the failure came before a response.
     */
    private var status = 0

    override fun doInBackground(vararg unit: Unit): VSNetworkError? {
        try {
            if (connection.hasCustomBody) {
                writeCustomBody()
            }
            val response = connection.connect()
            status = response.status
            return when {
                // A 401 is answered here before parseErrors is reached, and the returned error
                // carries the auth flag.
                response.status == 401 -> {
                    logService.error("User was unauthenticated", connection.logData)
                    authError
                }
                // Only 200 and 201 count as success; every other status, including other 2xx
                // codes, goes to parseErrors.
                response.status == 200 || response.status == 201 -> {
                    parseResponse(response.response)
                    null
                }
                else -> parseErrors(response)
            }
        } catch (e: JSONException) {
            logService.error(e.localizedMessage ?: unknownError.message, connection.logData)
            // A 403 whose body fails to parse yields the unknown error; every other JSON failure
            // yields the read error.
            return if (status == 403) {
                unknownError
            } else {
                jsonError
            }
        } catch (e: VSNetworkException) {
            return e.networkError
        } catch (t: Throwable) {
            logService.error(t.localizedMessage ?: unknownError.message, connection.logData)
            return unknownError
        }

    }

    override fun onPostExecute(networkError: VSNetworkError?) {
        // A cancelled task reports nothing, so neither onError nor onSuccess runs.
        if (isCancelled) return
        if (networkError != null) {
            handler.onError(networkError)
        } else {
            onSuccess()
        }
    }

    abstract fun onSuccess()

    protected open fun parseResponse(response: String) {}

    protected open fun writeCustomBody() {

    }

    protected fun getBaseLogData(url: String, email: String?): HashMap<String, String> {
        val logData = HashMap<String, String>()
        logData["url"] = url
        logData["email"] = email ?: "Unknown Email"
        return logData
    }

    protected open fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        var genericErrorMessage: String

        val jsonResponse = JSONObject(response.response)

        if (response.status == 401) {
            return VSNetworkError(
                VSApp.context.getString(R.string.auth_error_title),
                VSApp.context.getString(R.string.network_auth_error_message),
                true
            )
        }

        // Message choice, in order: the first email error, else the whole errors object as JSON
        // text, else the top-level message, which optString gives as empty when absent. For
        // {"errors":{"email":["has already been taken"]}} the message is has already been taken.
        // An empty email array throws JSONException, which doInBackground maps to jsonError.
        val errors = jsonResponse.optJSONObject("errors")
        val genericMessage = jsonResponse.optString("message")
        val emailErrors = errors?.optJSONArray("email")?.get(0)

        genericErrorMessage = emailErrors?.toString()
            ?: errors?.toString() ?: genericMessage

        return VSNetworkError(VSApp.context.getString(R.string.error_title), genericErrorMessage)
    }

    /**
     * Each of these getters builds a fresh error from string resources on every access.
     */
    protected val jsonError: VSNetworkError
        get() = VSNetworkError(
            VSApp.context.getString(R.string.network_error_title),
            VSApp.context.getString(R.string.network_response_read_error_message)
        )

    protected val authError: VSNetworkError
        get() = VSNetworkError(
            VSApp.context.getString(R.string.auth_error_title),
            VSApp.context.getString(R.string.network_auth_error_message),
            true
        )

    private val unknownError: VSNetworkError
        get() = VSNetworkError(
            VSApp.context.getString(R.string.network_error_title),
            VSApp.context.getString(R.string.network_unknown_error_message)
        )
}
