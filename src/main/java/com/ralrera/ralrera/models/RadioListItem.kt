package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

/**
 * Data class representing a radio button option in a list.
 * Implements RecyclerItem and AdapterClickItem for use with the Kotlin RecyclerView adapter.
 *
 * @property key The unique identifier
 * @property value The display text
 * @property isSelected Whether this option is currently selected
 */
data class RadioListItem(
    val key: String,
    val value: String,
    var isSelected: Boolean = false,
) : RecyclerItem, AdapterClickItem {

    /**
     * The key and value are joined with no separator, so "ab" + "c" and "a" + "bc" both give
     * "abc".
     */
    override val recyclerItemId: String get() = key + value
}
