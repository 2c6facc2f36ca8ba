/*
 * Wraps the Play Billing client to load product details, launch purchase flows and send completed
 * or restored purchases to the backend for verification, reporting each outcome as a broadcast
 * action. connect() starts the client, and onBillingSetupFinished then fills two product-detail
 * lists asynchronously. purchase() stores an UnverifiedPurchase record and launches the flow,
 * whose result comes back through onPurchasesUpdated. A single purchase goes to processPurchase
 * (verify, acknowledge, look up the order, log the conversion), while several go through the
 * restore path, which splits them into pending and valid lists and verifies the valid ones in one
 * batch. The detail lists, mPurchasedProduct and the pending list are shared across these
 * callbacks, so products must finish loading before purchase() or getPriceForSku can find them.
 */
package com.ralrera.ralrera.billing.clients

import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.extentions.addUnverifiedPurchase
import com.ralrera.ralrera.extentions.getUnverifiedPurchases
import com.ralrera.ralrera.extentions.removeUnverifiedPurchase
import com.ralrera.ralrera.extentions.setUnverifiedPurchases
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.handlers.GetSubscriptionsHandler
import com.ralrera.ralrera.library.network.handlers.VerifyPurchaseHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.PriceDetail
import com.ralrera.ralrera.models.Subscription
import com.ralrera.ralrera.models.UnverifiedPurchase
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.storage.LocalStorage

import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own purchase and connection listener, so every billing callback lands on this
 * instance and works on its shared fields.
 */
