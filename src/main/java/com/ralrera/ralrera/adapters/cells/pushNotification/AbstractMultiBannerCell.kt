/*
 * Adapter cell that claims MobileBanner items of a single style number, builds a
 * MobileBannerViewHolder from viewOf(parent, type()), and routes taps to the adapter listener.
 * Subclasses supply the style number and type(). bind fills the views through holder.bind before
 * it attaches listeners, because the listeners go on views that the holder's delegate has looked
 * up.
 */
package com.ralrera.ralrera.adapters.cells.pushNotification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.MobileBanner

/**
 * Cell used to display MobileBanner information.
 *
 */
abstract class AbstractMultiBannerCell : Cell<RecyclerItem>() {
    /**
     * Variable used to send actual banner ordinal for multi mobile banner public values.
     */
    protected open val mStyleNumber = -1

    override fun belongsTo(item: RecyclerItem): Boolean {
        // With the default style number of -1, only a banner whose style is -1 matches. A cell
        // with style 8 claims only banners with style 8.
        return item is MobileBanner && item.style == mStyleNumber
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MobileBannerViewHolder(viewOf(parent, type()))
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
        if (holder is MobileBannerViewHolder && item is MobileBanner) {
            holder.bind(item)
            holder.delegate.actionButton.setOnClickListener {
                listener?.onClick(position, item)
            }
            // The close button passes its own view id instead of the banner, so the listener can
            // tell a close tap apart from an action or item tap. In every case, position is the
            // value captured at bind time.
            holder.delegate.bannerCloseImageButton.setOnClickListener {
                listener?.onClick(position, holder.delegate.bannerCloseImageButton.id)
            }
            holder.itemView.setOnClickListener {
                listener?.onClick(position, item)
            }
        }
    }
}
