/*
 * Adapts OfferListItem entries to a list row with the same belongsTo, holder, bind and type
 * contract as the other cells, where type() names the layout that is inflated.
 */
package com.ralrera.ralrera.adapters.cells.supplementOffer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.OfferListItem

object SupplementOfferCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is OfferListItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SupplementOfferViewHolder(viewOf(parent, type()))
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        if (holder is SupplementOfferViewHolder && item is OfferListItem) {
            // The position is passed on because the holder alternates row colors by it; the click
            // reports the same position and the bound item.
            holder.bind(position, item)

            holder.itemView.setOnClickListener { listener?.onClick(position, item) }
        }
    }

    override fun type(): Int = R.layout.list_item_supplement_offer_adapter
}
