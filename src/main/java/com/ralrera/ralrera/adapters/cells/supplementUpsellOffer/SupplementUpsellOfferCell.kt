/*
 * Shows Offer items as upsell rows. The cell claims only Offer items, inflates its layout into a
 * SupplementUpsellViewHolder and binds the offer. Taps reach the adapter listener through the
 * holder's upgrade button instead of the whole row.
 */
package com.ralrera.ralrera.adapters.cells.supplementUpsellOffer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.Offer

object SupplementUpsellOfferCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem) = item is Offer

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder =
        SupplementUpsellViewHolder(viewOf(parent, type()))

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        when (holder) {
            is SupplementUpsellViewHolder -> {
                when (item) {
                    is Offer -> {
                        holder.bind(item)

                        // Only the button is clickable, and it reports the position received at
                        // bind time. When the listener is null, a tap does nothing.
                        holder.upgradeButton.setOnClickListener { listener?.onClick(position, item) }
                    }
                }
            }
        }
    }

    override fun type(): Int = R.layout.list_item_supplement_upsell_offer_adapter
}
