/*
 * Carries out a Google Pay checkout through a Braintree fragment, then places the order with the
 * backend. purchase stores the product, listener and view for the pending checkout, records an
 * unverified purchase in local storage and requests a payment. Braintree then calls
 * onPaymentMethodNonceCreated, onCancel or onError. A usable nonce goes to
 * APIService.purchaseOrder with this object as handler, and that call finishes in
 * onPurchaseSuccess or onError(VSNetworkError). The cancel, error and success paths all call
 * clearData, so the stored fields describe one checkout at a time.
 */
package com.ralrera.ralrera.billing.clients

import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.GooglePayment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreePaymentResultListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.BraintreePaymentResult
import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.GooglePaymentRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.addUnverifiedPurchase
import com.ralrera.ralrera.extentions.getShippingAddress
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.extentions.removeUnverifiedPurchase
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.PurchaseOrderHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.UnverifiedPurchase
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.storage.LocalStorage
import org.json.JSONObject

class PurchaseServiceImpl(
	private val apiService: APIService,
	private val logService: LogService,
	private val storageService: LocalStorage) :
	PurchaseService,
	PaymentMethodNonceCreatedListener,
	BraintreeCancelListener,
	BraintreeErrorListener,
	BraintreePaymentResultListener,
	PurchaseOrderHandler {

	companion object {
		private const val GOOGLE_MERCHANT_ID = "GOOGLE_MERCHANT_ID_PLACEHOLDER"
	}

	/**
	 * Only connect sets this field. disconnect clears it, and so does a rejected billing key. The
	 * Google Pay calls receive the field exactly as it is.
	 */
	private var brainTreeFragment: BraintreeFragment? = null

	/**
	 * Null means readiness is unknown, and the isReady property reports that as false.
	 */
	private var mIsReady: Boolean? = null
	override val isReady: Boolean
		get() {
			return mIsReady ?: false
		}

	/**
	 * An admin-only switch. When it is on, a received nonce is shown in an alert instead of being
	 * sent to the server.
	 */
	private var mNonceLogging = false
	override val nonceLogging: Boolean
		get() {
			return mNonceLogging
		}

	/**
	 * These three fields hold the checkout in progress. purchase sets them and clearData nulls
	 * them. Calling purchase again before the first checkout ends overwrites them.
	 */
	private var mProduct: VSProduct? = null
	private var mListener: PurchaseService.PurchaseListener? = null
	private var mView: VSView? = null

	/**
	 * An empty map passed as context to error logs. Nothing in this class adds entries to it.
	 */
	private val logData: HashMap<String, Any> = HashMap()

	// Lifecycle

	override fun connect(activity: AppCompatActivity) {
		try {
			// newInstance throws InvalidArgumentException when it rejects the billing key.
			// Registering this object as listener routes every Braintree callback interface that
			// the class implements to it.
			brainTreeFragment = BraintreeFragment.newInstance(activity, Env.current.billingKey)
			brainTreeFragment?.addListener(this)

		} catch (e: InvalidArgumentException) {
			brainTreeFragment = null
		}
	}

	override fun disconnect() {
		brainTreeFragment?.removeListener(this)
		brainTreeFragment = null
	}

	override fun isReady(listener: PurchaseService.IsReadyListener) {
		// The result arrives later through the callback, not as a return value.
		GooglePayment.isReadyToPay(brainTreeFragment) { isReadyToPay -> listener.isReady(isReadyToPay)}
	}


	// Events

	override fun viewContent(vsProduct: VSProduct) {
		val productName = vsProduct.name
		val productId = vsProduct.id
		val productType = vsProduct.contentType
		val currencyCode = vsProduct.priceDetail?.currencyCode
		val price = vsProduct.priceDetail?.price

		// viewContent and initiatedCheckout build the same conversion log. A missing priceDetail
		// passes null for both currency and price.
		val logData = Events.makeConversionLog(productName, productId, productType, currencyCode, price)
		logService.event(Events.VIEWED_CONTENT, logData)
	}

	override fun initiatedCheckout(vsProduct: VSProduct) {
		val productName = vsProduct.name
		val productId = vsProduct.id
		val productType = vsProduct.contentType
		val currencyCode = vsProduct.priceDetail?.currencyCode
		val price = vsProduct.priceDetail?.price

		val logData = Events.makeConversionLog(productName, productId, productType, currencyCode, price)
		logService.event(Events.INITIATED_CHECKOUT, logData)
	}


	// Purchase Service

	override fun purchase(view: VSView,
				 product: VSProduct,
				 content: String,
				 campaign: String,
				 listener: PurchaseService.PurchaseListener) {

		mProduct = product
		mListener = listener
		mView = view

		// The purchase is stored before payment starts so that content and campaign are still
		// available when the nonce arrives.
		addUnverifiedPurchase(storageService, UnverifiedPurchase(product.id, content, campaign))

		// A missing priceDetail gives empty price and currency strings instead of stopping the
		// purchase.
		val price = product.priceDetail?.price?.toCurrencyString() ?: ""
		val currency = product.priceDetail?.currencyCode ?: ""
		val transactionInfo = TransactionInfo.newBuilder()
			.setTotalPrice(price)
			.setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
			.setCurrencyCode(currency)
			.build()

		val googlePaymentRequest = GooglePaymentRequest()
			.transactionInfo(transactionInfo)
			.billingAddressRequired(true)
			.googleMerchantId(GOOGLE_MERCHANT_ID)

		// Opens the Google Pay request. The outcome comes back through the listener methods
		// registered in connect.
		GooglePayment.requestPayment(brainTreeFragment, googlePaymentRequest)
	}

	// PaymentMethodNonceCreatedListener
	override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
		// Only Google Pay card nonces are accepted. Any other nonce type, or a product that has
		// already been cleared, ends with the generic Google Pay error.
		val googlePayCardNonce = paymentMethodNonce as? GooglePaymentCardNonce
		val product = mProduct
		val shippingAddress = getShippingAddress(storageService)

		if (googlePayCardNonce == null || product == null) {
			mListener?.onPurchaseError( VSSystem.getString(R.string.error_title), VSSystem.getString(R.string.google_pay_error_message))
			clearData()
			return
		}

		// A shippable product needs a stored shipping address. A product that is not shippable
		// uses the billing ZIP below instead.
		if (product.isShippable && shippingAddress == null) {
			mListener?.onPurchaseError( VSSystem.getString(R.string.error_title), VSSystem.getString(R.string.shipping_address_error))
			clearData()
			return
		}

		val user = getUser(storageService)
		// When an admin has nonce logging on, the nonce is displayed and no order is placed.
		// clearData also drops the stored unverified purchase.
		if (mNonceLogging && user?.isAdmin == true) {
			mView?.displayInfoAlert("Nonce", googlePayCardNonce.nonce, "OK", 0)
			clearData()
			return
		}

		val address: JSONObject
		// A shippable order sends the encoded shipping address plus a zipCode copied from
		// postalCode. Any other order sends only the billing ZIP, or an empty object when Google
		// Pay returned none.
		if (product.isShippable && shippingAddress != null) {
			address = shippingAddress.encode()
			address.put("zipCode", shippingAddress.postalCode)

		}
		else {
			val zipCode = googlePayCardNonce.billingAddress?.postalCode
			address = JSONObject()
			if (zipCode != null) {
				address.put("zipCode", zipCode)
			}
		}

		mView?.toggleProgressBar(true)
		// Removing the stored purchase returns it so that its content and campaign can be sent. If
		// no purchase is stored, content is "" and campaign is "restore".
		val purchase = removeUnverifiedPurchase(storageService, product.id)
		apiService.purchaseOrder(googlePayCardNonce.nonce,
			product.id,
			purchase?.content ?: "",
			purchase?.campaign ?: "restore",
			address,
			this)
	}

	override fun onBraintreePaymentResult(result: BraintreePaymentResult) {
	}

	// BraintreeCancelListener

	override fun onCancel(requestCode: Int) {
		// Hides the progress bar in case it was shown, reports the cancel, and resets the stored
		// state.
		mView?.toggleProgressBar(false)
		mListener?.onPurchaseCancel()
		clearData()
	}

	// BraintreeErrorListener

	override fun onError(error: Exception?) {
		// Both branches report an error and clear the state. The exception's localized message is
		// shown when it exists, and the generic Google Pay message otherwise.
		logService.error(error.toString(), logData)

		mView?.toggleProgressBar(false)
		val title = VSSystem.getString(R.string.error_title)
		val message = error?.localizedMessage

		if (error != null && message != null) {
			mListener?.onPurchaseError(title, message)
			clearData()
		}
		else {
			mListener?.onPurchaseError(title, VSSystem.getString(R.string.google_pay_error_message))
			clearData()
		}
	}


	// PurchaseOrderHandler

	override fun onPurchaseSuccess(order: Order) {
		// The purchase event is logged only while both the product and its priceDetail are still
		// set. It uses the order id that the backend returned.
		mProduct?.let { product ->
			product.priceDetail?.let {
				val params = Events.makePurchaseLog(product, it.price, it.currencyCode, order.id)
				logService.event(Events.PURCHASED, params)
			}
		}

		mView?.toggleProgressBar(false)

		mListener?.onPurchaseSuccess()
		clearData()
	}

	/**
	 * This overload handles backend failures from purchaseOrder and is separate from the Braintree
	 * onError(Exception?) above. It passes on the server's title and message.
	 */
	override fun onError(error: VSNetworkError) {
		logService.error(error.toString(), logData)

		mView?.toggleProgressBar(false)
		mListener?.onPurchaseError(error.title, error.message)
		clearData()
	}


	// Nonce Logging

	override fun toggleNonceLogging() {
		// Nothing changes when no user is stored, and only admins can flip the flag.
		// disableNonceLogging, by contrast, clears it for anyone.
		val user = getUser(storageService) ?: return

		if (user.isAdmin) {
			mNonceLogging = !mNonceLogging
		}
	}

	override fun disableNonceLogging() {
		mNonceLogging = false
	}


	// Helper

	private fun clearData() {
		// Removing the unverified purchase here means a cancelled or failed checkout leaves no
		// stored record. On the order path, this removal runs again after the one in
		// onPaymentMethodNonceCreated.
		val product = mProduct

		product?.let {
			removeUnverifiedPurchase(storageService, product.id)
		}

		mProduct = null
		mListener = null
		mView = null
	}
}
