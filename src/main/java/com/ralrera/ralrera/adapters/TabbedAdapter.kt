/*
 * Shows the given tabbed content with TabbedCell only, submitting it once at construction and
 * passing the listener on.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.tabbedCell.TabbedCell

class TabbedAdapter(tabbedContent: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(arrayOf(TabbedCell), listener) {
    init {
        submitList(tabbedContent)
    }
}
