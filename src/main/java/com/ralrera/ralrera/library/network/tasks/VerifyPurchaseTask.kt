/*
 * Posts a purchase JSON string, passed through unchanged as the body, to a verification endpoint
 * chosen by content and campaign, with the user's auth token. Success only notifies the handler;
 * no response body is read.
 */
package com.ralrera.ralrera.library.network.tasks

import android.util.Log
import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.VerifyPurchaseHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService

class VerifyPurchaseTask(
    jsonPurchase: String,
    token: String,
    email: String?,
    content: String,
    campaign: String,
    logService: LogService,
    handler: VerifyPurchaseHandler
) : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.verifyInAppPurchases(content, campaign)
        connection = VSConnection.makePost(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
        connection.setBody(jsonPurchase)
    }

    override fun onSuccess() {
        (handler as VerifyPurchaseHandler).onVerifySuccess()
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        return when (response.status) {
            // A 422 means the account held no valid purchase and gets a fixed message, with no
            // error log and no base class parsing.
            422 -> VSNetworkError(
                "No Valid Purchases",
                "There were no valid purchases on the account.  Please contact support"
            )
            else -> {
                logService.error("Error: Unable to Verify Purchase", connection.logData)
                // Also writes the raw body and status to the Android debug log.
                Log.d("InAPP, verifyPurchase: ", response.response + " " + response.status)
                super.parseErrors(response)
            }
        }
    }
}
