package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

import java.io.Serializable

/**
 * Holds a group name and a list of [StringRecyclerItem]s
 */
data class SectionGroup(
    val name: String,
    var sections: List<StringRecyclerItem>
): Serializable, AdapterClickItem, RecyclerItem {

    //region RecyclerItem Delegate
    override val recyclerItemId: String get() = name
    //endregion
}
