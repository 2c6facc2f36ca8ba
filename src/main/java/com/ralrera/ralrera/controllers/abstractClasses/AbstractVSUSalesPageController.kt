/*
 * Drives a sales page that offers the VSU product. Between onCreate and onDestroy it holds a
 * broadcast listener that subclasses provide, and it tracks that span in isActive. A buy click
 * disables both buttons, works out the campaign and content values, reports a checkout to the IAP
 * service and hands the purchase to the view. onResume enables the buttons again and hides the
 * progress bar. Subclasses supply the listener, the no-thanks action and configureVideo, which is
 * expected to set vsuVideoUrl.
 */
package com.ralrera.ralrera.controllers.abstractClasses

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.VSUSalesView
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.controllers.interfaces.VSUSalesController
import com.ralrera.ralrera.extentions.campaigns
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.StringRecyclerItem
import com.ralrera.ralrera.models.UrlWithFallback
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

abstract class AbstractVSUSalesPageController(viewParam: VSActivityView, protected val broadcastService: BroadcastService,
                                              protected val iapService: IAPService, protected val purchaseService: PurchaseService,
                                              protected val storageService: LocalStorage, protected val routerService: RouterService) :
        VSUSalesController, BroadcastListener.Delegate {

    // region Properties
    protected var isActive = false
    /**
     * The cast throws ClassCastException during construction if the passed view does not implement
     * VSUSalesView.
     */
    protected val view = viewParam as VSUSalesView
    protected abstract val listener: BroadcastListener
    protected var vsuVideoUrl = ""
    // endregion

    // region Controller Methods

    override fun onCreate() {
        // isActive turns true before the listener is registered and false before it is
        // unregistered.
        isActive = true
        broadcastService.register(listener)
        // A content view for VSU is reported on every create, before the video is configured.
        iapService.viewContent(VSProducts.VSU)
        configureVideo()
        super.onCreate()
    }

    override fun onDestroy() {
        isActive = false
        broadcastService.unregister(listener)
        super.onDestroy()
    }

    override fun onResume() {
        // Undoes the disabling done by onBuyClicked, so both buttons are usable again after any
        // resume.
        toggleAllButtons(true)
        view.toggleProgressBar(false)
        super.onResume()
    }

    override val isNoThanksVisible: Boolean
        get() = true

    override fun onClick(id: Int) {
        // Any other id is ignored.
        when (id) {
            R.id.vsu_buy_button -> onBuyClicked()
            R.id.vsu_close_page_image_button -> onNoThanksClicked()
        }
    }

    // endregion

    // region Methods

    protected abstract fun onNoThanksClicked()

    private fun onBuyClicked() {
        toggleAllButtons(false)
        // The onboarding campaign is adjusted using the stored campaigns and the router's UTM
        // campaign.
        val campaign = CampaignType.ONBOARDING.getModifiedCampaign(storageService.campaigns, routerService.utmCampaign)
        iapService.initiatedCheckout(VSProducts.VSU)
        // The view performs the purchase; its content value is the VSU content type adjusted by
        // the router's UTM content.
        view.makePurchase(iapService, VSProducts.VSU,
                VSProducts.VSU.contentType.getModifiedContent(routerService.utmContent),
                campaign)
    }

    // endregion

    // region Helper Methods

    protected fun toggleAllButtons(isEnabled: Boolean) {
        view.toggleButton(R.id.vsu_buy_button, isEnabled)
        view.toggleButton(R.id.vsu_close_page_image_button, isEnabled)
    }

    private fun getFirstPoints(): List<RecyclerItem> {
        // A new list is built on each call. Since the property getters call this method, every
        // access returns a fresh copy.
        return ArrayList<RecyclerItem>().apply {
            add(StringRecyclerItem("A New Diet & Workout Plan Every Month Built For YOUR goal"))
            add(StringRecyclerItem("A Rock-Solid Support community"))
            add(StringRecyclerItem("A Constantly Growing Secret Video Stash of Incredible Diet and Training Hacks"))
            add(StringRecyclerItem("Live, VIP-Coaching Calls where you can ask anything"))
            add(StringRecyclerItem("Direct Access to a Team of Top Fitness Experts"))
        }
    }

    private fun getThirdPoints(): List<RecyclerItem> {
        return ArrayList<RecyclerItem>().apply {
            add(StringRecyclerItem("Need to Bulk Up with Lean, Powerful Muscle? VSU has monthly diets for you?"))
            add(StringRecyclerItem("Need to Shred Fat Fast? VSU has you covered every month."))
            add(StringRecyclerItem("Need to transform from Skinny-Fat to Lean and Sexy? VSU diets will help you gain lean muscle while losing fat and reshaping your entire body."))
        }
    }

    // endregion

    // region Abstract Methods

    protected abstract fun configureVideo()

    override val firstBulletPoints: List<RecyclerItem>
        get() = getFirstPoints()

    override val thirdBulletPoints: List<RecyclerItem>
        get() = getThirdPoints()

    override val videoUrl: UrlWithFallback
        get() = UrlWithFallback(vsuVideoUrl,"")

    // endregion

}
