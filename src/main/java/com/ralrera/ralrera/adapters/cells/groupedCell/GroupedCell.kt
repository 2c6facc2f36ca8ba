/*
 * Maps SectionGroup items to the grouped menu layout. Binding passes the group and the click
 * listener to GroupedCellViewHolder, which builds the nested list.
 */
package com.ralrera.ralrera.adapters.cells.groupedCell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.SectionGroup

object GroupedCell: Cell<RecyclerItem>() {
  override fun type() = R.layout.list_item_grouped_menu_adapter

  override fun belongsTo(item: RecyclerItem) = item is SectionGroup

  override fun holder(parent: ViewGroup): RecyclerView.ViewHolder = GroupedCellViewHolder(viewOf(parent, type()))

  override fun bind(holder: RecyclerView.ViewHolder, item: RecyclerItem, position: Int, listener: AdapterClickListener?) {
    // A holder or item of another type is ignored, and nothing is bound.
    if(holder !is GroupedCellViewHolder || item !is SectionGroup)
      return

    holder.bind(item, listener)
  }
}
