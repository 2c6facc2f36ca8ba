/*
 * Serializable upsell offer with display texts, a video URL with a fallback, and mutable original
 * and current prices.
 */
package com.ralrera.ralrera.models

import java.io.Serializable
import java.math.BigDecimal

data class UpSell(
	val title: String,
	val subTitle: String,
	val videoUrl: UrlWithFallback,
	val footer: String,
	var originalPrice: BigDecimal,
	var currentPrice: BigDecimal
) : Serializable
