/*
 * Receives the single fetched Offer object once the request has succeeded.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Offer

interface GetOfferHandler : VSHandler {
    fun onGetOfferSuccess(offer: Offer)
}
