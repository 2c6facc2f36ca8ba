/*
 * Turns funnel outcomes into a ProductList. Outcomes without an offer are dropped, and the
 * remaining offers are grouped by offerableId. Each group becomes one SupplementProduct, and the
 * list's title and image come from the first product.
 */
package com.ralrera.ralrera.extentions

import com.ralrera.ralrera.models.FunnelOutcome
import com.ralrera.ralrera.models.ProductList
import com.ralrera.ralrera.models.SupplementProduct

fun ArrayList<FunnelOutcome>.toProductList(): ProductList {
    val productList = arrayListOf<SupplementProduct>()

    val offerableList = this.mapNotNull { it.offer }

    val groupedOffers = offerableList.groupBy { offer ->
        offer.offerableId
    }

    // One product per offerable, its offers ordered by quantity; name, price and images come from the smallest offer
    groupedOffers.forEach { (offerableId, offers) ->
        val sortedOffers = ArrayList(offers.sortedBy { offer ->
            offer.quantity
        })

        // groupBy never yields an empty group, so first() cannot throw here.
        val firstOffer = sortedOffers.first()

        productList.add(
            SupplementProduct(
                offerableId,
                firstOffer.name,
                firstOffer.price,
                sortedOffers,
                mImages = ArrayList(firstOffer.images)
            )
        )
    }

    // If no outcome has an offer, the list is empty and both title and image become "".
    val title = productList.firstOrNull()?.name ?: ""
    val image = productList.firstOrNull()?.images?.firstOrNull()?.url ?: ""
    return ProductList(title, image, productList)
}
