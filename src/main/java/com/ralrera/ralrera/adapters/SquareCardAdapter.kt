/*
 * Shows the given items with square-card cells only, submitting them once at construction and
 * passing the listener on.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.squareCard.SquareCardCell

class SquareCardAdapter(squareCards: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(arrayOf(SquareCardCell), listener) {
    init {
        submitList(squareCards)
    }
}
