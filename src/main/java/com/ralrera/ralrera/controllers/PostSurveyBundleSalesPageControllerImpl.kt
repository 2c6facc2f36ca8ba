/*
 * Drives a post-survey bundle sales page: it picks the sales page that matches the current user's
 * survey gender and condition goal, shows it, and runs the in-app purchase of its bundle product.
 * Pages come from local storage first and from the API only when no stored page matches. Purchase
 * results and in-app notifications arrive as broadcasts in onReceive. A successful purchase
 * refreshes the user and then opens the cross-sell page. Declining, closing or any network error
 * moves on in the same way, except that an API page list with no match leads home instead. Video
 * time events and button visibility are logged once each per controller.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.longtailvideo.jwplayer.events.TimeEvent
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.activities.interfaces.PostSurveyBundleSalesPageView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.controllers.interfaces.PostSurveyBundleSalesPageController
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getInAppNotification
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.setInAppNotification
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.PostSurveyBundleColors
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

/**
 * The view handed in must also implement PostSurveyBundleSalesPageView, and a current user must
 * already exist, because both are forced during construction.
 */
class PostSurveyBundleSalesPageControllerImpl(
        viewParam: VSActivityView, private val apiService: APIService, private val iapService: IAPService,
        private val broadcastService: BroadcastService, private val logService: LogService,
        private val storageService: LocalStorage, private val routerService: RouterService
) : PostSurveyBundleSalesPageController, GetUserHandler, GetMobileSalesPagesHandler, BroadcastListener.Delegate {


    /**
     * Reports ready only when the billing service is ready.
     */
    override fun isReady(): Boolean {
        return iapService.isReady()
    }

    /**
     * Both price texts are empty strings until setButtonText has found a bundle product for the
     * chosen page.
     */
    override val currentPriceButtonText: String
        get() = mCurrentPriceText

    override val originalPriceButtonText: String
        get() = mOriginalPriceText

    override val paymentType: PaymentType = PaymentType.IN_APP

    /**
     * The cast throws ClassCastException if the view is of any other type.
     */
    private val view: PostSurveyBundleSalesPageView = viewParam as PostSurveyBundleSalesPageView
    /**
     * The !! throws at construction if the API service has no current user.
     */
    private var mUser: User = apiService.getCurrentUser()!!
    private var mOriginalPriceText: String = ""
    private var mCurrentPriceText: String = ""
    private var mSalesPage: MobileSalesPage? = null
    private val logData = HashMap<String, Any>()
    /**
     * These three flags make the matching events fire at most once for the life of this
     * controller.
     */
    private var hasWatchedHalfOfVideo = false
    private var hasWatchedNinetyPercentOfVideo = false
    private var purcahseButtonHasBeenScrolledTo = false

    override fun onCreate() {
        // Until a page is set, mSalesPage is null, so the setButtonText call below changes
        // nothing.
        broadcastService.register(listener)

        setButtonText()

        super<PostSurveyBundleSalesPageController>.onCreate()
    }

    override fun onResume() {
        super<PostSurveyBundleSalesPageController>.onResume()

        // Re-enables the three buttons that makePurchases disables, so they work again after the
        // user returns from the store flow.
        view.toggleButton(R.id.sales_bundle_purchase_button, true)
        view.toggleButton(R.id.sales_bundle_skip_purchase_button, true)
        view.toggleButton(R.id.sales_bundle_close_page_image_button, true)
    }

    override fun onDestroy() {
        super<PostSurveyBundleSalesPageController>.onDestroy()

        // Unregisters both listeners, matching the registrations made in onStart.
        broadcastService.unregister(listener)
        broadcastService.unregister(listenerNotification)
    }

    override fun onStart() {
        super<PostSurveyBundleSalesPageController>.onStart()

        // Purchase listener
        broadcastService.register(listener)

        // Notification Listener
        broadcastService.register(listenerNotification)

        // Stored pages are tried first, and the network request is only made when none of them
        // matches the user.
        val localSalesPages = storageService.getMobileSalesPages()

        setSalePageFromList(localSalesPages)

        if (mSalesPage == null) {
            view.toggleProgressBar(true)
            apiService.getMobileSalesPages(this)
        }
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.sales_bundle_purchase_button -> {
                makePurchases()
            }
            R.id.sales_bundle_skip_purchase_button -> {
                goToNextSale()
            }
            R.id.sales_bundle_close_page_image_button -> {
                this.goToNextSale()
            }
        }
    }

    /**
     * Every action, including purchase_canceled, which has no branch below, first re-enables the
     * buttons and hides the progress bar.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        view.toggleButton(R.id.sales_bundle_purchase_button, true)
        view.toggleButton(R.id.sales_bundle_skip_purchase_button, true)
        view.toggleButton(R.id.sales_bundle_close_page_image_button, true)

        view.toggleProgressBar(false)

        when (intent?.action) {
            "action.ralrera.purchase_success" -> {
                // After success, further purchase broadcasts are ignored. getUser then calls back
                // onGetUserSuccess or onError, and both lead to goToNextSale.
                broadcastService.unregister(listener)

                view.toast(R.string.purchase_success_toast, Alerts.Companion.ToastType.SUCCESS)

                logService.event(Events.PURCHASE_BUNDLE_OFFER)

                apiService.getUser(this)
            }
            "action.ralrera.purchase_pending" -> {
                view.displayInfoAlert(
                        VSSystem.getString(R.string.pending_button),
                        VSSystem.getString(R.string.sales_page_access_message),
                        VSSystem.getString(R.string.ok_button))
            }
            "action.ralrera.purchase_error" -> {
                // Without a message key, the error is neither logged nor shown.
                val errorKey = intent?.getStringExtra("message_key")

                if (errorKey == null) return

                logService.error(errorKey, logData)

                view.toast(errorKey, Alerts.Companion.ToastType.ERROR)
            }
            "action.ralrera.notification_received" -> {
                displayPush()
            }
        }
    }

    override fun onVideoStarted() {
        logService.event(Events.VIEW_VSL)
    }

    override fun dropDownDelayFinished() {
        logService.event(Events.VSL_DROP_DOWN)
    }

    override fun purchaseButtonIsVisibleToUser() {
        if (purcahseButtonHasBeenScrolledTo.not()) {
            purcahseButtonHasBeenScrolledTo = true

            logService.event(Events.VIEW_VSL_PURCHASE_BUTTON)
        }


    }

    /**
     * For example, with a duration of 120, half is 60 and ninety percent is 108. Position 61 logs
     * the half event once. A jump straight to 110 logs both events in the same call.
     */
    override fun onTime(timeEvent: TimeEvent?) {
        if (timeEvent == null) { return }

        val halfPostionOfVideo = timeEvent.duration / 2

        val ninetyPercentPositionOfVideo = timeEvent.duration * 0.9

        if (timeEvent.position > halfPostionOfVideo && hasWatchedHalfOfVideo == false) {
            hasWatchedHalfOfVideo = true

            logWatchHalf()
        }

        if (timeEvent.position > ninetyPercentPositionOfVideo && hasWatchedNinetyPercentOfVideo == false) {
            hasWatchedNinetyPercentOfVideo = true

            logWatchNinetyPercent()
        }
    }

    private fun logWatchHalf() {
        logService.event(Events.WATCH_HALF_VSL)
    }

    private fun logWatchNinetyPercent() {
        logService.event(Events.WATCH_90_PERCENT_VSL)
    }

    /**
     * Disables all three buttons and shows progress until a purchase broadcast re-enables them in
     * onReceive.
     */
    private fun makePurchases() {
        view.toggleButton(R.id.sales_bundle_purchase_button, false)
        view.toggleButton(R.id.sales_bundle_skip_purchase_button, false)
        view.toggleButton(R.id.sales_bundle_close_page_image_button, false)

        view.toggleProgressBar(true)

        // Only the bundle's product is bought. Checkout is reported first, then the purchase
        // starts with content and campaign values adjusted from the router's UTM data and the
        // stored campaigns.
        mSalesPage?.offerable?.bundleValue?.product?.let { inAppProductSku ->
            iapService.initiatedCheckout(inAppProductSku)

            // The view's activity must be a FragmentActivity, or the cast throws.
            iapService.purchase(view.activity as FragmentActivity, inAppProductSku,
                    inAppProductSku.contentType.getModifiedContent(this.routerService.getUtmContent()),
                    CampaignType.ONBOARDING.getModifiedCampaign(storageService.getCampaigns(), this.routerService.getUtmCampaign()))
        }
    }

    /**
     * Lazy, so the listener is built the first time it is registered or unregistered.
     */
    private val listenerNotification: BroadcastListener by lazy {
        BroadcastListener(this, IntentFilter().apply {
            addAction("action.ralrera.notification_received")
        })
    }

    /**
     * Groups the purchase result actions that are handled in onReceive.
     */
    private val listener: BroadcastListener by lazy {
        BroadcastListener(this, IntentFilter().apply {
            addAction("action.ralrera.purchase_success")
            addAction("action.ralrera.purchase_error")
            addAction("action.ralrera.purchase_pending")
            addAction("action.ralrera.purchase_canceled")
        })
    }

    /**
     * Logs the decline with conversion data from the offerable's own product, not the bundle
     * product, then clears the stack to HomeActivity.
     */
    private fun skipPurchase() {
        broadcastService.unregister(listener)

        mSalesPage?.offerable?.product?.let {

            val eventMap =
                Events.makeConversionLog(
                    it.ability,
                    it.id,
                    it.contentType,
                    it.priceDetail?.currencyCode,
                    it.priceDetail?.price
                )

            eventMap.put("ability", it.ability as Any)

            logService.event(Events.DECLINE_BUNDLE_OFFER, eventMap)
        }

        view.toggleButton(R.id.sales_bundle_purchase_button, false)
        view.toggleButton(R.id.sales_bundle_skip_purchase_button, false)
        view.toggleButton(R.id.sales_bundle_close_page_image_button, false)

        view.pushClearStack(HomeActivity::class.java)
    }

    /**
     * The API list is searched with the same rule as the stored list. If nothing matches, the user
     * is taken home through skipPurchase.
     */
    override fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>) {
        view.toggleProgressBar(false)

        setSalePageFromList(mobileSalesPages)

        if (mSalesPage == null) {
            skipPurchase()
        }
    }

    override fun onGetUserSuccess() {
        goToNextSale()
    }

    /**
     * Any network error, from either the sales page request or the user refresh, still moves the
     * user on to the next sale.
     */
    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)

        goToNextSale()
    }

    /**
     * Gender and condition goal pass through the Survey helpers before matching. find takes the
     * first page that matches both, and a miss sets mSalesPage back to null.
     */
    private fun setSalePageFromList(salesPages: List<MobileSalesPage>) {
        val gender = Survey.getSafeAPIGender(mUser.meta.gender)

        val conditionGoal = Survey.getSafeAPIConditionGoal(gender, mUser.meta.conditionGoal)

        mSalesPage = salesPages.find { page -> page.gender == gender && page.conditionGoal == conditionGoal }

        val postSalesPage = mSalesPage

        // Only a matched page sets the button text and reaches the view. No match leaves the view
        // untouched.
        if (postSalesPage != null) {
            postSalesPage.setVideos(true, false)

            setButtonText()

            view.onSalesPageLoaded(
                    postSalesPage,
                    mUser,
                    getColors(gender),
                    logService)
        }
    }

    /**
     * Sends the is_cross_sell_key flag as true and clears the back stack.
     */
    private fun goToNextSale() {
        var salesPageIntent = Bundle()

        salesPageIntent.putBoolean("is_cross_sell_key", true)

        view.pushClearStack(VSUSalesActivity::class.java, salesPageIntent)
    }

    private fun setButtonText() {
        // Needs the bundle value and its product. If either is missing, the price texts keep their
        // previous values.
        mSalesPage?.offerable?.bundleValue?.let { bundleValue ->
            bundleValue.product?.let { product ->

                val priceForSku = iapService.getPriceForSku(product.id)

                // Stores the store's price detail on the product object itself.
                product.priceDetail = priceForSku

                // The original price comes from the bundle's own price, and the current price
                // comes from the store. With no store price, the current text is the label
                // followed by a single space.
                mOriginalPriceText = bundleValue.price.toCurrencyString(true)
                mCurrentPriceText = VSSystem.getString(R.string.current_price_purchase_text) + " " + (priceForSku?.priceString ?: "")

                iapService.viewContent(product)
            }
        }
    }

    private fun getColors(gender: String): PostSurveyBundleColors {
        // Any gender string other than "male" gets the female drawables and colors.
        if (gender == "male") {
            return PostSurveyBundleColors(R.drawable.image_sales_bundle_included_header_male, R.drawable.image_sales_bundles_bonus_header, R.color.colorSoftBlue, R.color.colorRed, R.color.colorRed)
        } else {
            return PostSurveyBundleColors(R.drawable.image_sales_bundle_included_header_female, R.drawable.image_sales_bundles_bonus_header_female, R.color.female_accent, R.color.colorBlack, R.color.female_accent)
        }
    }

    private fun displayPush() {
        // Nothing is done unless a notification is waiting in storage.
        val pushMessage = storageService.getInAppNotification()

        if (pushMessage == null) {
            return
        }

        // Cleared before it is shown, so a repeated broadcast does not show the same notification
        // twice.
        storageService.setInAppNotification(null)

        // Log OPENED

        logService.event(Events.OPENED_PUSH_NOTIFICATION, hashMapOf(
                Pair("title", pushMessage.title as Any),
                Pair("body", pushMessage.body as Any)
        ))

        // Display Push

        if (pushMessage.shouldShowUrl && pushMessage.actionUrl != null && pushMessage.isDeepLink == false) {
            // A shown URL that is not a deep link opens in the external browser instead of the
            // in-app display.
            pushMessage.actionUrl?.let { view.launchExternalBrowser(it) }

            return
        }

        view.displayPush(pushMessage, 1234)
    }
}
