/*
 * Adapts OfferBuyButtonItem entries to a row holding back and buy buttons; unlike the other cells
 * it sets no row click and hands the listener to the holder, which reports each button press
 * itself.
 */
package com.ralrera.ralrera.adapters.cells.supplementOfferBuyButton

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.OfferBuyButtonItem

object SupplementOfferBuyButtonCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is OfferBuyButtonItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SupplementOfferBuyButtonViewHolder(viewOf(parent, type()))
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        if (holder is SupplementOfferBuyButtonViewHolder && item is OfferBuyButtonItem) {
            // Only matching holder and item types are bound; with a null listener the presses
            // report nothing.
            holder.bind(position, listener, item)
        }
    }

    override fun type(): Int = R.layout.list_item_supplements_offer_buy_button
}
