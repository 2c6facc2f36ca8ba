/*
 * Shows RadioListItem entries as RadioViewHolder rows. belongsTo picks items by type, holder
 * passes the layout id from type() to viewOf, and bind fills the row and sends taps to the
 * listener together with the item.
 */
package com.ralrera.ralrera.adapters.cells.radio

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.RadioListItem

object RadioCell : Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is RadioListItem
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RadioViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        val radioViewHolder = holder as? RadioViewHolder
        val radioListItem = item as? RadioListItem

        // Both safe casts must succeed. If the holder or the item is the wrong type, the row is
        // left unbound and gets no click handler.
        if (radioViewHolder != null && radioListItem != null) {
            radioViewHolder.bind(radioListItem)
            radioViewHolder.itemView.setOnClickListener { listener?.onClick(position, radioListItem) }
        }
    }

    override fun type(): Int {
        return R.layout.list_item_radio_button_adapter
    }
}
