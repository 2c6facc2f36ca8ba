/*
 * Loads one offer with an authenticated GET request. The endpoint is built from the offer id and
 * an optional shipping address. parseResponse turns the "data" object into an Offer and stores it.
 * onSuccess either passes that offer to the handler or, when none was stored, reports the
 * inherited jsonError.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.library.network.handlers.GetOfferHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.ShippingAddress
import org.json.JSONObject

class GetOfferTask(token: String, offerId: String, address: ShippingAddress?, email: String?, logService: LogService, handler: GetOfferHandler) : VSNetworkTask(handler, logService) {
    private var responseOffer: Offer? = null

    init {
        // address may be null and is passed unchanged to EndPoints.getOffer along with offerId.
        val endPoint = EndPoints.getOffer(offerId, address)
        setConnection(VSConnection.makeGet(endPoint, getBaseLogData(endPoint, email), logService))
        getConnection().setAuthToken(token)
    }

    override fun onSuccess() {
        // An early return keeps the success callback from running with a null offer, which also
        // keeps the !! below from throwing.
        if (responseOffer == null) {
            (handler as GetOfferHandler).onError(jsonError)
            return
        }

        (handler as GetOfferHandler).onGetOfferSuccess(responseOffer!!)
    }

    override fun parseResponse(response: String) {
        // A body without a "data" object makes getJSONObject throw, and responseOffer stays null.
        val data = JSONObject(response).getJSONObject("data")
        responseOffer = Offer(data)
    }
}
