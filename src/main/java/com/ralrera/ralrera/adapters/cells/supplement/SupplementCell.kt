/*
 * Adapts Supplement items to a list row: belongsTo picks the items this cell handles, holder
 * builds a SupplementViewHolder from the layout that type() also returns, and bind fills that
 * holder and wires a row click to the listener.
 */
package com.ralrera.ralrera.adapters.cells.supplement

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.Supplement

object SupplementCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is Supplement
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SupplementViewHolder(viewOf(parent, type()))
    }

    override fun bind(holder: RecyclerView.ViewHolder,
                      item: RecyclerItem,
                      position: Int,
                      listener: AdapterClickListener?) {
        // Both types are checked, so a holder or item of another kind is left untouched instead of
        // throwing.
        if (holder is SupplementViewHolder && item is Supplement) {
            holder.bind(item)

            holder.itemView.setOnClickListener { listener?.onClick(position, item) }
        }
    }

    override fun type(): Int = R.layout.list_item_supplements_adapter
}
