/*
 * Adds the calls a supplement up-sell screen receives: purchase readiness, purchase service
 * hookup, purchase button visibility, funnel page and product list updates, offer selection by
 * SKU, and a delayed pop.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.FunnelPage
import com.ralrera.ralrera.models.ProductList

/**
 * SupplementUpSellView - An object which presents most of the functionality of
 * the SupplementUpSellActivity.
 *
 */

interface SupplementUpSellView: VSActivityView {
    fun updatePurchaseStatus(isReady: Boolean)
    fun connectToPurchase(purchaseService: PurchaseService)
    /**
     * Callers that omit shouldOpen pass false, and overriding implementations cannot redeclare
     * this default.
     */
    fun showPurchaseButton(shouldOpen: Boolean = false)
    fun hidePurchaseButton()
    fun updateFunnelPage(funnelPage: FunnelPage)
    fun updateProductList(productList: ProductList)
    fun delayedPop()
    fun setSelectedOffer(sku: String)
}
