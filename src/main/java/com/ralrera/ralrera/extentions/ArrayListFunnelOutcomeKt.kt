/*
 * Groups the offers of funnel outcomes into products, one per offerable id.
 */
package com.ralrera.ralrera.extentions

import com.ralrera.ralrera.models.FunnelOutcome
import com.ralrera.ralrera.models.ProductList
import com.ralrera.ralrera.models.SupplementProduct

fun ArrayList<FunnelOutcome>.toProductList(): ProductList {
    val products = arrayListOf<SupplementProduct>()

    // Outcomes without an offer are dropped; each product takes its name, price and images from
    // its lowest-quantity offer.
    map { it.offer }.filterNotNull().groupBy { it.offerableId }.forEach { (id, groupOffers) ->

        val offers = ArrayList(groupOffers.sortedBy { it.quantity })

        products.add(
            SupplementProduct(
                id,
                offers.first().name,
                offers.first().price,
                offers,
                mImages = ArrayList(offers.first().images)
            )
        )
    }

    // With no products, the list's name and image URL fall back to empty strings.
    return ProductList(
        products.firstOrNull()?.name ?: "",
        products.firstOrNull()?.images?.firstOrNull()?.url ?: "",
        products
    )
}
