package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Benefit
import com.ralrera.ralrera.models.MobileSalesPageBonus
import com.ralrera.ralrera.models.UrlWithFallback

/**
 * Read-only view state for a sales page, but bonuses use a mutable collection type, so
 * holders can change them in place.
 */
interface SalesPageController : VSController {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */

    fun isReady(): Boolean

    fun getTitle(): String

    fun getVideoUrl(): UrlWithFallback?

    fun getDescription(): String

    fun getCurrentPriceText(): String

    fun getOriginalPriceText(): String

    fun getPaymentType(): PaymentType

    fun getBenefits(): Map<String, Benefit>

    fun getBonuses(): ArrayList<MobileSalesPageBonus>?

    // MARK: Services/Helpers
    fun getLogService(): LogService
}
