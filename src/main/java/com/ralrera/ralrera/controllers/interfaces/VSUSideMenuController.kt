/*
 * Contract for a side-menu controller that exposes its groups as recycler items and also serves as
 * an adapter click listener.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

interface VSUSideMenuController : VSController, AdapterClickListener {

    val groups: List<RecyclerItem>
}
