/*
 * Runs one page of a supplement upsell funnel. It loads the funnel by id, shows its page and
 * offers, and on a purchase tap fetches the priced offer for the stored shipping address before
 * starting a Google Pay purchase. setParams supplies mFunnel, which onCreate and onResume both
 * read, and a missing funnel pops the screen. After a purchase succeeds or the user declines,
 * goToNextFunnel picks the outcome for the current offer's sku, or for none. It then either pushes
 * a new instance of this screen with the destination funnel or closes. mCurrentOffer carries the
 * offer from the fetch to the purchase result.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.SupplementUpSellActivity
import com.ralrera.ralrera.activities.interfaces.SupplementUpSellView
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.ContentType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.controllers.interfaces.SupplementUpSellController
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getShippingAddress
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.extentions.toProductList
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.GetFunnelHandler
import com.ralrera.ralrera.library.network.handlers.GetOfferHandler
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Funnel
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.PriceDetail
import com.ralrera.ralrera.models.ProductList
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class SupplementUpSellControllerImpl(
    viewParam: VSActivityView,
    private val apiService: APIService,
    private val purchaseService: PurchaseService,
    override val logService: LogService,
    private val localStorage: LocalStorage,
    private val routerService: RouterService
) : SupplementUpSellController, GetFunnelHandler, GetOrdersHandler, PurchaseService.PurchaseListener,
    PurchaseService.IsReadyListener, GetOfferHandler {

    private lateinit var mFunnel: Funnel
    /**
     * Set only in onGetFunnelSuccess, and both logging helpers read it, so purchase logging relies
     * on the funnel load having succeeded first.
     */
    private lateinit var mProductList: ProductList
    private val view = viewParam as SupplementUpSellView
    private val logData = HashMap<String, Any>()
    /**
     * Latest purchase readiness, kept so onGetFunnelSuccess can reapply it after replacing the
     * funnel.
     */
    private var mIsReady = false
    private var mCurrentOffer: Offer? = null
    /**
     * Cleared by a purchase tap and set again by onResume or a purchase error, so one offer is
     * fetched per tap.
     */
    private var mCanAcceptClicks = true

    override fun setParams(data: Bundle?) {
        // A missing bundle or a value of another type both close the screen.
        val funnel = data?.getSerializable("funnel_key") as? Funnel
        if (funnel == null) {
            view.pop()
            return
        }

        mFunnel = funnel
    }

    override fun onResume() {
        super<SupplementUpSellController>.onResume()

        mFunnel.funnelPage?.let {
            view.updateFunnelPage(it)
        }

        mCanAcceptClicks = true
    }

    override fun onCreate() {
        super<SupplementUpSellController>.onCreate()

        // The view is connected and readiness requested before the funnel fetch; the answers
        // arrive through isReady and onGetFunnelSuccess in whichever order they finish.
        view.connectToPurchase(purchaseService)
        purchaseService.isReady(this)
        apiService.getFunnel(mFunnel.id, this)
    }

    override fun onClick(id: Int) {
        when(id) {
            R.id.supplement_up_sell_close_button_button,
            R.id.supplement_up_sell_no_thanks_button -> {
                // With no current offer, goToNextFunnel looks up the outcome for a null sku, which
                // is the decline path.
                mCurrentOffer = null
                goToNextFunnel()
            }
        }
    }

    override fun onPurchaseClicked(offer: Offer) {
        if (!mCanAcceptClicks) return
        mCanAcceptClicks = false

        // The offer is fetched again with the shipping address; the reply reaches
        // onGetOfferSuccess or onError.
        apiService.getOffer(offer.id, localStorage.getShippingAddress(), this)
    }

    //region PurchaseService.IsReadyListener
    override fun isReady(isReady: Boolean) {
        mIsReady = isReady
        view.updatePurchaseStatus(isReady)
    }
    //endregion

    //region GetFunnelHandler Delegate
    override fun onGetFunnelSuccess(funnel: Funnel) {
        mFunnel = funnel
        view.updatePurchaseStatus(mIsReady)

        funnel.funnelPage?.let {
            view.updateFunnelPage(it)
        }

        // The outcomes become the product list shown to the user, whose name is also used in the
        // logged events.
        mProductList = funnel.outcomes.toProductList()
        view.updateProductList(mProductList)
    }
    //endregion

    //region PurchaseService.PurchaseListener
    override fun onPurchaseSuccess() {
        // A purchase is logged only when an offer was fetched first.
        mCurrentOffer?.let {
            logPurchase(it)
        }
        goToNextFunnel()
    }

    override fun onPurchaseCancel() {

    }

    override fun onViewOrder() {

    }

    override fun onPurchaseError(title: String, message: String) {
        // Clicks are re-enabled so the user can retry after the alert.
        mCanAcceptClicks = true

        logService.error("Error: Unable to Complete Purchase", hashMapOf(
            "title_key" to title,
            "message_key" to message
        ))
        view.displayInfoAlert(title, message, VSSystem.getString(R.string.ok_button))
    }
    //endregion

    //region GetOrdersHandler
    override fun onGetOrdersSuccess(orders: ArrayList<Order>) {
        view.toggleProgressBar(false)
        view.pop()
    }
    //endregion

    //region GetOfferHandler
    override fun onGetOfferSuccess(offer: Offer) {
        mCurrentOffer = offer
        // The offer is stored before purchasing so onPurchaseSuccess can log it and choose the
        // next funnel by its sku.
        val product = createProductFromOffer(offer)
        logAddedToCart(product)

        // The campaign comes from stored campaigns, and the content tag comes from the router's
        // UTM content.
        val modifiedCampaign = CampaignType.UPSELL.getModifiedCampaign(localStorage.getCampaigns())
        purchaseService.purchase(
            view as VSView,
            product,
            product.contentType.getModifiedContent(routerService.getUtmContent()),
            modifiedCampaign,
            this
        )
    }
    //endregion

    //region VSNetworkErrorHandler Delegate
    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }
    //endregion

    //region OptionsClickDelegate Delegate
    override fun onOfferSelected(offer: Offer) {
        val product = createProductFromOffer(offer)

        // Selecting an offer only reports a content view for it; nothing is purchased.
        purchaseService.viewContent(product)
    }

    // Pass option click back to the view to handle.
    override fun onClick(position: Int, item: AdapterClickItem?) {
        when (item) {
            is Offer -> view.setSelectedOffer(item.sku)
        }

        // The purchase button is shown after any item tap, whether or not the item is an Offer.
        view.showPurchaseButton(true)
    }
    //endregion

    //region Helper Methods
    private fun goToNextFunnel() {
        // If the sku has no outcome, or the outcome has no destination, the screen closes instead
        // of advancing.
        val destination = mFunnel.getOutcomeForOffer(mCurrentOffer?.sku)?.destination
        mCurrentOffer = null

        if (destination == null) {
            view.pop()
        } else {
            showNextFunnel(destination)
        }
    }

    private fun showNextFunnel(funnel: Funnel) {
        view.pushModal(SupplementUpSellActivity::class.java, Bundle().apply {
            putSerializable("funnel_key", funnel)
        })

        // The next page is pushed before this one pops with a delay, so the new page takes this
        // one's place in the stack.
        view.delayedPop()
    }

    private fun logAddedToCart(product: VSProduct) {
        logService.event(Events.ATTEMPT_PURCHASE_SUPPLEMENT, hashMapOf(
            "supplement" to mProductList.name,
            "offer" to product.name
        ))

        purchaseService.initiatedCheckout(product)
    }

    private fun logPurchase(offer: Offer) {
        logService.event(Events.PURCHASE_SUPPLEMENT, hashMapOf(
            "supplement" to mProductList.name,
            "offer" to offer.name
        ))
    }

    private fun createProductFromOffer(offer: Offer): VSProduct {
        val currency = "USD"
        return VSProduct(
            offer.id,
            offer.name,
            "",
            PaymentType.GOOGLE_PAY,
            ContentType.SUPPLEMENT,
            true,
            PriceDetail(offer.price.toCurrencyString(), currency, offer.price.add(offer.taxAmount))
        )
    }
    //endregion
}
