/*
 * Exposes a filter label and supplement rows, and receives row clicks as an AdapterClickListener.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

interface SupplementListController : VSController, AdapterClickListener {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */

    val filterLabel: String

    /**
     * Mutable list, so holders can change rows in place.
     */
    val supplements: MutableList<RecyclerItem>
}
