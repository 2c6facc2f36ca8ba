/*
 * Pairs a program with gender and states for a list row; the row id is the title, so same-titled
 * programs share one id.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

data class ProgramListItem(val program: Program, val gender: String?, val programStates:ProgramStates?) : RecyclerItem, AdapterClickItem {
    override val recyclerItemId: String get() = program.title
}
