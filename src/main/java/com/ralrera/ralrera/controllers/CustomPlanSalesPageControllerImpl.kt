/*
 * Drives a sales page for buying one program's product. setParams must run first: it reads a
 * PurchasableProgram from the bundle, fills the lateinit page, program and product, and applies
 * any offer, which sets the price texts and the product's PriceDetail. onCreate connects the
 * purchase service and registers for a readiness callback, which stores the flag and refreshes the
 * view. A purchase tap logs the event, reports the checkout and starts the purchase with this
 * controller as listener; the cancel and error callbacks re-enable the button, and an error also
 * shows an alert.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.controllers.abstractClasses.AbstractSalesPageController
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.extentions.campaigns
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Benefit
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.MobileSalesPageBonus
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.PriceDetail
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.models.UrlWithFallback
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

import java.util.ArrayList

class CustomPlanSalesPageControllerImpl(
  viewParam: VSActivityView,
  apiService: APIService,
  private val purchaseService: PurchaseService,
  private val logService: LogService,
  private val storageService: LocalStorage,
  private val routerService: RouterService,
) : AbstractSalesPageController(viewParam, storageService, apiService),
  PurchaseService.IsReadyListener,
  PurchaseService.PurchaseListener {
  /**
   * Found by the program's ability in setParams; setOffer later overwrites its priceDetail.
   */
  private lateinit var product: VSProduct
  private lateinit var salesPage: MobileSalesPage
  /**
   * Stays false until the purchase service calls isReady(Boolean); isReady() exposes it to the
   * view.
   */
  private var mIsReady = false
  private val logData = hashMapOf<String, Any>()
  private lateinit var program: Program
  /**
   * Both price texts stay empty when the sales page carries no offer value.
   */
  private var mOriginalPrice = ""
  private var mCurrentPrice = ""

  override fun getLogService(): LogService = logService

  override fun getTitle(): String = program.title
  override fun getDescription(): String = program.description

  /**
   * The video URLs are returned with their query strings removed.
   */
  override fun getVideoUrl(): UrlWithFallback? = getInlineUrls(salesPage.video)
  override fun getBenefits(): Map<String, Benefit> = program.benefits
  override fun getPaymentType(): PaymentType = product.paymentType

  /**
   * This page always reports no bonuses.
   */
  override fun getBonuses(): ArrayList<MobileSalesPageBonus>? = null
  override fun isReady(): Boolean = mIsReady
  override fun getOriginalPriceText(): String = mOriginalPrice
  override fun getCurrentPriceText(): String = mCurrentPrice

  override fun onClick(id: Int) {
    when (id) {
      R.id.sales_page_purchase_button -> purchaseProduct()
    }
  }

  override fun setParams(bundle: Bundle?) {
    // A null bundle or a missing entry makes this non-null cast throw.
    val fragmentData = bundle?.get("fragment_data_key") as PurchasableProgram
    salesPage = fragmentData.salesPage!!
    program = fragmentData.program
    // getValue throws NoSuchElementException when the program's ability has no entry in the map.
    product = VSProducts.abilityMap.getValue(program.ability)

    // Must run after product is assigned, because setOffer writes into product.priceDetail.
    fragmentData.salesPage.offerable.offerValue?.let { setOffer(it) }
  }

  override fun onCreate() {
    super.onCreate()
    // connect is called before the readiness listener is registered.
    purchaseService.connect(view.activity)
    purchaseService.isReady(this)
    isActive = true
  }

  override fun onDestroy() {
    super.onDestroy()
    view.toggleProgressBar(false)
    isActive = false
  }

  private fun purchaseProduct() {
    view.toggleButton(R.id.up_sell_purchase_button, false)

    logService.event(Events.TAP_PURCHASE_BUTTON, hashMapOf("program" to product.name))
    purchaseService.initiatedCheckout(product)

    // The campaign comes from the stored campaigns combined with the router's UTM campaign.
    val modifiedCampaign = CampaignType.DISCOVER.getModifiedCampaign(storageService.campaigns, routerService.utmCampaign)

    // This controller is the listener, so the result arrives in onPurchaseSuccess, onPurchaseError
    // or onPurchaseCancel.
    purchaseService.purchase(view, product, product.contentType.getModifiedContent(routerService.utmContent), modifiedCampaign, this)
  }

  /**
   * Readiness callback from the purchase service; the view is refreshed so it can read isReady().
   */
  override fun isReady(isReady: Boolean) {
    mIsReady = isReady
    view.update()
  }

  private fun setOffer(offerValue: Offer) {
    val defaultPrice = offerValue.defaultPrice.toCurrencyString()
    val offerPrice = offerValue.price.toCurrencyString()
    // When both amounts format to the same text there is no discount, so the original price is
    // left blank; otherwise the normal-price label is prefixed to the default price.
    mOriginalPrice = if (defaultPrice == offerPrice) {
      ""
    } else {
      VSSystem.getString(R.string.normal_price_purchase_text) + defaultPrice
    }
    // The current-price label is joined to the formatted offer price with " $" between them.
    mCurrentPrice = VSSystem.getString(R.string.current_price_purchase_text) + " $" + offerPrice
    // Holds the formatted price, the fixed "USD" code and the raw offer amount.
    product.priceDetail = PriceDetail(offerPrice, "USD", offerValue.price)
    // The view-content event is reported only after the offer price is on the product.
    purchaseService.viewContent(product)
    view.update()
  }

  /**
   * Each URL is cut at its first "?", so "a.mp4?t=5" becomes "a.mp4"; a URL without "?" is kept
   * whole.
   */
  private fun getInlineUrls(urls: UrlWithFallback?): UrlWithFallback? {
    return if (urls == null) {
      null
    } else {
      UrlWithFallback(
        defaultUrl = urls.defaultUrl.substringBefore("?"),
        fallbackUrl = urls.fallbackUrl.substringBefore("?")
      )
    }
  }

  /**
   * A network error is logged, then shown through the same path as a purchase error.
   */
  override fun onError(error: VSNetworkError) {
    logService.error(error.toString(), logData)
    onPurchaseError(error.title, error.message)
  }

  override fun onPurchaseSuccess() {
    onSuccessfulPurchase()
  }

  override fun onPurchaseError(title: String, message: String) {
    view.toggleButton(R.id.up_sell_purchase_button, true)
    view.displayInfoAlert(title, message, VSSystem.getString(R.string.ok_button))
  }

  /**
   * A cancel only re-enables the button and shows no alert.
   */
  override fun onPurchaseCancel() {
    view.toggleButton(R.id.up_sell_purchase_button, true)
  }
}
