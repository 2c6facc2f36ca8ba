/*
 * Coordinates the home screen: five bottom-navigation tabs, mobile banners and in-app push
 * notifications, working between a HomeView and the storage, network, routing, deeplink and
 * broadcast services. Menu item ids map to tab indices, and each index picks a fresh root
 * fragment. Tab selection and fragment creation also start banner and notification fetches.
 * Banners and a pending in-app notification are read from LocalStorage, and the pending
 * notification is cleared once shown. The lifecycle order matters: onCreate fetches data and arms
 * a one-shot initialization callback, onStart registers the broadcast listener, runs that callback
 * and refreshes the badge, and onDestroy unregisters the listener.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.NotificationCenterActivity
import com.ralrera.ralrera.activities.interfaces.HomeView
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.pushNotification.MultiMobileBannerStyles
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.deeplinkService.DeeplinkService
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getInAppNotification
import com.ralrera.ralrera.extentions.getMobileBanners
import com.ralrera.ralrera.extentions.getUserInAppNotification
import com.ralrera.ralrera.extentions.isDeeplink
import com.ralrera.ralrera.extentions.replaceUtmTags
import com.ralrera.ralrera.extentions.setInAppNotification
import com.ralrera.ralrera.extentions.setMobileBanners
import com.ralrera.ralrera.fragments.AccountFragment
import com.ralrera.ralrera.fragments.MacrosFragment
import com.ralrera.ralrera.fragments.MyStuffFragment
import com.ralrera.ralrera.fragments.ProgramsFragment
import com.ralrera.ralrera.fragments.SupplementListFragment
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * viewParam is cast to HomeView when the object is built, so a view that does not implement
 * HomeView throws ClassCastException at construction.
 */
