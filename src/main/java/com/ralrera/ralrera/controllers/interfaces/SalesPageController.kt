package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Benefit
import com.ralrera.ralrera.models.MobileSalesPageBonus
import com.ralrera.ralrera.models.UrlWithFallback

/**
 * Read-only view state for a sales page, but benefits and bonuses use mutable collection types, so
 * holders can change them in place.
 */
interface SalesPageController : VSController {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */

    val isReady: Boolean

    val title: String

    val videoUrl: UrlWithFallback

    val description: String

    val currentPriceText: String

    val originalPriceText: String

    val paymentType: PaymentType

    val benefits: MutableMap<String, Benefit>

    val bonuses: ArrayList<MobileSalesPageBonus>

    // MARK: Services/Helpers
    val logService: LogService
}
