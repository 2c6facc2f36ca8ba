/*
 * Supports supplement cells plus every cell in MultiMobileBanner.mobileBannerCells, spread into
 * the same array. The list is submitted once at construction.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.pushNotification.MultiMobileBanner
import com.ralrera.ralrera.adapters.cells.supplement.SupplementCell

class SupplementsAdapter(supplements: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(arrayOf(SupplementCell, *MultiMobileBanner.mobileBannerCells), listener) {

    init {
        submitList(supplements)
    }

}
