/*
 * Controls a tabbed menu slide. menuItems is built once from storage, and tabIndex selects the
 * current tab. tabIndex is kept in step by an "update_tab_selection" broadcast, listened to
 * between onCreate and onDestroy. When an item in the current tab is clicked, the matching menu
 * entry is looked up and passed to the parent VSUController.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.controllers.interfaces.VSUController
import com.ralrera.ralrera.controllers.interfaces.VSUSlideController
import com.ralrera.ralrera.extentions.getIntOrNull
import com.ralrera.ralrera.extentions.getVSUMenuItems
import com.ralrera.ralrera.fragments.interfaces.VSUSlideView
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem
import com.ralrera.ralrera.storage.LocalStorage

class VSUSlideControllerImpl(
    viewParam: VSFragmentView,
    parent: VSParentController,
    private val mStorageService: LocalStorage,
    private val apiService: APIService,
    private val broadcastService: BroadcastService
) : VSUSlideController, BroadcastListener.Delegate {

    override val storageService: LocalStorage
        get() = mStorageService

    override var tabIndex = 0
    private val view = viewParam as VSUSlideView
    private var tabIndexItem: VSMenuItem? = null
    private val vsuController = parent as VSUController
    private val listener = BroadcastListener(this, IntentFilter().also {
        it.addAction("update_tab_selection")
    })
    /**
     * Built once when the controller is created, so later changes to storage are not picked up.
     */
    override val menuItems = getVSUMenuItems(storageService)

    override fun onCreate() {
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // The adapter position is used as the index within the current tab. Clicks on other item
        // types do nothing.
        if (item is VSMenuItem) presentArticleList(position)
    }

    override fun presentArticleList(index: Int) {
        // Both indexes must be in range, or the lookup throws. For example, tabIndex 1 and index 2
        // select the third item of the second tab.
        this.tabIndexItem = menuItems[tabIndex].items[index]
        tabIndexItem?.let { vsuController.handleSubHeaderClicked(it) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.let { action ->
            when (action) {
                "update_tab_selection" -> {
                    updateTabSelection(intent)
                }
            }
        }
    }

    private fun updateTabSelection(intent: Intent) {
        // A broadcast without the index extra is ignored. The value is not range-checked here; a
        // bad index only fails at the next presentArticleList.
        val index = intent.getIntOrNull("selected_index_key") ?: return
        this.tabIndex = index
        // The view is refreshed only after tabIndex holds the new value.
        view.updateTabSelection()
    }

}
