/*
 * Shows a list of order items. BaseAdapter gets OrderItemCell as its only cell type, and init
 * submits the list once at construction.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.orderItem.OrderItemCell

class OrderItemsAdapter(orderItems: List<RecyclerItem>, listener: AdapterClickListener? = null) : BaseAdapter(
    arrayOf(OrderItemCell),
    listener
) {
    init{
        this.submitList(orderItems)
    }
}