class HomeControllerImpl (
    viewParam: VSActivityView,
    private val logService: LogService,
    private val routerService: RouterService,
    private val broadcastService: BroadcastService,
    private val storageService: LocalStorage,
    private val apiService: APIService,
    private val deeplinkServiceImpl: DeeplinkService
) : HomeController, BroadcastListener.Delegate {
    /**
     * Holds the banner the view shows in multi-banner style. displayBanner sets it,
     * handleBannerAction falls back to it when given null, and removeBanner clears it.
     */
    override var mobileBanner: MobileBanner? = null

    /**
     * onNavItemSelected overwrites this with the map lookup, which is null for a menu id not in
     * idToIndexMap.
     */
    override var currentIndex: Int? = MY_STUFF_INDEX
    /**
     * Filled from the "url_key" extra in setParams; it keeps its previous value when params is
     * null.
     */
    private var slug: String = ""
    private val view: HomeView = viewParam as HomeView
    /**
     * True when any stored user notification has a null or blank viewedAt. It is computed once at
     * construction and recomputed by updateNotificationBadge.
     */
    override var unreadNotifications = getUserInAppNotification(storageService).any { it.viewedAt.isNullOrBlank() }

    /**
     * One-shot callback: onCreate sets it, and onStart invokes it. It nulls itself, so view
     * initialization runs on the first start only, not on later restarts.
     */
    private var initialLoad: (() -> Unit)? = null

    /**
     * Filters only the notification_received action, which is the one action onReceive handles.
     */
    private val listener = BroadcastListener(this,
        IntentFilter().apply {
            addAction("action.ralrera.notification_received")
        }
    )

    /**
     * Map order is not index order: macros is index 3 and supplements is index 2, as set by the
     * companion constants.
     */
    private val idToIndexMap: Map<Int, Int> = mapOf(
        R.id.home_menu_my_stuff to MY_STUFF_INDEX,
        R.id.home_menu_programs to PROGRAMS_INDEX,
        R.id.home_menu_macros to MACROS_INDEX,
        R.id.home_menu_supplements to SUPPLEMENTS_INDEX,
        R.id.home_menu_account to ACCOUNT_INDEX
    )

    /**
     * Equals the number of map entries, five. It is used only in getRootFragment's error message.
     */
    override val numberOfRootFragments: Int
        get() = idToIndexMap.size

    override val initialTitle: String
        get() = VSSystem.getString(R.string.my_stuff_frag_title)

    override val initialIndex: Int = MY_STUFF_INDEX

    /**
     * Every call starts an asynchronous banner fetch and returns a new fragment instance. An index
     * outside the companion constants is logged through Debug.exception and then throws
     * IllegalArgumentException with no message.
     */
    override fun getRootFragment(index: Int): Fragment {
        getBanners()
        return when (index) {
            MY_STUFF_INDEX -> MyStuffFragment.newInstance()
            PROGRAMS_INDEX -> ProgramsFragment.newInstance()
            SUPPLEMENTS_INDEX -> SupplementListFragment.newInstance()
            MACROS_INDEX -> MacrosFragment.newInstance()
            ACCOUNT_INDEX -> AccountFragment.newInstance()
            else -> {
                val msg = String.format(
                    "Invalid Index: index is %d, but max is %d",
                    index,
                    this.numberOfRootFragments
                )
                Debug.exception(msg, logService)
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * getPost runs on every call, even when params is null, using whatever slug is already stored.
     */
    override fun setParams(params: Bundle?) {
        if (params != null) {
            slug = params.getString("url_key", "")
        }
        getPost(slug)
    }

    /**
     * The first getInAppNotifications coroutine clears this after its delay, so only the first
     * fetch waits 500 ms.
     */
    private var firstLoad: Boolean = true

    override fun onCreate() {
        getBanners()
        getInAppNotifications()

        initialLoad = {
            view.initialization?.invoke()
            initialLoad = null
        }
    }

    override fun onResume() {
        super.onResume()
        displayPush()
    }

    /**
     * Registers the listener, lets the router open any pending page with this controller as host,
     * runs initialLoad if it is still set, then recomputes the badge from storage.
     */
    override fun onStart() {
        super.onStart()

        broadcastService.register(listener)

        routerService.linkToPageIfNeeded(this)

        initialLoad?.invoke()
        updateNotificationBadge()
    }

    override fun doesNeedRefresh(): Boolean {
        return super.doesNeedRefresh()
    }

    override fun refresh(force: Boolean) {
        super.refresh(force)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The listener is removed here rather than in onStop, so it stays registered while the screen
     * is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(id: Int) {
        super.onClick(id)
    }

    override fun onViewCreated() {
        super.onViewCreated()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
    }

    /**
     * @return true if the index is valid and the view can show the tab
     */
    override fun onNavItemSelected(itemId: Int, title: String): Boolean {
        getBanners()
        // Example: R.id.home_menu_macros gives 3, which leads to switchTab(3, title). An unknown
        // id logs, returns false and fetches no notifications.
        val index = idToIndexMap[itemId]
        currentIndex = index
        if (index == null) {
            Debug.exception("Invalid Menu Id", logService)
            return false
        }

        getInAppNotifications()
        view.switchTab(index, title)

        return true
    }

    override fun toggleProgressBar(enable: Boolean, backgroundResId: Int?) {
        view.toggleProgressBar(enable, backgroundResId)
    }

    override fun push(cls: Class<*>, params: Bundle?, enter: Transition, exit: Transition) {
        view.push(cls, params, enter, exit)
    }

    override fun pushForResult(
        cls: Class<*>,
        params: Bundle?,
        requestCode: Int?,
        enter: Transition,
        exit: Transition
    ) {
        view.pushForResult(cls, params, requestCode, enter)
    }

    override fun pushClearStack(cls: Class<*>, params: Bundle?, enter: Transition, exit: Transition) {
        view.pushClearStack(cls, params, enter, exit)
    }

    override fun pushModal(cls: Class<*>, params: Bundle?) {
        view.pushModal(cls, params)
    }

    override fun pop(exit: Transition?) {
        view.pop(exit)
    }

    override fun popWithResult(resultCode: Int, content: Intent?, exit: Transition?) {
        view.popWithResult(resultCode, content, exit)
    }

    override fun share() {
        logService.event(Events.SHARE)
        view.share()
    }

    override fun selectNavIndex(index: Int) {
        view.selectNavIndex(index)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // don't fire push notifications if we are elsewhere
        if (!(intent?.action == null || !view.isOnRoot())) {
            // onReceive reaches this point only when the action is non-null and view.isOnRoot() is
            // true. Any action other than notification_received is ignored.
            when (intent.action) {
                "action.ralrera.notification_received" -> {
                    displayPush()
                }
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, result: Intent?) {
        // Results other than RESULT_OK are dropped, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            PUSH_ALERT_REQUEST -> {
                // The alert started by displayPush returns its choice in the "result_data_key"
                // extra. Deeplinks go to the deeplink service and anything else opens in the
                // external browser. A missing extra ends the method.
                val data = result?.getStringExtra("result_data_key") ?: return

                if (data.isDeeplink()) {
                    deeplinkServiceImpl.redirect(data)
                } else {
                    view.launchExternalBrowser(data)
                }
            }
            // Request code 1235 only asks the view to accept back navigation.
            1235 -> view.acceptBack()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Home Controller
    ///////////////////////////////////////////////////////////////////////////
    //region ----
    // Navigation
    //endregion ----

    override fun directToNotificationCenter() {
        view.push(NotificationCenterActivity::class.java)
    }

    //region ----
    // Image Banner
    //endregion ----
    override fun displayBanner(location: String, data: ArrayList<RecyclerItem>?): MobileBanner? {
        // return banner item only for kotlin banner
        val kotlinBanner = getMobileBannerByLocation(location)

        // The banner is the last stored one for this location. A multi-banner style is kept in
        // mobileBanner and shown by the view. Other styles are inserted at position 0 of data, or
        // returned when data is null so the caller can place it. Every other path returns null.
        kotlinBanner?.let { banner ->
            if (MultiMobileBannerStyles.isMultiMobileBannerViewEnabled(banner.style)) {
                // display banner for multi-banner
                mobileBanner = banner
                view.displayBanner(banner)
            } else {
                // add banner to recyclerItem
                if (data != null) {
                    data.add(0, banner)
                } else {
                    // return banner item only for Kotlin Banner
                    return banner
                }
            }
        }

        return null
    }

    override fun handleBannerAction(mobileBenner: MobileBanner?) {
        // utm campaign
        val params = CampaignType.BANNER.getModifiedCampaign(getCampaigns(storageService), routerService.utmCampaign)

        // The argument takes priority over the stored mobileBanner; when both are null nothing
        // happens.
        val record = mobileBenner ?: mobileBanner
        record?.let {
            if (it.actionUrl.isDeeplink()) {
                val uri = it.actionUrl.toUri()
                // A supplements deeplink with no id query parameter is set as the router's route
                // and linked at once. Any other deeplink goes to the deeplink service.
                if (uri.host == "supplements" && uri.getQueryParameter("id") == null) {
                    routerService.setRoute(uri)
                    routerService.linkToPageIfNeeded(this)
                } else {
                    deeplinkServiceImpl.redirect(it.actionUrl)
                }
            } else {
                // Non-deeplink URLs have their UTM tags replaced with the banner campaign
                // parameters before the browser opens.
                view.launchExternalBrowser(it.actionUrl.replaceUtmTags(params))
            }
        }
    }

    /**
     * The view's banner is removed even when mobileBanner is null; storage changes only when a
     * banner was set.
     */
    override fun removeBanner() {
        mobileBanner?.let {
            removeBannerFromLocalStorage(it)
            mobileBanner = null
        }
        view.removeBanner()
    }

    /**
     * Removal uses equality, so every stored entry equal to the given banner is dropped. The rest
     * of the list is then written back in full.
     */
    override fun removeBannerFromLocalStorage(mobileBanner: MobileBanner) {
        // fetch all the banner from local storage
        val allBanners = getMobileBanners(storageService)

        // remove the given banner from record
        allBanners.removeAll { it == mobileBanner }

        // save all the banner to storage
        setMobileBanners(storageService, allBanners)
    }

    override fun getMobileBannerByLocation(location: String): MobileBanner? {
        // findLast means that when several stored banners share a location, the one latest in the
        // list wins.
        return getMobileBanners(storageService).findLast { it.location == location }
    }

    /**
     * Clearing storage before showing means a notification is displayed once, whether onResume or
     * the broadcast triggers it first. An empty store returns at once.
     */
    private fun displayPush() {
        // local storage call so no view call needed
        val inAppNotification: InAppNotification = getInAppNotification(storageService) ?: return

        // clear inAppNotification after retrieving from storage
        setInAppNotification(storageService, null)

        logService.event(
            Events.OPENED_PUSH_NOTIFICATION, hashMapOf(
                "title" to inAppNotification.title,
                "body" to inAppNotification.body,
            )
        )

        // A URL notification that is not a deeplink opens straight in the browser with no alert.
        // Everything else becomes an alert whose result returns to onResult under
        // PUSH_ALERT_REQUEST.
        if (inAppNotification.shouldShowUrl && inAppNotification.actionUrl != null && !inAppNotification.isDeepLink) {
            inAppNotification.actionUrl?.let { view.launchExternalBrowser(it) }
            return
        }

        view.displayPush(inAppNotification, PUSH_ALERT_REQUEST)
    }


    override fun getBanners() {
        // Each call launches on a new scope not tied to any lifecycle. Main.immediate runs the
        // body at once on the main thread until its first suspension.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val response = apiService.getMobileBanners()
            view.handleNetworkResponse(response, "HomeController Mobile Banners")

            // An auth failure is detected by the response's string form containing this text. It
            // shows an error toast and then logs out.
            if (response.toString().contains("GenericError(code=401, error=null)")) {
                Alerts.toast(
                    VSApp.context,
                    R.string.network_auth_error_message,
                    Alerts.Companion.ToastType.ERROR
                )
                apiService.logout()
            }
        }
    }

    private fun getInAppNotifications() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val DELAY = 500L // wait before the first fetch
            if (firstLoad) {
                delay(DELAY)
                firstLoad = false
            }

            val response = apiService.getInAppNotifications()
            // The badge is recomputed in the callback given to handleNetworkResponse, after the
            // view has handled the response.
            view.handleNetworkResponse(response, "HomeController In App Notifications") {
                updateNotificationBadge()
            }
        }
    }



    /**
     * Recomputes unreadNotifications from storage before asking the view to set up its badge.
     */
    private fun updateNotificationBadge() {
        unreadNotifications = getUserInAppNotification(storageService).any { it.viewedAt.isNullOrBlank() }
        view.setupBadge()
    }

    companion object {
        const val MY_STUFF_INDEX = 0
        const val PROGRAMS_INDEX = 1
        const val MACROS_INDEX = 3
        const val SUPPLEMENTS_INDEX = 2
        const val ACCOUNT_INDEX = 4
        /**
         * onResult matches PUSH_ALERT_REQUEST; displayPush passes it to the view when it shows an
         * alert.
         */
        const val PUSH_ALERT_REQUEST = 1234
        const val REFRESH_PAGE_REQUEST = 5001
    }

    /**
     * Passes the slug unchanged to the deeplink service; setParams calls it.
     */
    fun getPost(slug: String) {
        deeplinkServiceImpl.redirect(slug)
    }
}
