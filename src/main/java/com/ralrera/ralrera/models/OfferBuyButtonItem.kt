/*
 * Carries visibility and click flags for a buy and back button list item.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

data class OfferBuyButtonItem(
    var canShowBuyButton: Boolean = false,
    val canShowBackButton: Boolean = false,
    val wasBackClicked: Boolean = false,
    val wasBuyClicked: Boolean = false,
): RecyclerItem, AdapterClickItem {
    /**
     * Only the two click flags vary this id; the visibility flags never change it.
     */
    override val recyclerItemId: String
        get() = "BuyButton" + wasBackClicked + wasBuyClicked

}
