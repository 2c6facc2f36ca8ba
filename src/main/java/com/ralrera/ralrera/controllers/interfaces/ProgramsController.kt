package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

/**
 * This interface Supplies and handles the data for the ProgramsFragment
 */
interface ProgramsController : VSController, AdapterClickListener {
    /**
     * Items returned here report clicks through the inherited AdapterClickListener callbacks.
     */
    val recyclerItems: ArrayList<RecyclerItem>
}
