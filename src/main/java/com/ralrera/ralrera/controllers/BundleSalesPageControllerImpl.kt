/*
 * Runs a sales page for a bundled program. setParams unpacks the fragment's PurchasableProgram
 * into program, sales page, bundle and product fields, and the overridden getters serve these to
 * the view. validateProgram asks the IAP service for the product's price and pending purchases,
 * then updates the display price, readiness and pending state and redraws the view. A purchase tap
 * starts checkout unless a purchase of the same SKU is pending. The result comes back as a
 * broadcast handled in onReceive. setParams must run before any getter, onResume or click, because
 * the lateinit fields are only set there.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.controllers.abstractClasses.AbstractSalesPageController
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Benefit
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.MobileSalesPageBonus
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.models.UrlWithFallback
import com.ralrera.ralrera.models.VSBundle
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

/**
 * Implementing BroadcastListener.Delegate routes the purchase broadcasts filtered in init to
 * onReceive.
 */
class BundleSalesPageControllerImpl(
    viewParam: VSActivityView,
    apiService: APIService,
    service: IAPService,
    private val broadcastService: BroadcastService,
    private val logService: LogService,
    private val storageService: LocalStorage,
    private val routerService: RouterService
) :
    AbstractSalesPageController(viewParam, storageService, apiService), BroadcastListener.Delegate {
    private val IAPService: IAPService
    /**
     * These four lateinit fields are assigned only in setParams; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProgram: Program
    private lateinit var mSalesPage: MobileSalesPage
    private lateinit var mBundle: VSBundle
    private lateinit var mProduct: VSProduct
    /**
     * Starts as the purchase button label and is replaced by validateProgram with either the
     * current price text or the pending label.
     */
    private var mDisplayPrice: String
    /**
     * Assigned only when the arguments carry a non-null campaign_key, yet onPurchaseClicked reads
     * it.
     */
    private lateinit var mCampaign: String
    private var mIsReady: Boolean = false
    private var mOriginalPrice: String
    private val listener: BroadcastListener
    /**
     * True when any pending purchase lists this product's id; it decides whether a tap buys or
     * shows an alert.
     */
    private var isPending: Boolean = false

    override fun getLogService(): LogService = logService

    /**
     * The listener is built once here but only receives after onCreate registers it, and stops
     * after onDestroy.
     */
    init {
        mOriginalPrice =
            VSSystem.getString(R.string.normal_price_purchase_text) + 230
        mDisplayPrice = VSSystem.getString(R.string.purchase_button)
        this.IAPService = service
        val delegate = this
        val filter = IntentFilter()
        filter.addAction("action.ralrera.purchase_success")
        filter.addAction("action.ralrera.purchase_error")
        filter.addAction("action.ralrera.purchase_pending")
        listener = BroadcastListener(delegate, filter)
    }

    override fun getTitle(): String {
        return mProgram.title
    }

    override fun getDescription(): String {
        return mProgram.description
    }

    override fun getVideoUrl(): UrlWithFallback? {
        return getInlineUrls(mSalesPage.video)
    }

    override fun getBonuses(): ArrayList<MobileSalesPageBonus> {
        return mSalesPage.bonuses
    }

    override fun getBenefits(): Map<String, Benefit> {
        return mProgram.benefits

    }

    override fun getPaymentType(): PaymentType {
        return mProduct.paymentType
    }

    override fun isReady(): Boolean {
        return mIsReady
    }

    override fun getOriginalPriceText(): String {
        return mOriginalPrice
    }

    override fun getCurrentPriceText(): String {
        return mDisplayPrice
    }

    override fun onCreate() {
        broadcastService.register(listener)
        isActive = true
    }

    override fun onDestroy() {
        view.toggleProgressBar(false)
        broadcastService.unregister(listener)
        isActive = false
    }

    /**
     * Re-enables the button and refreshes the price, because a purchase may have completed or gone
     * pending while the page was hidden.
     */
    override fun onResume() {
        view.toggleProgressBar(false)
        view.toggleButton(R.id.sales_page_purchase_button, true)
        validateProgram()
    }

    /**
     * A null bundle, a missing sales page, bundle value or product makes this throw rather than
     * return.
     */
    override fun setParams(bundle: Bundle?) {
        val purchasableProgram: PurchasableProgram = bundle?.get("fragment_data_key") as PurchasableProgram
        mProgram = purchasableProgram.program
        mSalesPage = purchasableProgram.salesPage!!
        mBundle = mSalesPage.offerable.bundleValue!!
        mProduct = mBundle.product!!
        bundle.getString("campaign_key").let { it?.let { mCampaign = it } }
        validateProgram()
        // Runs on every setParams call, after the price state is first computed.
        IAPService.viewContent(mProduct)
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.sales_page_purchase_button -> onPurchaseClicked()
            else -> {
                Debug.exception("Invalid View Id", getLogService())
            }
        }
    }

    /**
     * The button is disabled first so repeated taps cannot start a second checkout; onReceive or
     * onResume turns it back on. validateProgram runs before the check so isPending reflects the
     * latest pending list.
     */
    private fun onPurchaseClicked() {
        view.toggleButton(R.id.sales_page_purchase_button, false)
        validateProgram()

        if (!isPending) {
            getLogService().event(Events.TAP_PURCHASE_BUTTON, hashMapOf("program" to mProgram.ability))
            IAPService.initiatedCheckout(mProduct)
            val activity = view.activity as FragmentActivity
            val modifiedContent = mProduct.contentType.getModifiedContent(routerService.getUtmContent())
            IAPService.purchase(activity, mProduct, modifiedContent, mCampaign)

        } else {
            view.displayInfoAlert(
                VSSystem.getString(R.string.pending_button),
                VSSystem.getString(R.string.sales_page_access_message),
                VSSystem.getString(R.string.ok_button)
            )
        }
    }

    /**
     * The button is re-enabled on every broadcast, even a null intent, so the user can always
     * retry.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        view.toggleButton(R.id.sales_page_purchase_button, true)
        intent ?: return

        // A message extra means an error: it is toasted and the method returns without
        // re-validating.
        intent.getStringExtra("message_key")?.let {
            view.toast(it, Alerts.Companion.ToastType.ERROR)
            return
        }

        validateProgram()

        // Pending wins over the action: a success broadcast for a SKU that is still pending only
        // shows the pending toast.
        if (isPending) {
            view.update()
            view.toast(R.string.sales_page_pending_toast, Alerts.Companion.ToastType.NEUTRAL)
        } else if (intent.action == "action.ralrera.purchase_success") {
            onSuccessfulPurchase()
        }
    }

    // Strips the query part from both video URLs.
    private fun getInlineUrls(urls: UrlWithFallback?): UrlWithFallback? {
        return urls?.let {
            UrlWithFallback(
                it.defaultUrl.substringBefore("?"),
                it.fallbackUrl.substringBefore("?")
            )
        }
    }

    /**
     * For example, when getPriceForSku returns null, the text is the label plus a trailing space.
     * When a pending purchase's skus contain the product id, the pending label is shown instead.
     */
    private fun validateProgram() {
        val product = mProduct
        val currentPriceDetail = IAPService.getPriceForSku(product.id)
        val currentPrice = VSSystem.getString(R.string.current_price_purchase_text) +
                " " +
                (currentPriceDetail?.priceString ?: "")
        val pendingPurchases = IAPService.getPendingPurchases()

        isPending = pendingPurchases.any { it.skus.contains(product.id) }
        mDisplayPrice = if (isPending) {
            VSSystem.getString(R.string.pending_button)
        } else {
            currentPrice
        }

        mIsReady = IAPService.isReady()
        // Writes the latest lookup back onto the product, which may be null if the SKU has no
        // price yet.
        mProduct.priceDetail = currentPriceDetail
        view.update()
    }
}
