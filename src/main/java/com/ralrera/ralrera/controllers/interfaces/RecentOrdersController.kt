package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

/**
 * This interface Supplies and handles the data for the RecentOrdersFragment
 */
interface RecentOrdersController : VSController, AdapterClickListener {
    val orders : List<RecyclerItem>
    /**
     * Called when the user swipes to refresh; the order list should reload.
     */
    fun onSwipeRefresh()
}
