/*
 * Lists owned programs mixed with banner items. The cell array spreads
 * MultiMobileBanner.mobileBannerCells first and appends OwnedProgramCell, then init submits the
 * list once with a required listener.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.ownedProgram.OwnedProgramCell
import com.ralrera.ralrera.adapters.cells.pushNotification.MultiMobileBanner

class OwnedProgramAdapter(list: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(
    arrayOf(*MultiMobileBanner.mobileBannerCells, OwnedProgramCell),
    listener
) {
    init {
        this.submitList(list)
    }
}
