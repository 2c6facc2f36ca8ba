/*
 * View contract for a checkout address step: it supplies the entered ShippingAddress and can move
 * to the next step or cancel.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.ShippingAddress

interface AddressCheckoutView: VSActivityView {
    fun nextStep()
    fun cancel()
    fun getAddress(): ShippingAddress
}
