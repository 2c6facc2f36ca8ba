/*
 * Gives BaseAdapter OrderCell as its single cell type along with the listener, then submits the
 * given orders once from init.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.order.OrderCell

/**
 * The listener has no default value here, so a caller must pass null explicitly to go without one.
 */
class OrdersAdapter(orders: List<RecyclerItem>, listener: AdapterClickListener?) : BaseAdapter(
    arrayOf(OrderCell),
    listener
) {
    init {
        this.submitList(orders)
    }
}
