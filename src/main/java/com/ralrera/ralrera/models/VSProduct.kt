/*
 * Holds a purchasable product's identity, payment and content kinds and whether it ships; it is
 * Serializable, and only priceDetail can change, starting as null until it is set.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.ContentType
import com.ralrera.ralrera.constants.PaymentType

import java.io.Serializable

data class VSProduct(val id: String,
                     val name: String,
                     val ability: String,
                     val paymentType: PaymentType,
                     val contentType: ContentType,
                     val isShippable: Boolean,
                     var priceDetail: PriceDetail? = null) : Serializable
