/*
 * Holds one fixed upsell offer: display text, a video stream with an empty fallback, and a list
 * price beside the discounted current price, built once in the companion object and shared.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.models.UpSell
import com.ralrera.ralrera.models.UrlWithFallback
import java.math.BigDecimal

class UpSells {
    companion object {
        val customDietPlan = UpSell(
            title = "Custom Diet Plan",
            subTitle = "WAIT! UPGRADE TO A CUSTOM PLAN AND BURN FAT 4X’S FASTER WITHOUT EVER COUNTING CALORIES OR CARBS - GUARANTEED",
            videoUrl = UrlWithFallback("https://cdn.jwplayer.com/manifests/v6OXART5.m3u8?autoplay=1&playsinline=0", ""),
            footer = "NEW V SHRED CLIENT SPECIAL... THIS IS YOUR ONLY OPPORTUNITY TO GET",
            originalPrice = BigDecimal(199.99),
            currentPrice = BigDecimal(67.95)
        )
    }
}
