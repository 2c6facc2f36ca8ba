/*
 * Maps StringRecyclerItem entries to a subheading row. belongsTo selects the items, holder wraps
 * the view that viewOf builds from the type() layout in a GroupedSubheadingCellViewHolder, and
 * bind fills the row and forwards taps to the listener. The same layout id serves as the view type
 * and as the layout passed to viewOf.
 */
package com.ralrera.ralrera.adapters.cells.groupedSubheadingCell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.StringRecyclerItem

object GroupedSubheadingCell : Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is StringRecyclerItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GroupedSubheadingCellViewHolder(
            viewOf(parent, type())
        )
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        // If either the holder or the item is of another type, the row is left untouched: no text
        // is written and no click listener is set.
        if (holder is GroupedSubheadingCellViewHolder && item is StringRecyclerItem) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                listener?.onClick(
                    position,
                    item as AdapterClickItem
                )
            }
        }
    }

    override fun type(): Int = R.layout.list_item_grouped_menu_subheading_adapter
}
