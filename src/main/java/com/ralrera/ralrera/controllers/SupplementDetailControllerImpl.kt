/*
 * Backs the supplement detail screen: it loads one supplement and runs the purchase flow. The flow
 * goes from offer tap, to the shipping address modal, to an offer fetch with that address, to a
 * confirm alert, to the purchase service, and then to an upsell funnel or an orders fetch. The
 * steps are asynchronous, so state passes between them in fields: mCurrentOffer holds the chosen
 * offer, and mProduct and mCampaign are set when the offer loads and read at confirmation.
 * onCreate must run before results matter, and onDestroy unregisters the broadcast listener.
 * Orders broadcast by other screens collect in mOffersPurchased.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.AddressCheckoutActivity
import com.ralrera.ralrera.activities.OrderDetailActivity
import com.ralrera.ralrera.activities.SupplementUpSellActivity
import com.ralrera.ralrera.activities.interfaces.SupplementDetailView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.ContentType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.controllers.interfaces.SupplementDetailController
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getSupplementById
import com.ralrera.ralrera.extentions.getSupplementBySlug
import com.ralrera.ralrera.extentions.shippingAddress
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.GetOfferHandler
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.handlers.GetSupplementHandler
import com.ralrera.ralrera.library.network.handlers.GetSupplementsHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Funnel
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.PriceDetail
import com.ralrera.ralrera.models.ShippingAddress
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

/**
 * The class implements the network, purchase and broadcast callback interfaces, so it passes
 * itself as the handler to apiService, purchaseService and BroadcastListener.
 */
