/*
 * Declares an in-app billing contract built on Play Billing Purchase objects. It covers connection
 * lifecycle, a readiness check, product loading, price lookup by SKU (which may return null), view
 * and checkout event logging, purchasing from an activity and restoring purchases.
 */
package com.ralrera.ralrera.billing

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.Purchase
import com.ralrera.ralrera.models.PriceDetail
import com.ralrera.ralrera.models.VSProduct

interface IAPService {
    fun isReady(): Boolean

	fun connect()
	fun disconnect()

	fun viewContent(vsProduct: VSProduct)
	fun initiatedCheckout(vsProduct: VSProduct)

	fun loadProducts()
	fun getPendingPurchases(): List<Purchase>
	fun getPriceForSku(inAppSku: String): PriceDetail?

	fun purchase(fragmentActivity: FragmentActivity,
				 vsProduct: VSProduct,
				 content: String,
				 campaign: String)
	fun restorePurchases()
}
