/*
 * Uploads one JPEG file to the gallery endpoint as a multipart/form-data POST and reports the new
 * image's id. The init block marks the connection as having a custom body, so the bytes come from
 * writeCustomBody rather than setBody. It also sets a Content-Type header carrying the same
 * boundary that writeCustomBody writes. parseResponse pulls the id out of the reply, and onSuccess
 * passes it on, or falls back to onError when none was read.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.writeFile
import com.ralrera.ralrera.library.network.handlers.PostJpegHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import java.io.DataOutputStream
import java.io.File
import org.json.JSONObject

internal class PostJpegTask(
        private val file: File,
        token: String,
        email: String?,
        logService: LogService,
        handler: PostJpegHandler)
    : VSNetworkTask(handler, logService) {

    /**
     * Built once per task from the current time, so the header and the body always use the same
     * value; multipart parsing requires that it never appears inside the image bytes.
     */
    private val boundary = "*****" + System.currentTimeMillis() + "*****"

    init {
        val url = EndPoints.gallery()
        val iniParams = getBaseLogData(url, email)
        val connection = VSConnection.makePost(url, iniParams, logService)
        connection.hasCustomBody = true
        connection.setAuthToken(token)
        connection.setHeaderProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        setConnection(connection)
    }

    override fun onSuccess() {
        val postJpegHandler = handler as PostJpegHandler

        responseImageId?.let {
            logService.event(Events.ADD_GALLERY_IMAGE)
            postJpegHandler.onPostJpegSuccess(it)
        } ?: run {
            logService.error("Error: Unable to Upload Image", connection.logData)
            postJpegHandler.onError(jsonError)
        }
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Upload Image", connection.logData)

        return super.parseErrors(response)
    }

    override fun parseResponse(response: String) {
        val fullResponse = JSONObject(response)
        // Only the first entry of the added array is read; a missing key or an empty array makes
        // org.json throw.
        val addedResponse = fullResponse.getJSONArray(JSONKeys.ADDED).getJSONObject(0)
        responseImageId = addedResponse.getInt(JSONKeys.ID)
    }

    override fun writeCustomBody() {
        val lineEnd = "\r\n"
        val twoHyphens = "--"

        val request = DataOutputStream(connection.outputStream)

        // The part is laid out as --boundary, its headers, a blank line, the raw file bytes, a
        // CRLF, and finally --boundary-- to close the body.
        request.writeBytes(twoHyphens + boundary + lineEnd)
        request.writeBytes("Content-Disposition:form-data; name=\"images[]\";filename=\"image.jpeg\"$lineEnd")
        request.writeBytes("Content-Type: image/jpeg$lineEnd")
        request.writeBytes(lineEnd)

        request.writeFile(file)

        request.writeBytes(lineEnd)
        request.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
    }

    private var responseImageId: Int? = null
}
