/*
 * Supplies the start-over card for StartOverData items. bind only wires the holder's button, so a
 * tap calls the listener with the position and a null item.
 */
package com.ralrera.ralrera.adapters.cells.startOverCell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.StartOverData

object StartOverCell: Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is StartOverData
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StartOverViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        // This is a hard cast: any holder that is not a StartOverViewHolder throws
        // ClassCastException here.
        val startOverCell = holder as StartOverViewHolder

        startOverCell.button.setOnClickListener {
            // Listeners must accept a null item for this cell.
            listener?.onClick(position, null)
        }
    }

    override fun type(): Int {
        return R.layout.list_item_program_reset_card
    }
}
