/*
 * Declares a sales view that accepts a PurchaseService connection and starts purchases of a
 * VSProduct through an IAPService.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.VSProduct

interface VSUSalesView: VSActivityView {
    fun connectPurchaseService(purchaseService: PurchaseService)
    fun makePurchase(iapService: IAPService, product: VSProduct, content: String, purchaseSource: String)
}
