/*
 * Adapts TwoLineBulletPoint items to list rows. belongsTo picks them out, holder inflates the
 * layout from type() into a TwoLineBulletPointViewHolder, and bind passes the item on. The layout
 * resource id serves as both view type and layout.
 */
package com.ralrera.ralrera.adapters.cells.twoLineBulletPoint

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.TwoLineBulletPoint

object TwoLineBulletPointCell : Cell<RecyclerItem>() {

    override fun type(): Int {
        return R.layout.list_item_sales_page_two_line_bullet_point_adapter
    }

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is TwoLineBulletPoint
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TwoLineBulletPointViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        // A holder or item of another type is skipped without error; position and listener are
        // unused.
        if (holder is TwoLineBulletPointViewHolder && item is TwoLineBulletPoint) {
            holder.bind(item)
        }
    }
}
