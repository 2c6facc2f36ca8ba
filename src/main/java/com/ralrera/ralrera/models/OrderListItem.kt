/*
 * Pairs an order with boolean flags for a list row, and only wasHelpClicked can change after
 * creation.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

data class OrderListItem(
        val order: Order,
        val shouldShowDetails: Boolean = false,
        val shouldShowOverlay: Boolean = true,
        val shouldShowHelp: Boolean = true,
        var wasHelpClicked: Boolean = false
) : RecyclerItem, AdapterClickItem {

    /**
     * The order id doubles as the row id, so two rows wrapping the same order share an id.
     */
    override val recyclerItemId: String get() {
        return order.id
    }
}