class SupplementDetailControllerImpl(viewParam: VSView,
                                     private val apiService: APIService,
                                     private val purchaseService: PurchaseService,
                                     private val logService: LogService,
                                     private val storageService: LocalStorage,
                                     private val broadcastService: BroadcastService,
                                     private val routerService: RouterService) : SupplementDetailController,
    GetSupplementHandler,
    GetSupplementsHandler,
    GetOrdersHandler,
    BroadcastListener.Delegate,
    PurchaseService.PurchaseListener, PurchaseService.IsReadyListener, GetOfferHandler {

    /**
     * viewParam must also implement SupplementDetailView, or construction fails with a
     * ClassCastException.
     */
    private val view: SupplementDetailView = viewParam as SupplementDetailView
    private var mId: Int? = null
    private var mSlug: String? = null
    private var mSupplement: Supplement? = null
    private var mProduct: VSProduct? = null
    private var mCampaign: String? = null
    private val logData = hashMapOf<String, Any>()
    /**
     * Set in onCreate and cleared in onDestroy; supplementDidLoad drops results that arrive while
     * it is false.
     */
    private var mIsActive = false
    /**
     * Cleared when a purchase or order view starts, so repeated taps are ignored; set again in
     * onResume and on purchase success, cancel or error.
     */
    private var mCanAcceptClicks = true
    private var isPurchasingAvailable = false
    private var mCategoryColorId = 0
    private var mAccentColorId = 0
    /**
     * Keeps the last readiness reported by the purchase service, so supplementDidLoad can reapply
     * it when readiness arrived before the supplement did.
     */
    private var mIsReady = false
    /**
     * Together with mPurchaseComplete, decides in onDestroy whether an abandoned cart is logged.
     */
    private var mDidSelectOffer = false
    private var mOffersPurchased = arrayListOf<Order>()
    private var mPurchaseComplete = false
    /**
     * The offer currently being bought; while it is non-null, onResume does not refresh the
     * supplement view.
     */
    private var mCurrentOffer: Offer? = null
    private var mListener: BroadcastListener

    /**
     * The listener only receives the purchase_success action; it is registered in onCreate, not
     * here.
     */
    init {
        val filters = IntentFilter()
        filters.addAction("action.ralrera.purchase_success")
        mListener = BroadcastListener(this, filters)
    }

    override fun getLogService(): LogService {
        return logService
    }

    override fun isPurchasingAvailable(): Boolean {
        return isPurchasingAvailable
    }

    override fun getCategoryColorId(): Int {
        return mCategoryColorId
    }

    override fun getAccentColorId(): Int {
        return mAccentColorId
    }

    override fun onCreate() {
        super.onCreate()
        mIsActive = true
        broadcastService.register(mListener)
        view.connectToPurchase(purchaseService)
        // The answer comes back through isReady(Boolean).
        purchaseService.isReady(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mIsActive = false
        broadcastService.unregister(mListener)
        val slug = mSupplement?.slug
        // An abandoned cart is logged only when an offer was chosen, no purchase finished, and the
        // supplement's slug is known.
        if (mDidSelectOffer && !mPurchaseComplete && slug != null) {
            getLogService().event(Events.ABANDON_CART, hashMapOf("supplement_slug" to slug))
        }
    }

    override fun setParams(bundle: Bundle?) {
        // The same key may carry either a numeric id or a slug
        mId = (bundle?.get("supplement_id_key") as? Int)
        mSlug = (bundle?.get("supplement_id_key") as? String)
        // The stored copy fills mSupplement at once, but the view only shows it through onResume
        // or the API reply.
        mId?.let {
            mSupplement = storageService.getSupplementById(mId)
            apiService.getSupplement(it, this)
        }
        // If the slug is not in storage, the full list is fetched, and onGetSupplementsSuccess
        // finds the match by slug.
        mSlug?.let {
            val supplement = storageService.getSupplementBySlug(it)
            if (supplement != null) {
                mSupplement = supplement
                apiService.getSupplement(supplement.id, this)
            }
            else {
                apiService.getSupplements(this)
            }
        }
        setColors()
    }

    /**
     * After a completed purchase the completion state is shown again; otherwise the supplement is
     * redrawn unless an offer is mid-flow.
     */
    override fun onResume() {
        super.onResume()
        mCanAcceptClicks = true
        if (mPurchaseComplete) {
            view.onPurchaseComplete()
        }
        else if (mCurrentOffer == null) {
            mSupplement?.let {
                view.updateSupplement(it)
            }
        }
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.supplement_detail_buy_now_button -> {
                view.showPurchaseButton(true)
            }
            R.id.supplement_detail_close_button_image_view -> {
                (view as VSActivityView).pop()
            }
        }
    }

    override fun onPurchaseClicked(offer: Offer) {
        if (!mCanAcceptClicks) { return }
        mCanAcceptClicks = false
        mCurrentOffer = offer
        // mCurrentOffer must be set first, because logAddedToCart reads it.
        logAddedToCart()
        mDidSelectOffer = true
        // The shipping result comes back to onResult under SHIPPING_REQUEST.
        view.pushModal(AddressCheckoutActivity::class.java, Bundle().apply { putString("product_key", offer.name) }, SHIPPING_REQUEST)
    }

    override fun onViewOrder() {
        if (!mCanAcceptClicks) { return }
        mCanAcceptClicks = false
        // When merging yields null, nothing opens and taps are re-enabled. After a push, they stay
        // disabled until onResume.
        val order = Order.mergeOrders(mOffersPurchased)
        if (order == null) {
            mCanAcceptClicks = true
            return
        }
        (view as VSActivityView).pushModal(OrderDetailActivity::class.java, Bundle().apply { putSerializable("modal_date_key", order) })
    }

    /**
     * Shared end point of both load paths. It logs the page view and pushes the supplement plus
     * the cached purchase readiness to the view.
     */
    private fun supplementDidLoad(supplement: Supplement) {
        if (!mIsActive) { return }
        getLogService().event(Events.VIEW_SUPPLEMENTS_PAGE, hashMapOf("supplement" to supplement.name))
        view.updateSupplement(supplement)
        view.updatePurchaseStatus(mIsReady)
    }

    override fun onGetSupplementSuccess(supplement: Supplement) {
        mSupplement = supplement
        supplementDidLoad(supplement)
    }

    /**
     * If no supplement matches mSlug, mSupplement becomes null and no detail request is made.
     */
    override fun onGetSupplementsSuccess(supplements: ArrayList<Supplement>) {
        var supplement = supplements.firstOrNull {
            it.slug == mSlug
        }
        mSupplement = supplement
        supplement?.let {
            apiService.getSupplement(it.id, this)
        }
    }

    /**
     * Reached after a purchase with no funnel destination, or on return from the upsell screen. It
     * hides the progress bar and marks the purchase complete, so onResume keeps showing the
     * completion state.
     */
    override fun onGetOrdersSuccess(orders: ArrayList<Order>) {
        (view as VSView).toggleProgressBar(false)
        mPurchaseComplete = true
        view.onPurchaseComplete()
    }

    /**
     * This offer was fetched with the shipping address. The product and campaign built here wait
     * until the confirm alert returns CONFIRM_PURCHASE.
     */
    override fun onGetOfferSuccess(offer: Offer) {
        mProduct = createProductFromOffer(offer)
        mCampaign = CampaignType.SUPPLEMENT_GUIDE.getModifiedCampaign(storageService.getCampaigns(), routerService.getUtmCampaign())
        view.displayConfirmPurchaseAlert(CONFIRM_PURCHASE, offer)
    }

    override fun onError(error: VSNetworkError) {
        getLogService().error(error.toString(), logData)
        (view as VSView).displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }

    private fun setColors() {
        val currentUser = apiService.getCurrentUser()!!
        // A user without a gender falls back to the first entry of Survey.genderAPINames.
        val gender = currentUser.meta.gender ?: Survey.genderAPINames[0]
        // getValue throws NoSuchElementException if the gender has no entry in the map.
        mAccentColorId = Survey.supplementsGenderColorMap.getValue(gender)
        mCategoryColorId = if (gender == Survey.genderAPINames[0]) R.color.colorOffRed else R.color.colorBrandBlue
    }

    override fun isReady(isReady: Boolean) {
        mIsReady = isReady
        view.updatePurchaseStatus(isReady)
    }

    /**
     * The purchase is logged before goToNextFunnel, which clears mCurrentOffer.
     */
    override fun onPurchaseSuccess() {
        mCurrentOffer?.let { logPurchase(it) }
        mCanAcceptClicks = true
        goToNextFunnel()
    }

    override fun onPurchaseCancel() {
        mCurrentOffer = null
        mCanAcceptClicks = true
    }

    override fun onPurchaseError(title: String, message: String) {
        mCurrentOffer = null
        mCanAcceptClicks = true
        getLogService().error("Error: " + "Unable to Complete Purchase", hashMapOf("title_key" to title, "message_key" to message))
        (view as VSView).displayInfoAlert(title, message, VSSystem.getString(R.string.ok_button))
    }

    /**
     * Orders from purchase_success broadcasts are appended without checking for duplicates;
     * onViewOrder merges them.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }
        when (intent.action) {
            "action.ralrera.purchase_success" -> {
                (intent.getSerializableExtra("order_key") as? Order)?.let {
                    mOffersPurchased.add(it)
                }
            }
        }
    }

    /**
     * Only reports a content view to the purchase service; it does not change any state.
     */
    override fun onOfferSelected(offer: Offer) {
        val product = createProductFromOffer(offer)
        purchaseService.viewContent(product)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            SHIPPING_REQUEST -> {
                // On a cancelled address step, mCurrentOffer stays set and taps stay blocked until
                // onResume.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // The stored address is written first, then read back for the offer request.
                val shipping = data?.getSerializableExtra("shipping_address_key") as ShippingAddress
                storageService.shippingAddress = shipping
                mCurrentOffer?.let {
                    apiService.getOffer(it.id, storageService.shippingAddress, this)
                }
            }
            CONFIRM_PURCHASE -> {
                if (resultCode != Activity.RESULT_OK) { return }
                completePurchase()
            }
            // Any result from the upsell screen, including cancel, leads to an orders fetch.
            FUNNEL_REQUEST -> {
                apiService.getOrders(this)
            }
        }
    }

    /**
     * The purchase starts only when both mProduct and mCampaign were set by onGetOfferSuccess;
     * otherwise nothing happens.
     */
    private fun completePurchase() {
        mProduct?.let {
            mCampaign?.let { utm ->
                purchaseService.purchase(view as VSView, it, it.contentType.getModifiedContent(routerService.getUtmContent()), utm, this)
            }
        }
    }

    private fun logAddedToCart() {
        mCurrentOffer?.let {
            getLogService().event(Events.ATTEMPT_PURCHASE_SUPPLEMENT, hashMapOf("supplement" to (mSupplement?.name ?: ""), "offer" to it.name))
            val product = createProductFromOffer(it)
            purchaseService.initiatedCheckout(product)
        }
    }

    private fun logPurchase(offer: Offer) {
        getLogService().event(Events.PURCHASE_SUPPLEMENT, hashMapOf("supplement" to (mSupplement?.name ?: ""), "offer" to offer.name))
    }

    private fun goToNextFunnel() {
        // Looks up the funnel outcome for the current offer's SKU. mCurrentOffer is cleared before
        // branching, so a null destination leads to an orders fetch and onGetOrdersSuccess.
        val funnel = mSupplement?.funnel?.getOutcomeForOffer(mCurrentOffer?.sku)?.destination
        mCurrentOffer = null
        when (funnel) {
            null -> {
                (view as VSView).toggleProgressBar(true)
                apiService.getOrders(this)
            }
            else -> {
                showNextFunnel(funnel)
            }
        }
    }

    private fun showNextFunnel(funnel: Funnel) {
        view.pushModal(SupplementUpSellActivity::class.java, Bundle().apply { putSerializable("funnel_key", funnel) }, FUNNEL_REQUEST)
    }

    /**
     * The request codes tell apart the modal results handled in onResult.
     */
    companion object {
        private const val SHIPPING_REQUEST = 2002
        private const val FUNNEL_REQUEST = 1001
        private const val CONFIRM_PURCHASE = 3003
    }

    /**
     * PriceDetail gets a display string built from the price alone and an amount that includes
     * tax. For example, price 10.00 with taxAmount 0.80 gives an amount of 10.80, while the string
     * is built from 10.00.
     */
    private fun createProductFromOffer(offer: Offer): VSProduct {
        return VSProduct(
            id = offer.id,
            name = offer.name,
            ability = "",
            paymentType = PaymentType.GOOGLE_PAY,
            contentType = ContentType.SUPPLEMENT,
            isShippable = true,
            priceDetail = PriceDetail(offer.price.toCurrencyString(), "USD", offer.price.add(offer.taxAmount))
        )
    }
}
