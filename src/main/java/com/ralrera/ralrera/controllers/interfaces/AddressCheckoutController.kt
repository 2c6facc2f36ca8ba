/*
 * Contract for an address checkout controller: a product ID and a saved shipping address, which
 * may be null.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.ShippingAddress

interface AddressCheckoutController: VSController {
    val getIdProduct: String
    fun getSavedAddress(): ShippingAddress?
}
