/*
 * Maps UserInAppNotification entries to notification rows. holder wraps the view that viewOf
 * builds from the type() layout in a NotificationCellViewHolder, and bind fills the row and sends
 * taps to the listener with the bound position and the item cast to AdapterClickItem.
 */
package com.ralrera.ralrera.adapters.cells.notificationCell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.UserInAppNotification

object NotificationCell : Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is UserInAppNotification
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationCellViewHolder(
            viewOf(parent, type())
        )
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        // If the holder or item types do not match, the bind is skipped; if the listener is null,
        // taps do nothing.
        if (holder is NotificationCellViewHolder && item is UserInAppNotification) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                listener?.onClick(
                    position,
                    item as AdapterClickItem
                )
            }
        }
    }

    override fun type(): Int = R.layout.list_item_notification_cell_adapter
}
