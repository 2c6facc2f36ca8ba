/*
 * Runs the splash screen's startup flow: it waits until billing is ready or a product-load
 * broadcast arrives, then picks the next screen. decideFlow sends a missing user to onboarding, or
 * refreshes the user from the API, first saving a changed message token with an update. The get,
 * update and error callbacks all end in transitionToNextPage, which re-reads the current user and
 * opens home or the survey. setParams and onResult handle push notification payloads and deep-link
 * results, keeping pending routes in routerService. The broadcast listener is registered in
 * onCreate and unregistered once a flow decision is made, and again in onDestroy.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.OnBoardingActivity
import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.activities.interfaces.SplashView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.controllers.interfaces.SplashController
import com.ralrera.ralrera.extentions.campaigns
import com.ralrera.ralrera.extentions.setInAppNotification
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.notifications.MessageService
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class SplashControllerImpl(viewParam: VSActivityView,
                           private val apiService: APIService,
                           private val inAppPurchaseService: IAPService,
                           private val broadcastService: BroadcastService,
                           private val logService: LogService,
                           private val storageService: LocalStorage,
                           private val routerService: RouterService): SplashController, GetUserHandler, UpdateUserHandler, BroadcastListener.Delegate {

    /**
     * The cast throws ClassCastException at construction if the given view is not a SplashView.
     */
    private val view = viewParam as SplashView

    private var shouldContinueFlow = false // set when products failed to load, so the flow continues without billing

    private val logData = hashMapOf<String, Any>()
    private val listener: BroadcastListener

    /**
     * Only these two product-load actions reach onReceive, so its else branch runs only if an
     * intent arrives with another action.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("action.ralrera.product_load_error")
        filter.addAction("action.ralrera.product_load_success")

        listener = BroadcastListener(this, filter)
    }

    override fun onCreate() {
        super.onCreate()

        // Cookies are cleared before the listener is registered.
        VSSystem.clearCookies(VSApp.context)
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    override fun onGetUserSuccess() {
        transitionToNextPage()
    }

    override fun onUpdateUserSuccess() {
        transitionToNextPage()
    }

    /**
     * Uses the user returned by getCurrentUser, not the API response. A null user goes to
     * onboarding, a complete user to home, and an incomplete user to the survey with a redirect
     * flag.
     */
    private fun transitionToNextPage() {
        broadcastService.unregister(listener)

        MessageService.manageSubscriptions(storageService)

        when (val user = apiService.getCurrentUser()) {
            null -> view.pushClearStack(OnBoardingActivity::class.java)
            else -> {
                if (user.isComplete()) {
                    val gender = user.meta.gender
                    // The restore event is logged only when a gender is set.
                    if (gender != null) {
                        logService.event(Events.RESTORE_APP_SESSION, hashMapOf("gender" to gender))
                    }
                    view.pushClearStack(HomeActivity::class.java)
                } else {
                    logService.event(Events.SURVEY_REDIRECT)
                    //there is a user but not finished with survey
                    view.pushClearStack(SurveyActivity::class.java, Bundle().also {
                        //so we know that we are redirecting to survey and not adding a weight
                        it.putBoolean("is_survey_redirect_key", true)
                    })
                }
            }
        }
    }

    /**
     * A failed get or update still moves on, so a network error never leaves the user stuck on the
     * splash screen.
     */
    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        transitionToNextPage()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            when (it.action) {
                "action.ralrera.product_load_success" -> decideFlow()

                "action.ralrera.product_load_error" -> {
                    // The flag is set before the early return below, so a later onResume calls
                    // decideFlow even if the broadcast carried no message. The flow does not go on
                    // here; it waits for that resume.
                    shouldContinueFlow = true
                    val message = it.getStringExtra("message_key") ?: return
                    view.displayInfoAlert(VSSystem.getString(R.string.error_title),
                            message,
                            VSSystem.getString(R.string.ok_button))
                }

                else -> decideFlow()
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            PUSH_REQUEST -> data?.let {
                // A missing URL extra returns without setting a route.
                val url = it.getStringExtra("result_data_key") ?: return
                routerService.route = Uri.parse(url)
                view.toast(R.string.deep_link_pending_toast, Alerts.Companion.ToastType.NEUTRAL)
            }
        }
    }

    override fun onResume() {
        apply {
            if (routerService.hasPendingRoute) {
                view.toast(R.string.deep_link_pending_toast, Alerts.Companion.ToastType.NEUTRAL)
            }

            // Example: on the first resume billing is not ready, so connect() runs, and a later
            // success broadcast calls decideFlow. After an error broadcast, shouldContinueFlow
            // makes the next resume call decideFlow without billing.
            if (shouldContinueFlow || inAppPurchaseService.isReady()) decideFlow() else inAppPurchaseService.connect()
        }
    }

    override fun setParams(bundle: Bundle?) {
        // UTMs are reset even when no bundle is given.
        routerService.resetUTMs()
        bundle ?: return
        val data = InAppNotification(
                bundle,
                CampaignType.PUSH.getModifiedCampaign(storageService.campaigns, routerService.utmCampaign)
        )
        // If the notification cannot be displayed, deferred deep links are checked instead.
        if(data.canDisplay) {
            showPushNotification(data)
        } else {
            routerService.checkForDeferredDeepLinks()
        }
    }

    private fun decideFlow() {
        broadcastService.unregister(listener)
        when (val user = apiService.getCurrentUser()) {
            null -> view.pushClearStack(OnBoardingActivity::class.java)
            else -> {
                // When the token matches, the user is only fetched. When it differs, including a
                // first null token, the new token is saved through updateUser. Both paths finish
                // in the handler callbacks.
                if(user.meta.messageToken == MessageService.token) {
                    apiService.getUser(this)
                } else {
                    user.meta.messageToken = MessageService.token
                    apiService.updateUser(user, this)
                }
            }
        }
    }

    private fun showPushNotification(notification: InAppNotification) {
        logService.event(Events.OPENED_PUSH_NOTIFICATION, hashMapOf(
                "title" to notification.title,
                "body" to notification.body
        ))

        // The notification is stored for in-app display unless it wants a URL shown, has one, and
        // is not a deep link. Only that case opens the external browser.
        if (!notification.shouldShowUrl || notification.actionUrl == null || notification.isDeepLink) {
            MessageService.storageService?.setInAppNotification(notification)
        } else {
            val actionUrl = notification.actionUrl
            actionUrl?.let {
                view.launchExternalBrowser(it)
            }
        }
    }

    companion object {
        /**
         * Request code checked in onResult to recognise push results.
         */
        const val PUSH_REQUEST = 1234
    }
}
