/*
 * Adapts StringRecyclerItem entries to up-sell bullet point rows: type() names the layout and view
 * type, holder inflates it into an UpSellBulletPointViewHolder, and bind hands the item over.
 */
package com.ralrera.ralrera.adapters.cells.upSellBulletPoint

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.StringRecyclerItem

object UpSellBulletPointCell : Cell<RecyclerItem>() {

    override fun type(): Int {
        return R.layout.list_item_up_sell_bullet_point_adapter
    }

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is StringRecyclerItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UpSellBulletPointViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        // Mismatched holder or item types fall through with no effect, and position and listener
        // are ignored, so this cell attaches no click handler.
        if (holder is UpSellBulletPointViewHolder && item is StringRecyclerItem) {
            holder.bind(item)
        }
    }

}
