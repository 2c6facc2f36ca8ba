/*
 * Connects ProgramListItem entries to the owned-program card. belongsTo picks out those items,
 * holder wraps the view that viewOf returns for the layout id from type() in an
 * OwnedProgramViewHolder, and bind fills that holder and wires the row's click to the listener.
 */
package com.ralrera.ralrera.adapters.cells.ownedProgram

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.ProgramListItem

object OwnedProgramCell : Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is ProgramListItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder      { return OwnedProgramViewHolder(viewOf(parent, type())) }
    override fun type(): Int                                             { return R.layout.list_item_program_card_adapter }

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        if (holder is OwnedProgramViewHolder && item is ProgramListItem) {

            holder.bind(item)

            // Each bind replaces the recycled row's earlier click handler. The handler reports the
            // position and item captured at this bind, and does nothing when the listener is null.
            holder.itemView.setOnClickListener {
                listener?.onClick(position, item)
            }
        }
    }
}
