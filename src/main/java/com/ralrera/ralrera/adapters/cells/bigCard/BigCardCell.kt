/*
 * Maps CardData items to the big card layout. It inflates a BigCardViewHolder and sets a row click
 * that reports the bound position and item to the listener.
 */
package com.ralrera.ralrera.adapters.cells.bigCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.CardData

/**
 * Cell object for [CardData] List Items.
 */
object BigCardCell : Cell<RecyclerItem>() {
    override fun type() = R.layout.list_item_big_card_adapter

    override fun belongsTo(item: RecyclerItem) = item is CardData

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder = BigCardViewHolder(viewOf(parent, type()))

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int, listener: AdapterClickListener?
    ) {
        // A holder or item of another type is skipped without an error.
        if (holder !is BigCardViewHolder || item !is CardData)
            return

        holder.bind(item)
        // The lambda captures position at bind time, so a click reports the position from the last
        // bind.
        holder.itemView.setOnClickListener {
            listener?.onClick(position, item)
        }
    }
}
