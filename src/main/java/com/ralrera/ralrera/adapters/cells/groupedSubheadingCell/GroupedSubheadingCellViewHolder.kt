/*
 * Holds the subheading text view, looked up once when the holder is created, and writes a
 * StringRecyclerItem's text into it on each bind.
 */
package com.ralrera.ralrera.adapters.cells.groupedSubheadingCell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.StringRecyclerItem

class GroupedSubheadingCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val subheading: AppCompatTextView = view.findViewById(R.id.list_item_grouped_subheading)

    fun bind(section: StringRecyclerItem) {
        subheading.text = section.text
    }

}
