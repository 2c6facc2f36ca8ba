/*
 * Contract for a controller that exposes programs as recycler items, takes their clicks through
 * AdapterClickListener, and reacts to swipe-to-refresh.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.storage.LocalStorage

interface MyStuffController : VSController, AdapterClickListener {
    val programsList: List<RecyclerItem>
    /**
     * Nullable, so callers must handle storage being absent.
     */
    val storageService: LocalStorage?

    fun onSwipeRefresh()
}
