/*
 * Decides which recycler items are drawn as supplement product rows, and draws them. The cell
 * claims only SupplementProduct items and inflates its layout into a SupplementProductViewHolder.
 * It then hands the holder the row position, which sets the row's background shade, and sends row
 * taps to the adapter listener.
 */
package com.ralrera.ralrera.adapters.cells.supplementProduct

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.SupplementProduct

object SupplementProductCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem) = item is SupplementProduct

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder =
        SupplementProductViewHolder(viewOf(parent, type()))

    /**
     * If the holder or item has any other type, both when blocks fall through, so the row is
     * neither bound nor made clickable.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        when (holder) {
            is SupplementProductViewHolder -> {
                when (item) {
                    is SupplementProduct -> {
                        holder.bind(position, item)
                        // The lambda reports the position this bind received, and with a null
                        // listener a tap does nothing.
                        holder.itemView.setOnClickListener { listener?.onClick(position, item) }
                    }
                }
            }
        }
    }

    /**
     * The same id is passed to viewOf in holder(), so it must name this row's layout.
     */
    override fun type(): Int = R.layout.list_item_supplement_product_adapter
}
