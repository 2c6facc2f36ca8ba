/*
 * Renders one purchase offer row: bind colors the row by position parity, builds a title from the
 * quantity and a label for the offer kind, shows a total at the default price next to the offer
 * price, and toggles a checkmark for the selected offer.
 */
package com.ralrera.ralrera.adapters.cells.supplementOffer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.models.OfferListItem
import java.math.BigDecimal

class SupplementOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleTextView: AppCompatTextView = view.findViewById(R.id.supplement_offer_title_text_view)
    private val oldPriceTextView: AppCompatTextView = view.findViewById(R.id.supplement_offer_old_price_text_view)
    private val newPriceTextView: AppCompatTextView = view.findViewById(R.id.supplement_offer_new_price_text_view)
    private val checkMarkView: AppCompatImageView = view.findViewById(R.id.supplement_offer_checkmark_image_view)

    fun bind(position: Int, offerListItem: OfferListItem) {
        // Even positions get the dark color and odd ones the light, e.g. position 3 gives 3 % 2 ==
        // 1, so the light color.
        val itemBackgroundId = if (position % 2 == 0) R.color.colorSupplementsListDark else R.color.colorSupplementsListLight
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, itemBackgroundId))

        // Per-unit default price times quantity, e.g. defaultPrice 19.99 with quantity 3 gives
        // 59.97.
        val defaultPrice = offerListItem.offer.defaultPrice.multiply(BigDecimal.valueOf(offerListItem.offer.quantity.toLong()))
        // Only quantity 1 gets no suffix; 0 or 2 and more append S to the label.
        val plural = if (offerListItem.offer.quantity == 1) "" else "S"

        // Ids starting with bun_ use the bundle label; every other id uses the bottle label.
        val offerItemString = itemView.context.resources.getString(
            if (offerListItem.offer.id.startsWith("bun_")) R.string.bundle_label
            else R.string.bottle_label
        )

        titleTextView.text = "${offerListItem.offer.quantity} $offerItemString$plural"
        oldPriceTextView.text = defaultPrice.toCurrencyString(true)
        newPriceTextView.text = offerListItem.offer.price.toCurrencyString(true)

        if (offerListItem.isSelected) {
            checkMarkView.setImageResource(R.drawable.icon_checkmark)
            checkMarkView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_status_good)
        } else {
            // Both branches set image and background, so a recycled row that was selected before
            // loses its checkmark.
            checkMarkView.setImageResource(0)
            checkMarkView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_status_clear)
        }
    }
}
