/*
 * Declares the Google Pay purchase contract used by screens. connect binds it to an activity, and
 * readiness is exposed both as a property and asynchronously through IsReadyListener. purchase
 * reports its outcome through PurchaseListener as a success, a cancel, or an error with a title
 * and message. Nonce logging can be toggled or disabled.
 */
package com.ralrera.ralrera.billing

import androidx.appcompat.app.AppCompatActivity
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.models.VSProduct

interface PurchaseService {
	val nonceLogging: Boolean
	val isReady: Boolean

	interface IsReadyListener{
		fun isReady(isReady: Boolean)
	}

	interface PurchaseListener {
		fun onPurchaseSuccess()
		fun onPurchaseCancel()
		fun onPurchaseError(title: String, message: String)
	}

	fun connect(activity: AppCompatActivity)
	fun disconnect()

	fun isReady(listener: IsReadyListener)

	fun viewContent(vsProduct: VSProduct)
	fun initiatedCheckout(vsProduct: VSProduct)

	fun purchase(view: VSView,
				 product: VSProduct,
				 content: String,
				 campaign: String,
				 listener: PurchaseListener)

	fun toggleNonceLogging()
	fun disableNonceLogging()
}