class IAPServiceImpl(
    private val apiService: APIService,
    private val broadcastService: BroadcastService,
    private val logService: LogService,
    private val storageService: LocalStorage
) : IAPService,
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set by purchase() and read by onIAPVerifySuccess to build the PURCHASED event. It is cleared
     * after that event is logged or when verification fails.
     */
    private var mPurchasedProduct: VSProduct? = null
    private var client: BillingClient

    /**
     * Incremented on each reconnect from onBillingServiceDisconnected. With the limit of 10 and a
     * start of 0, reconnects run at counts 0 through 10, which is 11 attempts before giving up.
     */
    private var reconnectingBillingClient = 0
    private val RECONNECTING_RETRY = 10

    /**
     * Both lists are cleared and refilled by each restore. A successful processPurchase removes
     * entries from the pending list by first product id.
     */
    private val validPurchases = ArrayList<Purchase>()
    private val pendingPurchases = ArrayList<Purchase>()

    /**
     * Filled only inside loadSkuDetails callbacks. The ids in subSkuDetailList also decide whether
     * a purchase is sent as a subscription.
     */
    private val inAppSkuDetailList = ArrayList<ProductDetails>()
    private val subSkuDetailList = ArrayList<ProductDetails>()

    private val logData = hashMapOf<String, Any>()


    companion object {
        // Used as both campaign and content when no stored UnverifiedPurchase matches the
        // purchase's products.
        private const val DEFAULT_UTM = "restore"
    }

    init {
        // With pending purchases enabled, purchases can arrive in a non-PURCHASED state.
        // processPurchase and the restore split route those to the pending broadcast.
        client = BillingClient
            .newBuilder(VSApp.context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    override fun isReady(): Boolean {
        return client.isReady
    }

    /**
     * Products are queried only after a successful setup. Any other code broadcasts
     * product_load_error with a user-facing message.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        logService.warning("InAPP: onBillingSetupFinished $result")
        if (result.responseCode == OK) {
            loadStoreProducts()
        } else {
            onError(
                VSSystem.getString(R.string.billing_load_products_error),
                "action.ralrera.product_load_error"
            )
        }
    }

    /**
     * Reconnect runs through connect(), so a successful reconnect reaches onBillingSetupFinished
     * again and reloads products.
     */
    override fun onBillingServiceDisconnected() {
        logService.warning("InAPP: onBillingServiceDisconnected ")
        if (reconnectingBillingClient <= RECONNECTING_RETRY) {
            logService.debug("InAPP: Try to reconnect the Billing Service")
            reconnectingBillingClient++
            connect()
        } else {
            logService.warning("InAPP: Cannot connect to Billing Service")
        }
    }

    /**
     * Single entry point for purchase-flow results, dispatched by response code.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        logService.warning("InAPP: onPurchasesUpdated $result" + "---------------" + purchases)
        when (result.responseCode) {
            OK -> {

                // An OK result with a null list does nothing. Exactly one purchase is verified
                // with its stored campaign and content. Two or more are handled as a restore batch
                // tagged "restore".
                if (purchases != null) {
                    if (purchases.size == 1) {
                        processPurchase(purchases.first())
                    } else {
                        restorePurchases(purchases.toSet())
                    }
                }
            }
            // An already-owned item triggers a full re-query and restore so the backend can still
            // record it.
            ITEM_ALREADY_OWNED -> onItemOwned(result)
            USER_CANCELED -> broadcastService.send(Intent("action.ralrera.purchase_canceled"))
            SERVICE_DISCONNECTED -> connect()

            // The first reported purchase is still sent through verification when the list is
            // present.
            DEVELOPER_ERROR -> {
                if (purchases != null) {

                    processPurchase(purchases.first())
                }
            }
            else -> {
                onError(
                    VSApp.context.getString(R.string.billing_error_message),
                    "action.ralrera.purchase_error"
                )
            }
        }
    }

    /**
     * The product load is asynchronous and is not awaited here. Stored unverified records trigger
     * a full restore, which needs a ready client; with none stored, a restore-success action is
     * broadcast at once.
     */
    override fun loadProducts() {
        loadStoreProducts()
        if (storageService.getUnverifiedPurchases().size != 0) {
            restorePurchases()
        } else {
            onSuccess("action.ralrera.restore_purchase")
        }
    }

    /**
     * viewContent and initiatedCheckout build the same conversion map and differ only in event
     * name. Currency and price are null when the product has no priceDetail.
     */
    override fun viewContent(vsProduct: VSProduct) {
        val map = Events.makeConversionLog(
            vsProduct.ability,
            vsProduct.id,
            vsProduct.contentType,
            vsProduct.priceDetail?.currencyCode,
            vsProduct.priceDetail?.price,
        )
        logService.event(Events.VIEWED_CONTENT, map)
    }

    override fun initiatedCheckout(vsProduct: VSProduct) {
        val map = Events.makeConversionLog(
            vsProduct.ability,
            vsProduct.id,
            vsProduct.contentType,
            vsProduct.priceDetail?.currencyCode,
            vsProduct.priceDetail?.price,
        )
        logService.event(Events.INITIATED_CHECKOUT, map)
    }

    override fun purchase(
        fragmentActivity: FragmentActivity,
        vsProduct: VSProduct,
        content: String,
        campaign: String
    ) {

        // When the client is not ready, an error is broadcast and a reconnect is started, but the
        // purchase is not queued; the caller must try again.
        if (!client.isReady) {
            logService.warning("Attempting to Purchase when billing isn't ready.")
            onError(
                VSSystem.getString(R.string.billing_client_unavailable),
                "action.ralrera.purchase_error"
            )
            connect()
            return
        }
        // Recorded before the flow so processPurchase can later recover content and campaign by
        // sku. It is removed only after server verification succeeds.
        storageService.addUnverifiedPurchase(
            UnverifiedPurchase(vsProduct.id, content, campaign)
        )
        mPurchasedProduct = vsProduct

        val product = getProductFromId(vsProduct.id)

        // If the product's details have not been loaded, nothing is launched and nothing is
        // broadcast.
        if (product != null) {

            logService.warning("InAPP: ${product}")

            try {
                // For one-time products subscriptionOfferDetails is null, so the offer token falls
                // back to an empty string. Subscriptions use their first offer's token.
                val skuDetailsParamsList =
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .setOfferToken(product.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                            .build()
                    )

                val flowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(skuDetailsParamsList)
                    .build()

                // The outcome arrives later through onPurchasesUpdated, not as a return value.
                client.launchBillingFlow(fragmentActivity, flowParams)
            } catch (e: Exception) {
                logService.warning("Attempting to Purchase but:${e.message}")
                onError(
                    VSSystem.getString(R.string.billing_client_unavailable),
                    "action.ralrera.purchase_error"
                )
            }
        }
    }

    /**
     * Returns the internal list itself, which later restores and verifications change.
     */
    override fun getPendingPurchases(): List<Purchase> {
        return pendingPurchases
    }


    /**
     * Searches only the one-time product list, so a subscription id yields null and logs
     * PRODUCT_NOT_FOUND.
     */
    override fun getPriceForSku(inAppSku: String): PriceDetail? {

        val inAppPriceDetail =
            inAppSkuDetailList.find { inAppSku == it.productId }

        if (inAppPriceDetail?.oneTimePurchaseOfferDetails == null) {
            logService.event(Events.PRODUCT_NOT_FOUND, hashMapOf("product" to inAppSku))
            return null
        }

        // Converts micros to units through the double's string form: 1990000 micros / 1000000.0 =
        // 1.99, giving BigDecimal("1.99").
        val price = BigDecimal("${inAppPriceDetail.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000.0}")
        val priceString = inAppPriceDetail.oneTimePurchaseOfferDetails!!.formattedPrice
        val currencyCode = inAppPriceDetail.oneTimePurchaseOfferDetails!!.priceCurrencyCode

        return PriceDetail(
            priceString,
            currencyCode,
            price
        )
    }


    /**
     * When the purchase is not yet acknowledged, it is acknowledged and onSuccess runs whatever
     * the result code, which is only logged. When it is already acknowledged, onSuccess is skipped
     * and logAndPostSuccess is called directly. The caller in processPurchase passes
     * logAndPostSuccess, so that step runs in both branches.
     */
    private fun acknowledgePurchase(
        purchase: Purchase,
        isSubscription: Boolean,
        onSuccess: (() -> Unit)? = null
    ) {
        logService.warning("InAPP: acknowledgePurchase")

        if (!purchase.isAcknowledged) {
            logService.warning("InAPP: IsAcknowledged = ${purchase.isAcknowledged}")
            val params = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.acknowledgePurchase(params) { result: BillingResult ->
                logService.warning("InAPP: BillingResult = $result")
                onSuccess?.invoke()
            }
        } else {
            logService.warning("InAPP:no acknowledgePurchase")
            logAndPostSuccess(purchase, isSubscription)
        }
    }

    /**
     * Fetches the user's subscriptions or orders from the backend and matches the Play orderId
     * against their ids. The matched id, or null if nothing matches, goes to onIAPVerifySuccess. A
     * network error also reports success with null, because the purchase was already verified.
     */
    internal fun logAndPostSuccess(purchase: Purchase, isSubscription: Boolean) {
        if (isSubscription) {
            apiService.getSubscriptions(object : GetSubscriptionsHandler {
                override fun onGetSubscriptionSuccess(subscriptions: ArrayList<Subscription>) {
                    val subscription = subscriptions.find {
                        it.id == purchase.orderId
                    }
                    onIAPVerifySuccess(subscription?.id)
                }

                override fun onError(error: VSNetworkError) {
                    onIAPVerifySuccess(null)
                    logService.warning("InAPP:logAndPostSuccess, getSubscriptions: ${error.message}")
                    Log.d("InAPP ,  logAndPostSuccess, getSubscriptions: ", "${error.message}")

                }
            })
        } else {
            apiService.getOrders(object : GetOrdersHandler {
                override fun onError(error: VSNetworkError) {
                    onIAPVerifySuccess(null)
                    logService.warning("InAPP:logAndPostSuccess, getOrders: ${error.message}")
                    Log.d("InAPP ,  logAndPostSuccess, getOrders: ", "${error.message}")

                }

                override fun onGetOrdersSuccess(orders: ArrayList<Order>) {
                    val order = orders.find {
                        it.id == purchase.orderId
                    }
                    onIAPVerifySuccess(order?.id)

                }
            })
        }
    }

    /**
     * Broadcasts purchase_success first. The PURCHASED event is logged only when the tracked
     * product has a priceDetail, with a null order id sent as "".
     */
    private fun onIAPVerifySuccess(orderId: String?) {
        onSuccess("action.ralrera.purchase_success")
        mPurchasedProduct?.priceDetail?.let {
            logService.event(
                Events.PURCHASED,
                Events.makePurchaseLog(
                    mPurchasedProduct!!,
                    it.price,
                    it.currencyCode,
                    orderId ?: ""
                )
            )
            // Clearing here stops a later success from logging the same product again.
            mPurchasedProduct = null
        }
    }

    /**
     * Broadcasts the server's message under the purchase_error action and drops the tracked
     * product.
     */
    private fun onIAPVerifyError(error: VSNetworkError) {
        mPurchasedProduct = null
        onError(error.message, "action.ralrera.purchase_error")
    }

    /**
     * The target list is emptied before the async query, so lookups see an empty list until the
     * callback adds the results. Each call broadcasts one success or one error, so a full product
     * load sends two actions.
     */
    private fun loadSkuDetails(
        skuType: String,
        skuList: List<String>,
        skuDetailList: MutableList<ProductDetails>
    ) {
        skuDetailList.clear()
        val params = QueryProductDetailsParams
            .newBuilder()
            .setProductList(
                skuList.map { sku ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(skuType).build()
                }
            )
        // One OK response adds every returned detail. Ids unknown to the store are simply absent
        // from the result.
        client.queryProductDetailsAsync(params.build()) { result: BillingResult, skuDetails: MutableList<ProductDetails> ->
            if (result.responseCode != OK) {
                onError(
                    VSSystem.getString(R.string.billing_load_products_error),
                    "action.ralrera.product_load_error"
                )
            } else {
                onSuccess("action.ralrera.product_load_success")
                skuDetailList.addAll(skuDetails)
            }
        }
    }

    /**
     * When the client is already connected, it is ended and restarted, so both paths lead to
     * onBillingSetupFinished and a fresh product load.
     */
    override fun connect() {
        if (!client.isReady) {
            client.startConnection(this)
        } else {
            disconnect()
            client.startConnection(this)
        }
    }

    override fun disconnect() {
        if (client.isReady) client.endConnection()
    }

    /**
     * One-time products are checked before subscriptions, and the first matching id wins.
     */
    private fun getProductFromId(productId: String): ProductDetails? {
        inAppSkuDetailList.firstOrNull { it.productId == productId }?.let { return it }
        subSkuDetailList.firstOrNull { it.productId == productId }?.let { return it }
        return null
    }

    private fun processPurchase(purchase: Purchase) {
        // A purchase that is not PURCHASED, such as a pending one, is only announced as pending
        // and is not sent for verification.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            onPending()
            return
        }

        // Holds the subscription product ids. A purchase counts as a subscription when all its
        // products are among them, e.g. products ["a"] with ids ["a","b"] gives true.
        val inAppSkuList = subSkuDetailList.map { it.productId }

        Log.d("InAPP", "${inAppSkuList}")
        val products = purchase.products
        val isSubscription = inAppSkuList.containsAll(products)
        Log.d("InAPP", "${isSubscription}")
        val purchases = JSONArray()
        purchases.put(getJSONObject(purchase, isSubscription))
        // Matches the stored record whose sku appears among this purchase's products, to recover
        // the campaign and content saved by purchase().
        val unverifiedPurchase = storageService.getUnverifiedPurchases().find {
            purchase.products.contains(it.sku)
        }

        val campaign = unverifiedPurchase?.campaign ?: DEFAULT_UTM
        val content = unverifiedPurchase?.content ?: DEFAULT_UTM

        Log.d("InAPP", "$purchases")

        apiService.verifyPurchase(
            purchases.toString(),
            campaign,
            content,
            object : VerifyPurchaseHandler {
                override fun onVerifySuccess() {
                    // Removal is keyed on the purchase's first product id, both in storage and in
                    // the pending list.
                    storageService.removeUnverifiedPurchase(purchase.products.first())
                    pendingPurchases.removeAll { it.products.first() == purchase.products.first() }
                    // The purchase is acknowledged only after the server has accepted it.
                    acknowledgePurchase(purchase, isSubscription) {
                        logAndPostSuccess(purchase, isSubscription)
                    }
                }

                // The stored record is kept on failure, so the next loadProducts call runs a
                // restore that can send it again.
                override fun onError(error: VSNetworkError) {
                    onIAPVerifyError(error)
                    Log.d("InAPP", error.message)
                    logService.warning("InAPP:verifyPurchase: ${error.message}")
                }
            })
    }

    /**
     * Replaces both lists with this batch's split: PURCHASED goes to valid and every other state
     * to pending. The pending broadcast goes out before valid purchases are verified.
     */
    private fun restorePurchases(purchases: Set<Purchase>) {

        pendingPurchases.clear()
        validPurchases.clear()

        val newPending = ArrayList<Purchase>()
        val newValid = ArrayList<Purchase>()

        purchases.forEach {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                newValid.add(it)
            } else {
                newPending.add(it)
            }
        }

        pendingPurchases.addAll(newPending)
        validPurchases.addAll(newValid)

        notifyPending()
        restoreValidPurchases()
    }

    /**
     * An empty valid list reports restore success without a network call. Otherwise every valid
     * purchase is sent in one JSON array tagged "restore".
     */
    private fun restoreValidPurchases() {
        if (validPurchases.size == 0) {
            onSuccess("action.ralrera.restore_purchase")
            return
        }
        val purchasesJsonArray = JSONArray()
        val inAppSkuList = subSkuDetailList.map { it.productId }

        validPurchases.forEach {
            val isSubscription =
                inAppSkuList.containsAll(it.products)
            purchasesJsonArray.put(getJSONObject(it, isSubscription))
        }
        apiService.verifyPurchase(purchasesJsonArray.toString(),
            "restore",
            "restore",
            object : VerifyPurchaseHandler {
                override fun onVerifySuccess() {
                    // Success clears every stored unverified record, not only those matched by
                    // this batch.
                    storageService.setUnverifiedPurchases(null)
                    onSuccess("action.ralrera.restore_purchase")
                }

                override fun onError(error: VSNetworkError) {
                    // A server reply titled "No Valid Purchases" counts as a completed restore
                    // rather than an error.
                    if (error.title == "No Valid Purchases") {
                        onSuccess("action.ralrera.restore_purchase")
                        return
                    }
                    onIAPVerifyError(error)
                    logService.warning("InAPP:verifyPurchase: ${error.message}")
                }
            })
    }

    /**
     * Sends at most one pending broadcast, however many purchases are pending.
     */
    private fun notifyPending() {
        if (pendingPurchases.size == 0) {
            return
        }
        onPending()
    }


    /**
     * Returns true only for OK. A disconnected service triggers a reconnect and returns false.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult.responseCode) {
            OK -> return true
            SERVICE_DISCONNECTED -> {
                connect()
            }
            ITEM_UNAVAILABLE -> return false
            BILLING_UNAVAILABLE -> return false

        }
        return false
    }


    /**
     * Public restore. It needs a ready client; otherwise it broadcasts an error and reconnects
     * without restoring.
     */
    override fun restorePurchases() {
        if (!client.isReady) {
            logService.warning("Attempting to Restore when billing isn't ready.")
            onError(
                VSSystem.getString(R.string.billing_client_unavailable),
                "action.ralrera.purchase_error"
            )
            connect()
            return
        }
        // Both queries add into this one set from their callbacks. Using a set means the same
        // purchase reported twice is kept once.
        val purchases = HashSet<Purchase>()

        val inAppParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

        client.queryPurchasesAsync(inAppParams.build()) { _, list ->
            purchases.addAll(list)
        }


        // Subscription purchases are queried only when the device reports subscription support.
        if (isSubscriptionSupported()) {
            val subscriptionParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
            client.queryPurchasesAsync(
                subscriptionParams.build()
            ) { _, list ->
                purchases.addAll(list)
            }
        }
        restorePurchases(purchases)
    }

    /**
     * Splits the configured abilities by payment type. Only IN_APP and IN_APP_SUB ids are queried,
     * as two independent async requests.
     */
    private fun loadStoreProducts() {
        val abilities = VSProducts.abilityMap.values.toList()
        val inAppProductsIds = abilities.filter { it.paymentType == PaymentType.IN_APP }.map { it.id }
        val inAppSubsIds = abilities.filter { it.paymentType == PaymentType.IN_APP_SUB }.map { it.id }
        loadSkuDetails(BillingClient.ProductType.INAPP, inAppProductsIds, inAppSkuDetailList)

        loadSkuDetails(BillingClient.ProductType.SUBS, inAppSubsIds, subSkuDetailList)
    }


    private fun onSuccess(action: String) {
        broadcastService.send(action)
    }

    private fun onPending() {
        broadcastService.send("action.ralrera.purchase_pending")
    }

    /**
     * The message travels to receivers under the "message_key" extra of the action intent.
     */
    private fun onError(msg: String, action: String) {
        val message = Intent(action)
        message.putExtra("message_key", msg)
        broadcastService.send(message)
    }

    /**
     * Logs the result code and debug message, then re-queries and verifies everything the account
     * owns.
     */
    private fun onItemOwned(result: BillingResult) {
        logResultWarning("Trying to Buy item that is already owned", result)
        restorePurchases()
    }

    private fun getOldSku(sku: String?): String? {
        return null
    }

    /**
     * Subscriptions are sent as a hand-built object whose purchaseState is the PURCHASED constant
     * and whose subscriptionId is the first product. Both callers pass only PURCHASED purchases.
     * One-time purchases are sent as Play's original JSON unchanged.
     */
    private fun getJSONObject(purchase: Purchase, isSubscription: Boolean): JSONObject {
        return if (isSubscription) {
            JSONObject().apply {
                put("orderId", purchase.orderId)
                put("packageName", purchase.packageName)
                put("subscriptionId", purchase.products.first())
                put("purchaseTime", purchase.purchaseTime)
                put("purchaseState", Purchase.PurchaseState.PURCHASED)
                put("purchaseToken", purchase.purchaseToken)
                put("autoRenewing", purchase.isAutoRenewing)
                put("acknowledged", purchase.isAcknowledged)
            }
        } else {
            JSONObject(purchase.originalJson)
        }
    }


    /**
     * Despite its name, this logs at info level, with the response code in parentheses followed by
     * the debug message.
     */
    private fun logResultWarning(msg: String, result: BillingResult) {
        logService.info(msg + " :(" + result.responseCode + ") " + result.debugMessage)
    }
}
