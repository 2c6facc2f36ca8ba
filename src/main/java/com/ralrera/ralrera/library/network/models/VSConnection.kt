/*
 * Wraps a single HTTPS request. A factory method opens the connection, sets the HTTP method and
 * copies the caller's log fields into logData. Callers may then add headers, a bearer token and a
 * JSON body before calling connect once. connect writes the body, reads the whole response into a
 * VSNetworkResponse, maps timeouts and I/O failures to VSNetworkException, and always disconnects,
 * so an instance serves one request only.
 */
package com.ralrera.ralrera.library.network.models

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.logService.LogService

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.SocketTimeoutException
import java.net.URL

import javax.net.ssl.HttpsURLConnection

class VSConnection private constructor(urlString: String, private val logService: LogService) {
    var hasCustomBody: Boolean = false
    /**
     * An empty value means connect sends no body; setBody replaces it.
     */
    private var jsonBody: String = ""

    private val connection: HttpsURLConnection
    /**
     * Holds the caller's fields plus the response status and body, and is passed to logService
     * when a request fails.
     */
    val logData = hashMapOf<String, Any>()

    /**
     * Opening this stream needs doOutput to be true, and only the POST, PUT, PATCH and DELETE
     * factories set it.
     */
    val outputStream: OutputStream
        get() = connection.outputStream

    /**
     * Both timeouts are 10000 ms, and the default headers are set before a factory picks the
     * method.
     */
    init {
        val url = URL(urlString)
        this.connection = url.openConnection() as HttpsURLConnection

        connection.apply {
            connectTimeout = TIMEOUT_TIME
            readTimeout = TIMEOUT_TIME

            setRequestProperty("Platform", "app")
            setRequestProperty(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE)
            setRequestProperty(ACCEPT_KEY, ACCEPT_VALUE)
            setRequestProperty(VERSION_KEY, Env.API_VERSION)
        }
    }

    fun setHeaderProperty(key: String, value: String) {
        connection.setRequestProperty(key, value)
    }

    @Throws(VSNetworkException::class)
    fun connect(): VSNetworkResponse {
        val unknownError = "Unknown Error"
        try {
            // The body has to be written before responseCode is read, because reading the response
            // completes the request.
            if (jsonBody.isNotEmpty()) {
                writeBody()
            }

            connection.connect()

            val statusCode = connection.responseCode
            // Only 200 and 201 read inputStream. Any other status reads errorStream, which is null
            // when the server sent no body, so an empty stream yields the response "".
            val inputStream = if (statusCode == STATUS_OK || statusCode == STATUS_CREATED) {
                connection.inputStream
            } else {
                connection.errorStream ?: "".byteInputStream()
            }

            val reader = BufferedReader(InputStreamReader(inputStream))

            val output = StringBuilder()
            // readLine strips line terminators, so a body "a\nb" is returned as "ab".
            var line: String? = reader.readLine()

            while (line != null) {
                output.append(line)
                line = reader.readLine()
            }
            reader.close()

            val response = output.toString()

            // A status of 404 is stored as the string "404". These entries stay in logData after
            // connect returns.
            logData["response_status"] = statusCode.toString()
            logData["response_body"] = response

            // Statuses other than 200 and 201 are returned, not thrown, so callers must check
            // status.
            return VSNetworkResponse(statusCode, response)
        } catch (e: SocketTimeoutException) {
            val networkError = VSNetworkError(
                    title = VSApp.context.getString(R.string.network_error_title),
                    message = VSApp.context.getString(R.string.network_timeout_error_message)
            )

            logService.info(e.localizedMessage ?: unknownError, logData)

            throw VSNetworkException(networkError)
        } catch (e: IOException) {
            val networkError = VSNetworkError(
                    title = VSApp.context.getString(R.string.network_error_title),
                    message = VSApp.context.getString(R.string.network_unknown_error_message)
            )

            logService.error(e.localizedMessage ?: unknownError, logData)
            throw VSNetworkException(networkError)
        } finally {
            // Runs on success and on failure, so calling connect a second time on the same
            // instance will not reuse this connection.
            connection.disconnect()
        }

    }

    fun setAuthToken(token: String) {
        // The token "abc" becomes the header value "Bearer abc".
        val authToken = "Bearer %s".format(token)
        connection.setRequestProperty("Authorization", authToken)
    }

    /**
     * Only stores the body; it is sent when connect runs.
     */
    fun setBody(jsonBody: String) {
        this.jsonBody = jsonBody
    }

    @Throws(IOException::class)
    private fun writeBody() {
        // use closes the stream after the UTF-8 bytes are written.
        outputStream.use { os ->
            val bytes = jsonBody.toByteArray(charset(CHARSET_NAME))
            os.write(bytes, 0, bytes.size)
        }
    }

    companion object {

        private const val CONTENT_TYPE_VALUE = "application/json"
        private const val ACCEPT_VALUE = "application/json"
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val ACCEPT_KEY = "Accept"
        private const val VERSION_KEY = "X-Version"
        private const val CHARSET_NAME = "utf-8"


        const val TIMEOUT_TIME = 10000

        const val STATUS_OK = 200
        const val STATUS_CREATED = 201
        const val HTTP_FORBIDDEN = 403
        const val STATUS_UNAUTHORIZED = 401
        const val STATUS_UNPROCESSABLE = 422

        private const val GET_METHOD = "GET"
        private const val POST_METHOD = "POST"
        private const val PUT_METHOD = "PUT"
        private const val PATCH_METHOD = "PATCH"
        private const val DELETE_METHOD = "DELETE"

        /**
         * GET leaves doOutput false, so a body set here makes connect fail with the unknown-error
         * message.
         */
        fun makeGet(urlString: String, logData: HashMap<String, String>, logService: LogService): VSConnection {
            return VSConnection(urlString, logService).apply {
                connection.requestMethod = GET_METHOD
                this.logData.putAll(logData)
            }
        }

        /**
         * doOutput is set to true so that writeBody can open the output stream.
         */
        fun makePost(urlString: String, logData: HashMap<String, String>, logService: LogService): VSConnection {
            return VSConnection(urlString, logService).apply {
                connection.requestMethod = POST_METHOD
                connection.doOutput = true
                this.logData.putAll(logData)
            }
        }

        fun makePut(urlString: String, logData: HashMap<String, String>, logService: LogService): VSConnection {
            return VSConnection(urlString, logService).apply {
                connection.requestMethod = PUT_METHOD
                connection.doOutput = true
                this.logData.putAll(logData)
            }
        }

        fun makePatch(urlString: String, logData: HashMap<String, String>, logService: LogService): VSConnection {
            return VSConnection(urlString, logService).apply {
                connection.requestMethod = PATCH_METHOD
                connection.doOutput = true
                this.logData.putAll(logData)
            }
        }

        fun makeDelete(urlString: String, logData: HashMap<String, String>, logService: LogService): VSConnection {
            return VSConnection(urlString, logService).apply {
                connection.requestMethod = DELETE_METHOD
                connection.doOutput = true
                this.logData.putAll(logData)
            }
        }
    }
}
