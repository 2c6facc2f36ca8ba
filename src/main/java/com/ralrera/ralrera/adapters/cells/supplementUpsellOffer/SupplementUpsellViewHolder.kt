/*
 * Fills an upsell offer card with the package size, per-unit prices, discount and product image.
 * The current price is the offer price divided by quantity, and it is compared with defaultPrice
 * to get the discount. Both prices are shown as whole dollars, and the first image is loaded
 * through Glide or cleared.
 */
package com.ralrera.ralrera.adapters.cells.supplementUpsellOffer

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.Offer

class SupplementUpsellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val packageTitle: AppCompatTextView = view.findViewById(R.id.supplement_discount_card_package_title_text_view)
    private val discountPercent: AppCompatTextView = view.findViewById(R.id.supplement_discount_card_discount_percent_text_view)
    private val regularPrice: AppCompatTextView = view.findViewById(R.id.supplement_discount_card_regular_price_text_view)
    private val currentPrice: AppCompatTextView = view.findViewById(R.id.supplement_discount_card_today_price_text_view)
    private val imageView: AppCompatImageView = view.findViewById(R.id.supplement_discount_card_product_image_view)
    val upgradeButton: IconButton = view.findViewById(R.id.supplement_discount_card_upgrade_button)

    fun bind(offer: Offer) {
        packageTitle.text = itemView.context.getString(R.string.bottle_package, offer.quantity)
        val regularPriceDouble = offer.defaultPrice.toDouble()
        // The offer price is spread across the bottles. For example, a price of 90 with a quantity
        // of 3 gives a unit price of 30.
        val currentUnitPrice = offer.price.toDouble() / offer.quantity
        // Discount = (1 − unit / regular) × 100. For example, a regular price of 40 and a unit
        // price of 30 give 25, which is passed to the bottle_discount string.
        discountPercent.text = itemView.context.getString(R.string.bottle_discount, (1.0 - (currentUnitPrice / regularPriceDouble)) * 100)
        // %.0f drops the cents by rounding. For example, 29.5 becomes "$30" and 29.4 becomes
        // "$29".
        val regularPriceString = String.format("$%.0f", regularPriceDouble)
        val currentPriceString = String.format("$%.0f", currentUnitPrice)
        regularPrice.text = regularPriceString
        currentPrice.text = currentPriceString
        // This dimension is passed as the second argument of override, which Glide takes as the
        // target height, while the first argument, the width, is 0.
        val width = itemView.context.resources.getDimension(R.dimen.supplement_upsell_image_height).toInt()
        offer.images.firstOrNull()?.let { firstImage ->
            Glide.with(itemView)
                .load(firstImage.url)
                .diskCaching()
                .override(0, width)
                .into(imageView)
        } ?: Glide.with(itemView).clear(imageView)
    }
}
