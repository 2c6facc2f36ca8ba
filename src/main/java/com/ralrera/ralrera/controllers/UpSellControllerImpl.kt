/*
 * Runs an up-sell purchase screen. setParams reads the sales blocks, the up-sell content and the
 * product from a Bundle, then asks for the product's current offer; the offer's prices replace the
 * up-sell's prices and set the button texts before the view is told to refresh. Separately,
 * onCreate connects the purchase service and waits for its readiness callback. A not-ready answer,
 * an offer error, skip, back, or a finished purchase followed by a user refetch all end in
 * continueFlow, which clears the stack onto HomeActivity. The lateinit fields must be filled by
 * setParams before any getter or the offer callback reads them.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.interfaces.UpSellView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.controllers.interfaces.UpSellController
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getShippingAddress
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.GetOfferHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.PriceDetail
import com.ralrera.ralrera.models.SalesBlock
import com.ralrera.ralrera.models.UpSell
import com.ralrera.ralrera.models.UrlWithFallback
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage
import kotlin.math.ceil

class UpSellControllerImpl(viewParam: VSView, private val apiService: APIService, private val purchaseService: PurchaseService, private val logService: LogService, private val storageService: LocalStorage, private val routerService: RouterService): UpSellController, PurchaseService.IsReadyListener, PurchaseService.PurchaseListener, GetOfferHandler, GetUserHandler {

    /**
     * The view passed in must implement UpSellView, or construction fails with a
     * ClassCastException.
     */
    private val view = viewParam as UpSellView

    /**
     * These lateinit fields are assigned only in setParams; reading one whose Bundle key was
     * missing throws.
     */
    private lateinit var upSell: UpSell
    private lateinit var salesBlocks: ArrayList<SalesBlock>
    private var mIsReady = false
    private lateinit var product: VSProduct

    /**
     * Both button texts stay empty until onGetOfferSuccess fills them.
     */
    private var mOriginalPriceButtonText = ""
    private var mCurrentPriceButtonText = ""
    private val logData = HashMap<String, Any>()

    override fun getTitle(): String = upSell.title
    override fun getSubtitle(): String = upSell.subTitle
    override fun getVideoUrl(): UrlWithFallback? = upSell.videoUrl
    override fun getFooter(): String = upSell.footer
    override fun getOriginalPriceDisplay(): String = upSell.originalPrice.toCurrencyString(true)
    override fun getCurrentPriceDisplay(): String = "${upSell.currentPrice.toCurrencyString(true)}!"
    override fun getOriginalPriceButtonText(): String = mOriginalPriceButtonText
    override fun getCurrentPriceButtonText(): String = mCurrentPriceButtonText
    override fun isReady(): Boolean = mIsReady
    override fun getDiscountString(): String = calculateDiscount()
    override fun getBlocks(): List<SalesBlock> = salesBlocks
    override fun getLogService(): LogService = logService

    override fun onCreate() {
        // The qualified super picks UpSellController's implementation among the several
        // supertypes.
        super<UpSellController>.onCreate()
        purchaseService.connect(view.activity)
        // The answer arrives later through isReady(Boolean).
        purchaseService.isReady(this)
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.up_sell_purchase_button -> purchaseProduct()
            // The skip button and the image button both leave the page without buying.
            R.id.up_sell_skip_button -> continueFlow()
            R.id.upsell_page_image_button -> continueFlow()
        }
    }

    /**
     * Each key is applied only when present and of the expected type. Without a product no offer
     * is requested, so the prices stay as delivered in the UpSell.
     */
    override fun setParams(bundle: Bundle?) {
        (bundle?.get("sales_blocks_key") as? ArrayList<SalesBlock>)?.let { salesBlocks = it }
        (bundle?.get("up_sell_key") as? UpSell)?.let { upSell = it }
        (bundle?.get("product") as? VSProduct)?.let {
            product = it
            // The result returns through onGetOfferSuccess or onError.
            apiService.getOffer(product.id, getShippingAddress(storageService), this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        continueFlow()
    }

    private fun continueFlow() {
        // Both exits are disabled before navigating so a second tap cannot push HomeActivity
        // again.
        view.toggleButton(R.id.up_sell_skip_button, false)
        view.toggleButton(R.id.upsell_page_image_button, false)
        view.pushClearStack(HomeActivity::class.java)
    }

    override fun onGetOfferSuccess(offer: Offer) {
        // The offer's prices overwrite the up-sell's so the price getters and calculateDiscount
        // reflect the offer.
        upSell.currentPrice = offer.price
        upSell.originalPrice = offer.defaultPrice

        val normalPrice = offer.defaultPrice.toCurrencyString()
        val currentPrice = offer.price.toCurrencyString()

        // The formatted strings are compared, so prices that format the same give an empty
        // original-price text; for example, 19.99 against 9.99 gives the normal-price label
        // followed by the default price.
        mOriginalPriceButtonText = if (normalPrice == currentPrice) "" else VSSystem.getString(R.string.normal_price_purchase_text) + normalPrice

        mCurrentPriceButtonText = VSSystem.getString(R.string.current_price_purchase_text) + " " + "$" + currentPrice

        // The PriceDetail holds the formatted string, the currency code and the raw price, and is
        // attached before viewContent reports the product.
        product.priceDetail = PriceDetail(currentPrice, "USD", offer.price)

        purchaseService.viewContent(product)

        // updatePrice is also called from isReady, because either the offer or readiness may
        // arrive first.
        view.updatePrice()
    }

    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        Alerts.toast(VSApp.context, "Error Getting Offer Price", Alerts.Companion.ToastType.ERROR)
        continueFlow()
    }

    override fun isReady(isReady: Boolean) {
        // If purchases are not possible, the page is left at once and mIsReady stays false.
        if (!isReady) {
            continueFlow()
            return
        }

        mIsReady = isReady
        view.updatePrice()
    }

    override fun onPurchaseSuccess() {
        view.toggleProgressBar(false)
        logService.event(Events.PURCHASE_CDP_UPSELL_OFFER)
        // Navigation waits for the user refetch; continueFlow runs in onGetUserSuccess.
        apiService.getUser(this)
    }

    override fun onGetUserSuccess() {
        continueFlow()
    }

    override fun onPurchaseCancel() {
        // The purchase button is re-enabled so the user can try again.
        view.toggleButton(R.id.up_sell_purchase_button, true)
    }

    override fun onPurchaseError(title: String, message: String) {
        view.toggleButton(R.id.up_sell_purchase_button, true)
        view.toggleProgressBar(false)
    }

    private fun purchaseProduct() {
        // The button stays disabled during the purchase, and the cancel and error callbacks
        // re-enable it.
        view.toggleButton(R.id.up_sell_purchase_button, false)
        purchaseService.initiatedCheckout(product)
        // The campaign combines the stored campaigns with the router's UTM campaign.
        val campaign = CampaignType.UPSELL.getModifiedCampaign(getCampaigns(storageService), routerService.utmCampaign)
        purchaseService.purchase(view, product, product.contentType.getModifiedContent(routerService.utmContent), campaign, this)
    }

    private fun calculateDiscount(): String {
        // Both prices are rounded up before dividing, and toInt truncates the result. For example,
        // 9.99 and 19.99 become 10 and 20, giving (1 - 0.5) * 100, which is "50% OFF".
        val roundedCurrentPrice = ceil(upSell.currentPrice.toDouble())
        val roundedOriginalPrice = ceil(upSell.originalPrice.toDouble())
        val discountPercentage = (1.0 - roundedCurrentPrice / roundedOriginalPrice) * 100
        return "${discountPercentage.toInt()}% OFF"
    }

}
