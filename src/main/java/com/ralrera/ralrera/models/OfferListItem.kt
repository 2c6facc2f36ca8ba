/*
 * Wraps an offer with a mutable selection flag for list display.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

data class OfferListItem(
    val offer: Offer,
    var isSelected: Boolean,
): RecyclerItem, AdapterClickItem {
    /**
     * Computed once at construction, unlike the getter in Offer.
     */
    override val recyclerItemId: String = offer.name + offer.id
}
