/*
 * Shows PostIndex items as SquareCardViewHolder rows. belongsTo matches by type, holder uses the
 * layout id from type(), and bind fills the card and sends taps to the listener with the
 * PostIndex.
 */
package com.ralrera.ralrera.adapters.cells.squareCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.PostIndex

object SquareCardCell: Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is PostIndex
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquareCardViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        val squareCardHolder = holder as? SquareCardViewHolder
        val squareCard = item as? PostIndex

        // The safe casts turn a mismatched holder or item into a silent no-op. The click lambda
        // keeps the position from this bind, not the current adapter position.
        if (squareCardHolder != null && squareCard != null) {
            squareCardHolder.bind(squareCard)
            squareCardHolder.itemView.setOnClickListener { listener?.onClick(position, squareCard) }
        }
    }

    override fun type(): Int {
        return R.layout.list_item_square_card_adapter
    }
}
