package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.components.navButtons.ProductNavButton
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService

/**
 * Extending OfferPurchaseListener makes every detail controller a target for ProductNavButton
 * purchase callbacks, alongside its own color and availability state.
 */
interface SupplementDetailController : VSController, ProductNavButton.OfferPurchaseListener {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */
    val accentColorId: Int
    val categoryColorId: Int

    val isPurchasingAvailable: Boolean

    // MARK: Services/Helpers
    val logService: LogService
}
