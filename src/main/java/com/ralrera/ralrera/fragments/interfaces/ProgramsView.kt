/*
 * Extends VSFragmentView with calls to refresh the programs adapter, remove an item by position,
 * and show a suggested program.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.models.PurchasableProgram

interface ProgramsView : VSFragmentView {

    fun notifyProgramsAdapter()
    fun removeRecyclerItem(position: Int)
    fun updateSalesBanner(suggested: PurchasableProgram)
}
