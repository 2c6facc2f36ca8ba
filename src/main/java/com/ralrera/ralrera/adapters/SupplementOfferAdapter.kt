/*
 * Shows supplement offer items together with a buy-button cell type in one list, submitted once at
 * construction, with the listener passed to the base adapter.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.supplementOffer.SupplementOfferCell
import com.ralrera.ralrera.adapters.cells.supplementOfferBuyButton.SupplementOfferBuyButtonCell

class SupplementOfferAdapter(list: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(arrayOf(SupplementOfferCell, SupplementOfferBuyButtonCell), listener) {

    init {
        submitList(list)
    }
}
