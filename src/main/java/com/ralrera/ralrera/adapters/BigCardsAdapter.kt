package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.bigCard.BigCardCell
import com.ralrera.ralrera.adapters.cells.startOverCell.StartOverCell

/**
 * List adapter showing big cards and start-over cells.
 *
 * @param cards items to display
 * @param listener optional listener notified when the user clicks a card
 */
class BigCardsAdapter(cards: List<RecyclerItem>, listener: AdapterClickListener?)
    : BaseAdapter(arrayOf(BigCardCell, StartOverCell), listener) {

    /**
     * Both BigCardCell and StartOverCell are registered; the cards are submitted once here, at
     * construction.
     */
    init {
        this.submitList(cards)
    }
}
