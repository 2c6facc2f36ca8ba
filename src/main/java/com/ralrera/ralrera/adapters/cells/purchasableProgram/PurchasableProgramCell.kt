/*
 * Connects PurchasableProgram entries to the purchasable-program row. belongsTo selects them,
 * holder wraps the view that viewOf returns for the layout id from type() in a
 * PurchasableProgramViewHolder, and bind fills it and forwards row clicks.
 */
package com.ralrera.ralrera.adapters.cells.purchasableProgram

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.PurchasableProgram

object PurchasableProgramCell : Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is PurchasableProgram
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder                                 { return PurchasableProgramViewHolder(viewOf(parent, type())) }
    override fun type(): Int                                                                        { return R.layout.list_item_purchasable_program_adapter }

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        if (holder is PurchasableProgramViewHolder && item is PurchasableProgram) {
            holder.bind(item)

            // The handler reports the position and item from this bind and replaces any handler
            // left on the recycled row. With a null listener, a click calls nothing.
            holder.itemView.setOnClickListener { listener?.onClick(position, item) }
        }
    }
}
