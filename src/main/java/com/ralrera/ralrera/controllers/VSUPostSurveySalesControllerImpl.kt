/*
 * Runs the sales page shown after a survey. It listens for purchase broadcasts, tells the user the
 * outcome and then moves on to the next screen. Most exits go through
 * purchaseService.isReady(this): a pending purchase, a finished user refresh after success, a
 * failed refresh, "No thanks" and back. Its isReady callback hides the progress bar and replaces
 * the back stack with either the diet-plan upsell or home. After a success the listener is removed
 * before the user is fetched, so later purchase broadcasts cannot start a second pass.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.UpSellActivity
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.SalesBlocks
import com.ralrera.ralrera.constants.UpSells
import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.controllers.abstractClasses.AbstractVSUSalesPageController
import com.ralrera.ralrera.controllers.interfaces.VSUSalesController
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage
import java.io.Serializable

class VSUPostSurveySalesControllerImpl(
    viewParam: VSActivityView,
    override val logService: LogService,
    broadcastService: BroadcastService,
    iapService: IAPService,
    purchaseService: PurchaseService,
    private val apiService: APIService,
    storageService: LocalStorage,
    routerService: RouterService
) : AbstractVSUSalesPageController(
    viewParam,
    broadcastService,
    iapService,
    purchaseService,
    storageService,
    routerService
), VSUSalesController, PurchaseService.IsReadyListener, GetUserHandler {

    /**
     * Sent as extra context with every error log. Nothing in this class adds entries, so it stays
     * empty.
     */
    private val logData = hashMapOf<String, Any>()
    /**
     * Four actions are subscribed, but purchase_canceled has no branch in onReceive. A cancel
     * therefore only re-enables the buttons.
     */
    override val listener = BroadcastListener(this, IntentFilter().also {
        it.addAction("action.ralrera.purchase_success")
        it.addAction("action.ralrera.purchase_error")
        it.addAction("action.ralrera.purchase_pending")
        it.addAction("action.ralrera.purchase_canceled")
    })

    override fun onCreate() {
        super<AbstractVSUSalesPageController>.onCreate()
        // Runs after the base onCreate so the view is connected to purchaseService once base setup
        // is done.
        view.connectPurchaseService(purchaseService)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        toggleAllButtons(true) //Any purchase broadcast means the purchase flow has ended, so re-enable the buttons

        intent?.action?.let { action ->
            when (action) {
                "action.ralrera.purchase_error" -> {
                    // An error broadcast with no message ends here without a log or a toast. The
                    // buttons have already been re-enabled above.
                    val message = intent.getStringExtra("message_key") ?: return
                    logService.error(message, logData)
                    view.toast(message, Alerts.Companion.ToastType.ERROR)
                }

                "action.ralrera.purchase_pending" -> {
                    view.toast(R.string.sales_page_pending_toast, Alerts.Companion.ToastType.SUCCESS)
                    // A pending purchase leaves the page in the same way as a finished one,
                    // through the isReady callback.
                    purchaseService.isReady(this)
                }

                "action.ralrera.purchase_success" -> {
                    // Unregistered first so no later purchase broadcast is handled while the user
                    // is being refreshed.
                    broadcastService.unregister(listener)
                    view.toast(R.string.purchase_success_toast, Alerts.Companion.ToastType.SUCCESS)
                    toggleProgressBar(true)
                    // The result comes back through GetUserHandler. Both onGetUserSuccess and
                    // onError go on to the readiness check, so navigation happens even if the
                    // refresh fails.
                    apiService.getUser(this)
                }
            }
        }
    }

    override fun onGetUserSuccess() {
        purchaseService.isReady(this)
    }

    override fun onError(error: VSNetworkError) {
        // The failure is only logged and navigation still goes ahead below.
        logService.error(error.toString(), logData)
        purchaseService.isReady(this)
    }

    /**
     * A true result opens the upsell with its sales blocks, upsell data and product. A false
     * result opens home with no extras. Either way the back stack is cleared.
     */
    override fun isReady(isReady: Boolean) {
        view.toggleProgressBar(false)
        if (isReady) {
            val bundle = Bundle()
            bundle.putSerializable("sales_blocks_key", SalesBlocks.customDietPlan as Serializable)
            bundle.putSerializable("up_sell_key", UpSells.customDietPlan as Serializable)
            bundle.putSerializable(
                "product",
                VSProducts.abilityMap["custom-diet-plan"] as Serializable?
            )
            view.pushClearStack(UpSellActivity::class.java, bundle)
        } else {
            view.pushClearStack(HomeActivity::class.java)
        }
    }

    override fun configureVideo() {
        // Sets the video URL field from the base controller.
        vsuVideoUrl = "https://cdn.jwplayer.com/manifests/Nwers0mj.m3u8?autoplay=1&playsinline=0"
    }

    override fun onNoThanksClicked() {
        // The buttons are disabled so they cannot be tapped again while the readiness check is
        // pending.
        toggleAllButtons(false)
        purchaseService.isReady(this)
    }

    override fun onBackPressed() {
        // Base back handling runs first, then the same routing as "No thanks".
        super<AbstractVSUSalesPageController>.onBackPressed()
        purchaseService.isReady(this)
    }
}
