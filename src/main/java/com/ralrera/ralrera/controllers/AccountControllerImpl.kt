/*
 * Drives the account screen by holding the current user and an order list, building the rows and
 * cells the view reads, and routing clicks and activity results to navigation, image handling or
 * the email-support flow. Data arrives by three paths. The first onViewCreated after onCreate
 * loads stored orders and requests fresh ones, a swipe refresh fetches the user and then the
 * orders, and broadcasts for user or order updates replace the held copies. Each path ends in
 * view.updateAccount() or view.completeSwipe(), and the view then re-reads the getters. onCreate
 * must run before onViewCreated, and onDestroy unregisters the listener that onCreate registers.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.ralrera.ralrera.BuildConfig
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.GalleryCollectionActivity
import com.ralrera.ralrera.activities.OrderDetailActivity
import com.ralrera.ralrera.activities.PhotoGalleryActivity
import com.ralrera.ralrera.activities.RecentOrdersActivity
import com.ralrera.ralrera.activities.SettingsActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CellType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.constants.Values
import com.ralrera.ralrera.controllers.interfaces.AccountController
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.getAccessID
import com.ralrera.ralrera.extentions.getAllOrders
import com.ralrera.ralrera.fragments.interfaces.AccountView
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.GalleryImage
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.OrderListItem
import com.ralrera.ralrera.models.SettingsAdapterCell
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.EmailSupportDelegate
import com.ralrera.ralrera.widgets.ImageProcessor
import com.ralrera.ralrera.widgets.dataResolvers.alertResolvers.AlertGenderResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsBirthdayResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsEmailResolver
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.AlertGenderUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserBirthdayUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserEmailUpdater

import java.util.Locale

class AccountControllerImpl(
    viewParam: VSFragmentView,
    parent: VSController,
    private val apiService: APIService,
    private val broadcastService: BroadcastService,
    private val logService: LogService,
    private val storageService: LocalStorage
): AccountController,
    BroadcastListener.Delegate,
    GetOrdersHandler,
    GetUserHandler {
    /**
     * A one-shot loader: onCreate sets it, and it nulls itself after running, so repeated
     * onViewCreated calls load only once per onCreate.
     */
    private var loadData: (()->Unit)? = null
    /**
     * Both casts run at construction, so a view that is not an AccountView or a parent that is not
     * a HomeController throws ClassCastException here.
     */
    private val view = viewParam as AccountView
    private val homeController = parent as HomeController
    /**
     * The !! makes construction throw if there is no current user, and later code reads user with
     * no null checks.
     */
    private var user = apiService.getCurrentUser()!!
    /**
     * Starts empty, is filled from local storage on the first view creation, and is later replaced
     * whole by network or broadcast results rather than merged.
     */
    private var mOrders: ArrayList<Order> = arrayListOf()
    /**
     * An empty map passed as extra data with every error log; nothing here ever adds to it.
     */
    private val logData = hashMapOf<String, Any>()
    private val emailDelegate = EmailSupportDelegate(view)
    private val imageProcessor = ImageProcessor(view, logService, apiService)
    /**
     * Guards gallery taps: the first accepted click clears it, and only onResume sets it back.
     */
    private var canAcceptClicks = true
    /**
     * Listens for the two actions that onReceive handles; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private val listener = BroadcastListener(this, IntentFilter().apply {
        addAction("action.ralrera.update_user_success")
        addAction("action.ralrera.update_orders")
    })

    override fun getUserName(): String {
        // A null name becomes an empty string.
        return user.name ?: ""
    }

    override fun getProfileImageUrl(): String {
        return getProfileUrl()
    }

    override fun getAccessID(): String {
        return getAccessID(storageService)
    }

    /**
     * These getters compute on every read, so once user or mOrders is replaced the view sees the
     * new data.
     */
    override val images: List<GalleryImage> get() {
        return user.images
    }

    override val orders: List<RecyclerItem> get() {
        return getListItems()
    }

    override val infoCells: ArrayList<SettingsAdapterCell> get() {
        return getPersonalInfoCells()
    }

    override fun onResume() {
        super.onResume()
        canAcceptClicks = true
    }

    override fun onCreate() {
        super.onCreate()
        broadcastService.register(listener)
        // Runs later from onViewCreated: it shows stored orders at once through updateAccount
        // while getOrders is in flight, then clears itself.
        loadData = {
            mOrders.clear()
            mOrders.addAll(getAllOrders(storageService))
            apiService.getOrders(this)
            view.updateAccount()
            loadData = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Does nothing when loadData is null, that is, after the first run or before onCreate.
        loadData?.invoke()
    }

    override fun onItemClicked(galleryImage: GalleryImage, position: Int, wasMoreClicked: Boolean) {
        // Taps after an accepted one are dropped until onResume.
        if (!canAcceptClicks) {
            return
        }
        canAcceptClicks = false
        // The more button opens image options instead of the gallery, and both paths use up the
        // click guard.
        if (wasMoreClicked) {
            imageProcessor.displayImageOptionsPrompt(galleryImage)
            return
        }
        goToGallery(position)
    }

    override fun onClick(id: Int) {
        // Ids mapped to {} are accepted but do nothing, and any id not listed here is reported
        // through Debug.exception.
        when(id) {
            R.id.expanding_icon_open_icon_button_one -> imageProcessor.selectCameraImage(isForProfile = true)
            R.id.gallery_component_upload_button -> imageProcessor.displayImageLocationPrompt()
            R.id.expanding_icon_closed_icon_button -> {}
            R.id.expanding_icon_open_icon_button_two -> homeController.push(GalleryCollectionActivity::class.java)
            R.id.account_edit_profile_button_view -> {}
            // Settings and both info buttons put their own id into the bundle for
            // SettingsActivity.
            R.id.account_settings_button -> goToSettings(id)
            R.id.component_recent_orders_arrow_button -> homeController.push(RecentOrdersActivity::class.java)
            R.id.component_recent_orders_browse_supplements_button -> homeController.pushModal(SupplementListActivity::class.java)
            R.id.your_info_edit_button -> goToMyInfo(id)
            R.id.your_info_arrow_button -> goToMyInfo(id)
            R.id.gallery_component_arrow_button -> homeController.push(GalleryCollectionActivity::class.java)
            else -> Debug.exception("Invalid view id", logService)
        }
    }

    override fun onSwipeRefresh() {
        // Starts a chain: onGetUserSuccess then calls getOrders, and onGetOrdersSuccess or onError
        // ends the swipe.
        apiService.getUser(this)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 1001 belong to the email support flow
        if (requestCode == 1001) {
            emailDelegate.onResult(requestCode, resultCode)
        } else {
            // All other request codes go to imageProcessor.
            imageProcessor.onResult(requestCode, resultCode, data)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents without an action are ignored, and unknown actions fall through the when.
        if (intent?.action == null) {
            return
        }
        when(intent.action) {
            "action.ralrera.update_user_success" -> {
                val currentUser = apiService.getCurrentUser()
                // If the API has no current user, the old user is kept and the view is not
                // refreshed.
                if (currentUser != null) {
                    user = currentUser
                    view.updateAccount()
                }
            }
            "action.ralrera.update_orders" -> {
                val list = getAllOrders(storageService)
                // ArrayList(list) copies the entries, so mOrders does not share the returned list.
                mOrders = ArrayList(list)
                view.updateAccount()
            }
        }
    }

    /**
     * user is not reassigned here; only the order fetch follows.
     */
    override fun onGetUserSuccess() {
        apiService.getOrders(this)
    }

    override fun onGetOrdersSuccess(orders: ArrayList<Order>) {
        // Keeps the caller's list itself without copying, and only ends the swipe; updateAccount
        // is not called.
        mOrders = orders
        view.completeSwipe()
    }

    /**
     * Shared by both handlers, so a failed user or order fetch shows an alert, logs the error and
     * ends the swipe.
     */
    override fun onError(error: VSNetworkError) {
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
        logService.error(error.toString(), logData)
        view.completeSwipe()
    }

    private fun getListItems(): List<RecyclerItem> {
        val list = arrayListOf<RecyclerItem>()
        // Even positions get the overlay, so indices 0, 2 and 4 are true and 1 and 3 are false;
        // every new row starts with wasHelpClicked false.
        for((i, order) in mOrders.withIndex()) {
            list.add(OrderListItem(order = order, wasHelpClicked = false, shouldShowOverlay = i % 2 == 0))
        }
        return list
    }

    private fun goToSettings(buttonId: Int) {
        val title = VSSystem.getString(R.string.settings_frag_title)
        val versionFormat = VSSystem.getString(R.string.version_format)
        // The suffix is empty in production; otherwise an environment named dev gives " -DEV".
        val envKey = if (Env.current.name != "production")
        {" -${Env.current.name.uppercase(Locale.getDefault())}"} else {""}
        // version_format receives the version name, the version code and the suffix, in that
        // order.
        val version = String.format(versionFormat, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, envKey)
        homeController.push(SettingsActivity::class.java, SettingsActivity.createBundle(buttonId, title, version))
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // Other item types are ignored. A help click opens the support alert for the order id, and
        // any other click opens the detail modal with the Order stored under "modal_date_key",
        // which putSerializable requires to be Serializable.
        if (item is OrderListItem) {
            if (item.wasHelpClicked) {
                val orderID = item.order.id
                emailDelegate.displayAlert(orderID)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("modal_date_key", item.order)
                homeController.pushModal(OrderDetailActivity::class.java, bundle)
            }
        }
    }

    private fun goToMyInfo(buttonId: Int) {
        val title = VSSystem.getString(R.string.your_info_title)
        val version = ""
        homeController.push(SettingsActivity::class.java, SettingsActivity.createBundle(buttonId, title, version))
    }

    /**
     * Returns the first image tagged avatar with "?access_id=" and the stored id appended, so
     * a.jpg with id 42 becomes a.jpg?access_id=42; with no avatar it returns an empty string.
     */
    private fun getProfileUrl(): String {
        val images = user.images
        var i = 0
        while (i < images.size) {
            if (images[i].tag == Values.AVATAR) {
                return images[i].url + "?${Values.ACCESS_ID_KEY}=" + getAccessID(storageService)
            }
            i++
        }
        return ""
    }

    private fun goToGallery(position: Int) {
        val bundle = Bundle()
        // Passes the tapped index to the gallery.
        bundle.putInt("selected_index_key", position)
        // The push slides in from the bottom, and the pop has no enter animation (0) and slides
        // out to the bottom.
        val pushTransition = Transition(R.anim.slide_from_bottom, R.anim.popup_exit)
        val popTransition = Transition(0, R.anim.slide_to_bottom)
        homeController.push(PhotoGalleryActivity::class.java, bundle, pushTransition, popTransition)
    }

    /**
     * Builds three cells in a fixed order: email, gender, birthday. Each pairs a resolver and an
     * updater bound to the current user object, and infoCells rebuilds them on every read.
     */
    private fun getPersonalInfoCells(): ArrayList<SettingsAdapterCell> {
        val cells = ArrayList<SettingsAdapterCell>()
        cells.add(SettingsAdapterCell(
            VSSystem.getString(R.string.email_hint),
            CellType.EDIT_TEXT,
            SettingsEmailResolver(user),
            UserEmailUpdater(user)
        ))
        cells.add(SettingsAdapterCell(
            VSSystem.getString(R.string.settings_gender_title),
            CellType.OPTION_SELECT,
            AlertGenderResolver(user),
            AlertGenderUpdater(user)
        ))
        cells.add(SettingsAdapterCell(
            VSSystem.getString(R.string.settings_birthday_title),
            CellType.DATE_SELECT,
            SettingsBirthdayResolver(user),
            UserBirthdayUpdater(user)
        ))
        return cells
    }
}
