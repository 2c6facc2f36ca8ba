/*
 * Builds a list adapter that renders only GroupedCell items, submitting the given groups at
 * construction and passing the optional listener to the base adapter.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.groupedCell.GroupedCell

class GroupedAdapter(
    groups: List<RecyclerItem>,
    listener: AdapterClickListener?
) : BaseAdapter(arrayOf(GroupedCell), listener) {

    init {
        this.submitList(groups)
    }
}
