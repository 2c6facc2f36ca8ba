package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

/**
 * This interface Supplies and handles the data for the ProgramSideMenuFragment
 */
interface ProgramSideMenuController : VSController, AdapterClickListener {
    /**
     * Clicks on these items come back through the inherited AdapterClickListener callbacks.
     */
    val groups : List<RecyclerItem>
}
