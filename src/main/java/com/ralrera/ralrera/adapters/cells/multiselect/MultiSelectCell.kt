/*
 * Maps RadioListItem entries to a check-box style row. holder wraps the view that viewOf builds
 * from the type() layout in a MultiSelectViewHolder, and bind draws the selection state and
 * reports taps along with the position passed in at bind time and the item.
 */
package com.ralrera.ralrera.adapters.cells.multiselect

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.RadioListItem

object MultiSelectCell : Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is RadioListItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MultiSelectViewHolder(
            viewOf(parent, type())
        )
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        if (holder is MultiSelectViewHolder && item is RadioListItem) {
            holder.bind(item)
            // The click only reports the tap and does not toggle isSelected, so the row shows a
            // new state only when it is bound again with a changed item.
            holder.itemView.setOnClickListener {
                listener?.onClick(
                    position,
                    item as AdapterClickItem
                )
            }
        }
    }

    override fun type(): Int = R.layout.list_item_multiselect_button_adapter
}
