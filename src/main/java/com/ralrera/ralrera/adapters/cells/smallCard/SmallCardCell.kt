/*
 * Shows CardData items as SmallCardViewHolder rows. belongsTo matches by type, holder passes the
 * layout id from type() to viewOf, and bind fills the card and sends taps to the listener.
 */
package com.ralrera.ralrera.adapters.cells.smallCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.CardData

object SmallCardCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is CardData
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SmallCardViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        val smallCardViewHolder = holder as? SmallCardViewHolder
        val smallCardItem = item as? CardData

        if (smallCardViewHolder != null && smallCardItem != null) {
            smallCardViewHolder.bind(smallCardItem)
            // The lambda captures position at bind time. A tap therefore reports the index from
            // the most recent bind, along with the CardData itself.
            smallCardViewHolder.itemView.setOnClickListener { listener?.onClick(position, smallCardItem) }
        }
    }

    override fun type(): Int {
        return R.layout.list_item_small_card_adapter
    }
}
