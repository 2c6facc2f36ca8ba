/*
 * Places a purchase with a PUT whose URL carries the payment token, product id, content and
 * campaign. The JSON body is the shipping address plus fixed category and consent fields. The
 * reply's order object becomes an Order, which onSuccess hands to the handler; if no Order was
 * parsed, onError is called instead.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.library.network.handlers.PurchaseOrderHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Order
import org.json.JSONObject

class PurchaseOrderTask(authToken: String, paymentToken: String, productId: String,
                        content: String, campaign: String, address: JSONObject,
                        email: String?, logService: LogService, handler: PurchaseOrderHandler)
    : VSNetworkTask(handler, logService) {

    init {
        val url = EndPoints.purchaseOrder(paymentToken, productId, content, campaign)
        val iniParams = getBaseLogData(url, email)
        // The address is logged as it stands at this point, before createJsonBody adds its two
        // extra keys.
        iniParams["shipping_address"] = address.toString()
        val connection = VSConnection.makePut(url, iniParams, logService)
        connection.setAuthToken(authToken)
        val jsonBody = createJsonBody(address)
        connection.setBody(jsonBody.toString())
        setConnection(connection)
    }

    override fun onSuccess() {
        val purchaseOrderHandler = handler as PurchaseOrderHandler

        order?.let {
            purchaseOrderHandler.onPurchaseSuccess(it)
        } ?: run {
            purchaseOrderHandler.onError(jsonError)
        }
    }

    override fun parseResponse(response: String) {
        val json = JSONObject(response)
        val jsonObject = json.getJSONObject(JSONKeys.ORDER)
        order = Order(jsonObject)
    }

    override fun parseErrors(response: VSNetworkResponse): VSNetworkError {
        logService.error("Error: Unable to Complete Purchase", connection.logData)

        return super.parseErrors(response)
    }

    private var order : Order? = null
    private fun createJsonBody(address: JSONObject) : JSONObject {
        // put changes the caller's JSONObject itself, so the address passed in also gains the
        // category and consent keys; that same object is returned.
        return address.run {
            put(JSONKeys.CATEGORY, CATEGORY_VALUE)
            put(JSONKeys.EU_MARKETING_CONSENT, CONSENT_VALUE)
            this
        }
    }

    companion object {
        /**
         * Both values go out on every order: the category is always "Step 1" and marketing consent
         * is always true.
         */
        private const val CATEGORY_VALUE = "Step 1"
        private const val CONSENT_VALUE = true
    }
}
