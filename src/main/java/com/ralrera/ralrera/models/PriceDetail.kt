/*
 * Keeps a price as display text, currency code and exact BigDecimal amount.
 */
package com.ralrera.ralrera.models

import java.io.Serializable
import java.math.BigDecimal

class PriceDetail(val priceString: String, val currencyCode: String, val price: BigDecimal) : Serializable {
}
