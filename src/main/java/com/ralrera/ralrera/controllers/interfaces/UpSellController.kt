/*
 * Contract for an upsell screen's controller: it supplies a log service, display text for
 * headings, prices, discount and buttons, sales blocks and a readiness flag.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.SalesBlock
import com.ralrera.ralrera.models.UrlWithFallback

interface UpSellController : VSController {

    fun getLogService(): LogService
    fun getTitle(): String
    fun getSubtitle(): String
    fun getFooter(): String
    fun getOriginalPriceDisplay(): String
    fun getDiscountString(): String
    fun getCurrentPriceDisplay(): String
    fun getOriginalPriceButtonText(): String
    fun getCurrentPriceButtonText(): String
    fun getBlocks(): List<SalesBlock>
    fun isReady(): Boolean
    /**
     * Nullable, so a view must cope with there being no video.
     */
    fun getVideoUrl(): UrlWithFallback?
}
