package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.Supplement

/**
 * SupplementDetailView - An object which presents most of the functionality of
 * the SupplementDetailActivity.
 *
 */

interface SupplementDetailView: VSActivityView {
    fun updatePurchaseStatus(isReady: Boolean)
    fun onPurchaseComplete()
    fun connectToPurchase(purchaseService: PurchaseService)
    /**
     * Kotlin forbids overrides from redeclaring this default, so callers that omit the argument
     * through the interface pass false.
     */
    fun showPurchaseButton(shouldOpen: Boolean = false)
    fun hidePurchaseButton()
    fun updateSupplement(supplement: Supplement)
}
