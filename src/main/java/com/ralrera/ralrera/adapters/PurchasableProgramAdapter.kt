/*
 * Lists purchasable programs mixed with banner items. The cell array spreads
 * MultiMobileBanner.mobileBannerCells first and appends PurchasableProgramCell, and init submits
 * the list once together with the non-null listener.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.purchasableProgram.PurchasableProgramCell
import com.ralrera.ralrera.adapters.cells.pushNotification.MultiMobileBanner

class PurchasableProgramAdapter(list: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(
    arrayOf(*MultiMobileBanner.mobileBannerCells, PurchasableProgramCell),
    listener
) {
    init {
        this.submitList(list)
    }
}
