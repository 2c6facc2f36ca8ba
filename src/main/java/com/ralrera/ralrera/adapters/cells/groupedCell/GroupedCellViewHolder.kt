/*
 * Shows a SectionGroup as a heading above a nested RecyclerView of its sections, each drawn by
 * GroupedSubheadingCell.
 */
package com.ralrera.ralrera.adapters.cells.groupedCell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.cells.groupedSubheadingCell.GroupedSubheadingCell
import com.ralrera.ralrera.models.SectionGroup

class GroupedCellViewHolder(view: View): RecyclerView.ViewHolder(view) {
  private val heading: AppCompatTextView = view.findViewById(R.id.list_item_grouped_heading)
  private val subheadingRecycler: RecyclerView = view.findViewById(R.id.list_item_grouped_subheading)

  fun bind(group: SectionGroup, listener: AdapterClickListener?) {
    // A new adapter is built on every bind. Any subheading click is reported as a click on the
    // whole group, carrying the subheading's position.
    val adapter = BaseAdapter(arrayOf(GroupedSubheadingCell), object: AdapterClickListener {
      override fun onClick(position: Int, item: AdapterClickItem?) {
        listener?.onClick(position, group)
      }
    })

    subheadingRecycler.adapter = adapter
    adapter.submitList(group.sections)
    heading.text = group.name

    heading.setOnClickListener {
      // A heading click passes -1 as the position, which tells it apart from subheading clicks.
      listener?.onClick(-1, group)
    }
  }


}
