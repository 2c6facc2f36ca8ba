/*
 * Connects OrderItem entries to the line-item row layout and OrderItemViewHolder.
 */
package com.ralrera.ralrera.adapters.cells.orderItem

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.OrderItem

object OrderItemCell : Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is OrderItem
    }

    override fun type(): Int = R.layout.list_item_order_item_adapter

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrderItemViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        if (holder is OrderItemViewHolder && item is OrderItem) {
            // The click reports only the position with a null item; inside an expanded order the
            // pass-through listener in OrderViewHolder swaps in the order's list item.
            holder.itemView.setOnClickListener {
                listener?.onClick(position, null)
            }
            // The listener is set again on each bind, so the position captured in the closure
            // matches the row's current place.
            holder.bind(position, item)
        }
    }
}
