/*
 * Drives the supplement list shown as a tab inside the home screen. It routes list and banner taps
 * to the home controller, opens the filter modal and reapplies the selection it returns, and
 * reloads supplements when a user-update broadcast changes the gender. The cached list is shown
 * and a fresh load started only once, the first time the view is created after onCreate. The
 * broadcast listener is registered in onCreate and unregistered in onDestroy, so those calls must
 * stay paired. Taps are gated by the inherited mCanAcceptClicks flag, which is cleared when a
 * screen opens and set again in onResult.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.controllers.abstractClasses.AbstractSupplementListController
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.extentions.getSupplements
import com.ralrera.ralrera.fragments.interfaces.SupplementListView
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.models.FilterData
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.dataResolvers.FilterResolver
import com.ralrera.ralrera.widgets.dataUpdaters.FilterUpdater

class SupplementListFragmentControllerImpl(
    viewParam: VSFragmentView,
    parent: VSParentController,
    apiService: APIService,
    storageService: LocalStorage,
    private val broadcastService: BroadcastService
) : AbstractSupplementListController(viewParam as SupplementListView, apiService, storageService),
    BroadcastListener.Delegate {

    companion object {
        /**
         * Request code sent with the filter modal and matched in onResult to recognise that
         * modal's result.
         */
        private const val FILTER_CODE = 100
    }

    /**
     * The parent must implement HomeController, or this cast throws ClassCastException when the
     * controller is built.
     */
    private val homeController = parent as HomeController
    /**
     * Listens only for the user-update success action, and deliveries arrive in onReceive.
     */
    private val listener: BroadcastListener =
        BroadcastListener(this, IntentFilter().apply { addAction("action.ralrera.update_user_success") })

    /**
     * One-shot initial load. It is set in onCreate and clears itself after running, so a view
     * created again later does not load twice.
     */
    private var loadData: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // Stored supplements are shown first so the list is not empty while loadSupplements
        // fetches a fresh copy.
        loadData = {
            onGetSupplementsSuccess(storageService.getSupplements())
            loadSupplements()
            loadData = null
        }

        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()

        broadcastService.unregister(listener)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        loadData?.invoke()
    }

    override fun onClick(id: Int) {
        if (!mCanAcceptClicks) return

        when (id) {
            R.id.supplement_list_filter_button_view -> pushFilter()
        }
    }

    // Opens the supplement detail or hands the banner action to the home controller.
    override fun onClick(position: Int, item: AdapterClickItem?) {
        if (!mCanAcceptClicks) return
        // Cleared so a second tap cannot open another screen; onResult sets it back when the
        // pushed screen returns.
        mCanAcceptClicks = false

        when (item) {
            is Supplement -> {
                val data = Bundle()
                data.putInt("supplement_id_key", item.id)
                homeController.pushModal(SupplementDetailActivity::class.java, data)
            }
            is MobileBanner -> homeController.handleBannerAction(item)
        }
    }

    /**
     * Banner close taps are not gated by mCanAcceptClicks.
     */
    override fun onClick(position: Int, id: Int) {
        when(id) {
            R.id.banner_close -> removeBannerFromRecyclerView(position)
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mCanAcceptClicks = true

        when (requestCode) {
            // A cancelled or data-less result leaves the current filter status untouched.
            FILTER_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                val results =
                    data.getSerializableExtra("result_data_key") as ArrayList<Boolean>
                // The returned Booleans replace the whole status list before filter() reapplies
                // it.
                mStatus.clear()
                mStatus.addAll(results)
                filter()
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val oldGender = gender
        val currentUser = apiService.getCurrentUser()
        val newGender = currentUser?.meta?.gender

        // Updates that keep the same gender, including null on both sides, skip the reload.
        if (oldGender == newGender) return

        loadSupplements()
    }

    override fun handleBanners() {
        // Only the filtered list is passed, under the "supplements" location key.
        homeController.displayBanner("supplements", mFilteredSupplements)
    }

    //region Helper Methods
    private fun pushFilter() {
        mCanAcceptClicks = false
        val data = FilterData(mOptions, mStatus)
        view.pushOptionSelectModal(FILTER_CODE,
            OptionSelectData(
                FilterResolver(
                    data,
                    true
                ), FilterUpdater()
            )
        )
    }

    private fun removeBannerFromRecyclerView(position: Int) {
        // If the home controller has no banner for this location, nothing is removed from storage
        // or from the list.
        val banner = homeController.getMobileBannerByLocation("supplements") ?: return
        homeController.removeBannerFromLocalStorage(banner)
        // The banner is dropped from storage first, then its row at the tapped position.
        view.removeRecyclerItem(position)
    }
    //endregion
}
