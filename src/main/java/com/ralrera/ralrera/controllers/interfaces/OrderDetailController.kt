package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

/**
 * This interface Supplies and handles the data for the OrderDetailFragment
 */
interface OrderDetailController : VSController {
    /**
     * Returns the rows that the OrderDetailFragment list shows, as adapter items.
     */
    val orders : List<RecyclerItem>
}
