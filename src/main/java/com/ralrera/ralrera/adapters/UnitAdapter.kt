/*
 * Shows units with UnitCell only and gives the base adapter a null listener.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.unit.UnitCell

class UnitAdapter(units: List<RecyclerItem>) : BaseAdapter(arrayOf(UnitCell), null) {
    init {
        submitList(units)
    }
}
