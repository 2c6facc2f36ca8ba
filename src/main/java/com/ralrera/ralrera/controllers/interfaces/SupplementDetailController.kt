/*
 * Combines VSController with the ProductNavButton offer-purchase listener, so one object serves a
 * supplement detail view and also receives its purchase events; colors come back as Int ids.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.components.navButtons.ProductNavButton
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService

interface SupplementDetailController : VSController, ProductNavButton.OfferPurchaseListener {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */
    fun getAccentColorId(): Int
    fun getCategoryColorId(): Int

    fun isPurchasingAvailable(): Boolean

    // MARK: Services/Helpers
    fun getLogService(): LogService
}
