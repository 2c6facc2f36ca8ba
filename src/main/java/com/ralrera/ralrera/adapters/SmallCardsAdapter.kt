/*
 * Shows the given items with small-card and start-over cells, submitting the list once at
 * construction; the listener may be null.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.smallCard.SmallCardCell
import com.ralrera.ralrera.adapters.cells.startOverCell.StartOverCell

class SmallCardsAdapter(cards: List<RecyclerItem>, listener: AdapterClickListener?):
    BaseAdapter(arrayOf(SmallCardCell, StartOverCell), listener) {

    init {
        submitList(cards)
    }

}
