/*
 * Adapts MobileBanner items to RecyclerView rows. belongsTo picks the items, holder inflates the
 * row, and bind fills it and sends row taps to the listener. The layout resource id returned by
 * type also serves as the view type.
 */
package com.ralrera.ralrera.adapters.cells.pushNotification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.MobileBanner

object MobileBannerCell: Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is MobileBanner
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MobileBannerViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        // A holder or item of the wrong kind leaves the row untouched rather than failing.
        if(holder !is MobileBannerViewHolder || item !is MobileBanner) {
            return
        }

        holder.bind(item)
        // The position captured here is the one at bind time, so a later move without a rebind
        // reports the old index.
        holder.itemView.setOnClickListener { listener?.onClick(position, item as AdapterClickItem) }
    }

    override fun type(): Int {
        return R.layout.list_item_mobile_banner_adapter
    }

}
