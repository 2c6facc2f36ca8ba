package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

import java.io.Serializable

/**
 * One line of text shown in a list cell.
 */
data class StringRecyclerItem(val text: String) : Serializable, AdapterClickItem, RecyclerItem {

    //region RecyclerItem Delegate
    override val recyclerItemId: String get() = text
    //endregion
}
