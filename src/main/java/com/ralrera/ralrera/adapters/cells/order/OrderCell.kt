/*
 * Connects OrderListItem entries to the order row layout and OrderViewHolder, and on bind fills
 * the row and installs its click handling.
 */
package com.ralrera.ralrera.adapters.cells.order

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.OrderListItem

object OrderCell: Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is OrderListItem
    }

    override fun type(): Int = R.layout.list_item_order_adapter

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrderViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        if (holder is OrderViewHolder && item is OrderListItem) {
            holder.bind(position, item, listener)
            // The same closure is attached to the row and to the help label, so the clicked view's
            // id is the only way to tell them apart; the flag is set first so the listener can
            // read it.
            holder.setOnClickListener { view ->
                item.wasHelpClicked = view?.id == R.id.list_item_order_help_text_view
                listener?.onClick(position, (item as AdapterClickItem))
            }
        }
    }
}
