/*
 * Joins VSController, the offer-purchase listener and AdapterClickListener, so one object takes
 * both purchase events and list item clicks, and exposes a LogService.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.components.navButtons.ProductNavButton
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService

interface SupplementUpSellController : VSController, ProductNavButton.OfferPurchaseListener, AdapterClickListener {
    // MARK: Services/Helpers
    val logService: LogService
}
