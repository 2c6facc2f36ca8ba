/*
 * Adapts StringRecyclerItem entries to unit rows: type() names the layout and view type, holder
 * inflates it into a UnitViewHolder, and bind hands the item over.
 */
package com.ralrera.ralrera.adapters.cells.unit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.StringRecyclerItem

object UnitCell : Cell<RecyclerItem>() {

    override fun type(): Int {
        return R.layout.list_item_unit_string_adapter
    }

    /**
     * Any StringRecyclerItem matches, and UpSellBulletPointCell accepts the same type, so
     * belongsTo alone does not tell the two apart.
     */
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is StringRecyclerItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnitViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        if (holder is UnitViewHolder && item is StringRecyclerItem) {
            holder.bind(item)
        }
    }
}
