/*
 * Fills a line-item row with its description and quantity, its price or an included label, and a
 * background that alternates by position.
 */
package com.ralrera.ralrera.adapters.cells.orderItem

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.models.OrderItem

class OrderItemViewHolder(
    view: View
): RecyclerView.ViewHolder(view) {
    private val titleTextView: AppCompatTextView =
        view.findViewById(R.id.list_item_order_total_title_text_view)
    private val priceTextView: AppCompatTextView =
        view.findViewById(R.id.list_item_order_item_total_price_text_view)

    fun bind(position: Int, orderItem: OrderItem) {
        // A description Coffee with quantity 2 shows as Coffee x 2.
        val title = "${orderItem.description} x ${orderItem.quantity}"
        titleTextView.text = title
        priceTextView.text = when {
            // BigDecimal equality also compares scale. The sign is checked instead, so an amount
            // of 0.00 counts as zero and shows the included label like any other zero.
            orderItem.amount.signum() == 0 -> itemView.context.getString(R.string.included_label)
            else -> orderItem.amount.toCurrencyString(true)
        }
        // The position is the row's index in the nested list, so even rows are dark and odd rows
        // transparent within each order.
        val backgroundColor = when {
            position % 2 == 0 -> R.color.colorRecentOrderListDark
            else -> R.color.colorTransparent
        }
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, backgroundColor))
    }
}
