/*
 * Shows VSMenuItem items as tabbed-content rows. The cell claims only VSMenuItem items, inflates
 * its layout into a TabbedViewHolder, binds the item and sends taps on the whole row to the
 * adapter listener.
 */
package com.ralrera.ralrera.adapters.cells.tabbedCell

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.VSMenuItem

object TabbedCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem) = item is VSMenuItem

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder = TabbedViewHolder(
            viewOf(parent, type())
    )

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        when (holder) {
            is TabbedViewHolder -> {
                when (item) {
                    is VSMenuItem -> {
                        holder.bind(item)
                        // With a null listener, tapping does nothing. Otherwise the listener gets
                        // the position received at bind time.
                        holder.itemView.setOnClickListener { listener?.onClick(position, item) }
                    }
                }
            }
        }
    }

    override fun type(): Int {
        return R.layout.list_item_tabbed_content_adapter
    }
}
