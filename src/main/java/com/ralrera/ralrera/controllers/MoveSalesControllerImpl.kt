/*
 * Runs the MOVE sales page. It gives the view fixed marketing text and a video address, keeps the
 * purchase button's label in step with billing state, and starts a purchase when the icon is
 * tapped. Purchase results arrive as broadcasts: the listener is registered in onCreate and
 * unregistered in onDestroy. A successful purchase shows a progress bar, fetches store programs
 * and then the user, and finally pops the view. validateProgram runs on start, on each tap and on
 * each broadcast, so isPending is current before any decision uses it.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.MoveSalesView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.controllers.interfaces.MoveSalesController
import com.ralrera.ralrera.extentions.campaigns
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.TwoLineBulletPoint
import com.ralrera.ralrera.models.UrlWithFallback
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class MoveSalesControllerImpl(viewParam: VSActivityView,
                              override val logService: LogService,
                              private val iapService: IAPService,
                              private val broadcastService: BroadcastService,
                              private val storageService: LocalStorage,
                              private val apiService: APIService,
                              private val routerService: RouterService):
        MoveSalesController,
        GetProgramsHandler,
        GetUserHandler,
        BroadcastListener.Delegate {

    /**
     * The cast fails with ClassCastException at construction if the given view does not implement
     * MoveSalesView.
     */
    private val view = viewParam as MoveSalesView
    /**
     * True only between onCreate and onDestroy. onGetUserSuccess reads it so that a late user
     * response does not pop a screen that has already been destroyed.
     */
    private var isActive = false
    /**
     * Recomputed by each validateProgram call. onReceive and onPurchaseClicked read it right after
     * that call.
     */
    private var isPending = false
    private var mIsReady = false
    /**
     * Holds the generic purchase label until the first validateProgram call replaces it with the
     * price or pending text.
     */
    private var mDisplayPrice = VSSystem.getString(R.string.purchase_button)
    private val logData = HashMap<String, Any>()

    /**
     * Both getters build a new list on every access rather than caching one.
     */
    override val firstBulletPoints: List<TwoLineBulletPoint> get() = createFirstBulletPoints()
    override val secondBulletPoints: List<TwoLineBulletPoint> get() = createSecondBulletPoints()

    /**
     * Lazy, so the filter and listener are built on the first onCreate. The same instance then
     * goes to both register and unregister.
     */
    private val listener by lazy {
        val filter = IntentFilter()
        filter.addAction("action.ralrera.purchase_success")
        filter.addAction("action.ralrera.purchase_error")
        filter.addAction("action.ralrera.purchase_pending")
        BroadcastListener(this, filter)
    }

    override fun onCreate() {
        broadcastService.register(listener)
        isActive = true
    }

    /**
     * Hiding the progress bar here keeps a spinner from onSuccessfulPurchase from outliving the
     * page if the requests are still running.
     */
    override fun onDestroy() {
        view.toggleProgressBar(false)
        broadcastService.unregister(listener)
        isActive = false
    }

    /**
     * Refreshes the button label and pending state each time the page becomes visible, for example
     * when returning from the billing flow.
     */
    override fun onStart() {
        super.onStart()
        validateProgram()
    }

    override val videoUrl get() = UrlWithFallback("https://cdn.jwplayer.com/manifests/jPtybKGo.m3u8?autoplay=0&playsinline=0", "")

    private fun createFirstBulletPoints(): List<TwoLineBulletPoint> {
        return listOf(
                TwoLineBulletPoint("Burn fat without suffering through painful, mind-numbing cardio…"),
                TwoLineBulletPoint("Build lean, toned, strong muscle in your legs, arms, shoulders, back, and hips… at home with zero equipment"),
                TwoLineBulletPoint("Lose stubborn body fat in less than 20-minutes per day"),
                TwoLineBulletPoint("Rapidly reshape your body, 100% at home, in just 30-days"),
                TwoLineBulletPoint("Sculpt a tight, lean belly without starvation diets or choking down “health” foods that you hate"),
                TwoLineBulletPoint("Stop “dieting”… and start losing losing fat fast with meals you’ll actually look forward to eating")
                )
    }

    private fun createSecondBulletPoints(): List<TwoLineBulletPoint> {
        return listOf(
                TwoLineBulletPoint("Up to 5X’s more effective than traditional cardio",
                        "According to a study by the University of Auburn, these brief workouts burn fat at a much faster rate, in a fraction of the time it takes to slog through endless traditional cardio"),
                TwoLineBulletPoint("Built to be done in the comfort of your own home",
                        "You need absolutely no equipment"),
                TwoLineBulletPoint("Instantly customizable",
                        "Adjust the workouts to your experience and energy level in a flash"),
                TwoLineBulletPoint("100% Done-for-You",
                        "You’ll know exactly what you need to do every single step of the way - zero guesswork"),
                TwoLineBulletPoint("Fast, fun, effective",
                        "Your workouts constantly change. In fact, you’ll never do the same workout twice! This keeps your body from plateauing, and your mind from getting bored doing the same ol’exercises over and over..."),
                TwoLineBulletPoint("Designed to burn fat while also building lean muscle",
                        "Yes, it is finally possible to do both at the same time at home"),
                TwoLineBulletPoint("Brief… with incredible, long-lasting effects",
                        "Many of the MOVE workouts take less than 15-minutes yet keep your body burning fat for up to 48-hours after every workout"),
                TwoLineBulletPoint("Paired with a full library of follow-along workout videos",
                        "Exclusive, members-only how-to and follow along videos will have you feeling like I’m right by your side, working out with you and coaching you, right in your living room"),
                TwoLineBulletPoint("Instantly accessible",
                        "No waiting for DVD’s or books… you can get started with your workouts instantly")
        )
    }

    /**
     * Only the icon button starts a purchase. Every other id is ignored.
     */
    override fun onClick(id: Int) {
        when (id) {
            R.id.move_sales_icon_button -> onPurchaseClicked()
        }
    }

    /**
     * The button is re-enabled before any check, so every broadcast, even one with a null intent,
     * undoes the disable done in onPurchaseClicked.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        view.toggleButton(R.id.sales_page_purchase_button, true)
        intent ?: return
        // A non-null message_key marks an error. Its text is shown as a toast, and the pending
        // check and success path are skipped.
        val errorKey = intent.getStringExtra("message_key")
        if (errorKey != null) {
            view.toast(errorKey, Alerts.Companion.ToastType.ERROR)
            return
        }

        validateProgram()
        // A pending purchase takes priority over the action. Even a purchase_success broadcast
        // only shows the pending toast while the MOVE id is still among the pending purchases.
        if (isPending) {
            view.toast(R.string.sales_page_pending_toast, Alerts.Companion.ToastType.NEUTRAL)
            return
        }
        if (intent.action == "action.ralrera.purchase_success") {
            onSuccessfulPurchase()
        }
    }

    /**
     * The button is disabled first to block repeat taps until a purchase broadcast re-enables it.
     */
    private fun onPurchaseClicked() {
        view.toggleButton(R.id.sales_page_purchase_button, false)
        validateProgram()
        if (!isPending) {
            logService.event(Events.TAP_PURCHASE_BUTTON, hashMapOf("program" to VSProducts.MOVE.id))
            iapService.initiatedCheckout(VSProducts.MOVE)
            // The content and campaign values sent with the purchase are derived from the router's
            // UTM values and the stored campaigns.
            view.makePurchase(VSProducts.MOVE,iapService,VSProducts.MOVE.contentType.getModifiedContent(routerService.getUtmContent()), CampaignType.DISCOVER.getModifiedCampaign( storageService.campaigns,routerService.getUtmCampaign()))
        } else {
            view.displayInfoAlert(VSSystem.getString(R.string.pending_button),
                    VSSystem.getString(R.string.sales_page_access_message),
                    VSSystem.getString(R.string.ok_button))
        }
    }

    /**
     * Derives the button label from billing state. If priceString is "$9.99", the title is the
     * buy_now_for_only text, a space, then "$9.99". If no product is found, the price part is
     * empty. Any pending purchase whose skus include the MOVE id replaces the whole label with the
     * pending text.
     */
    private fun validateProgram() {
        val product = iapService.getPriceForSku(VSProducts.MOVE.id)
        var title = "${VSSystem.getString(R.string.buy_now_for_only)} ${product?.priceString ?: ""}"
        val purchases = iapService.getPendingPurchases()
        isPending = purchases.any {
            it.skus.contains(VSProducts.MOVE.id)
        }
        // A pending MOVE purchase shows the pending label instead of the price
        if (isPending) {
            title = VSSystem.getString(R.string.pending_button)
        }
        mDisplayPrice = title
        // Stored on each call without stopping the label update, so the title is set even when
        // billing reports not ready.
        mIsReady = iapService.isReady()
        view.setButtonText(title)
    }

    /**
     * The program list is not used here. Success only moves on to fetching the user, which is the
     * second step of the post-purchase chain.
     */
    override fun onGetProgramsSuccess(programs: List<Program>) {
        apiService.getUser(this)
    }

    override fun onGetUserSuccess() {
        if (!isActive) {
            return
        }
        // Runs only after both store programs and the user have loaded, so the spinner from
        // onSuccessfulPurchase stays up through both requests.
        view.toggleProgressBar(false)
        view.pop()
    }

    /**
     * Handles failures from either request in the chain. The error is logged, the spinner is
     * hidden and its message is shown, and the view is not popped.
     */
    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        view.toggleProgressBar(false)
        view.toast(error.message)
    }

    /**
     * Starts the chain getStorePrograms, then onGetProgramsSuccess, then getUser, then
     * onGetUserSuccess, with this controller as the handler for each step.
     */
    private fun onSuccessfulPurchase() {
        view.toggleProgressBar(true)
        view.toast(R.string.purchase_success_toast, Alerts.Companion.ToastType.SUCCESS)
        apiService.getStorePrograms(this)
    }
}
