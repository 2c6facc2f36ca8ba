/*
 * Drives the post-login sales page on top of AbstractVSUSalesPageController and reacts to purchase
 * broadcasts received by its BroadcastListener. A success broadcast unregisters the listener,
 * shows a toast, then fetches the store programs and after them the user, popping the page once
 * the user arrives. Error broadcasts are logged and shown; back and no-thanks simply pop the page.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.controllers.abstractClasses.AbstractVSUSalesPageController
import com.ralrera.ralrera.controllers.interfaces.VSUSalesController
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class VSUPostLoginSalesControllerImpl(viewParam: VSActivityView, override val logService: LogService, broadcastService: BroadcastService, iapService: IAPService, purchaseService: PurchaseService, private val apiService: APIService, storageService: LocalStorage, routerService: RouterService):
        AbstractVSUSalesPageController(viewParam, broadcastService, iapService, purchaseService, storageService, routerService), VSUSalesController, GetUserHandler, GetProgramsHandler {

    private val logData = HashMap<String, Any>()
    /**
     * Four actions are registered, but a canceled broadcast has no branch in onReceive, so it only
     * re-enables the buttons.
     */
    override val listener = BroadcastListener(this, IntentFilter().apply { addAction("action.ralrera.purchase_success"); addAction("action.ralrera.purchase_error"); addAction("action.ralrera.purchase_pending"); addAction("action.ralrera.purchase_canceled") })

    /**
     * This page never shows the no-thanks option.
     */
    override val isNoThanksVisible: Boolean
        get() = false

    override fun onNoThanksClicked() {
        // The buttons are disabled before popping so repeated taps do nothing.
        toggleAllButtons(false)
        view.pop()
    }

    override fun onBackPressed() {
        super<AbstractVSUSalesPageController>.onBackPressed()
        view.pop()
    }

    override fun configureVideo() {
        // The page uses a fixed video manifest address instead of one passed in.
        vsuVideoUrl = "https://cdn.jwplayer.com/manifests/9h5jgIOa.m3u8?autoplay=0&playsinline=0"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Every broadcast, whatever its action, re-enables the buttons first.
        toggleAllButtons(true)

        when (intent?.action) {
            "action.ralrera.purchase_success" -> {
                // The listener is unregistered so that no later broadcast reaches this page after
                // a success.
                broadcastService.unregister(listener)
                view.toast(R.string.purchase_success_toast, Alerts.Companion.ToastType.SUCCESS)
                toggleProgressBar(true)
                // This starts the chain programs → user → pop, with the progress bar shown until
                // onGetUserSuccess or onError.
                apiService.getStorePrograms(this)
            }
            "action.ralrera.purchase_error" -> {
                // An error broadcast without a message returns quietly, with the buttons already
                // re-enabled.
                val message = intent.getStringExtra("message_key") ?: return
                logService.error(message, logData)
                view.toast(message, Alerts.Companion.ToastType.ERROR)
            }
            "action.ralrera.purchase_pending" -> view.toast(R.string.sales_page_pending_toast, Alerts.Companion.ToastType.SUCCESS)
        }
    }

    override fun onGetUserSuccess() {
        // This callback comes asynchronously, so when isActive is false it neither hides the
        // progress bar nor pops.
        if (!isActive) return
        view.toggleProgressBar(false)
        view.pop()
    }

    /**
     * This is the second step of the chain; the user fetch reports to onGetUserSuccess.
     */
    override fun onGetProgramsSuccess(programs: List<Program>) = apiService.getUser(this)

    override fun onError(error: VSNetworkError) {
        // A failed fetch hides the progress bar and shows the error, but leaves the page open.
        view.toggleProgressBar(false)
        view.toast(error.message)
    }

}
