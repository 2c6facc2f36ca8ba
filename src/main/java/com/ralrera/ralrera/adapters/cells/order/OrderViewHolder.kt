/*
 * Renders one order row either as a summary or with its line items in a nested list, chosen by
 * shouldShowDetails after the shared fields are filled. Each mode resets the background and the
 * visibility of the nested list and order id, so a recycled holder keeps nothing from its previous
 * order.
 */
package com.ralrera.ralrera.adapters.cells.order

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.OrderItemsAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.extentions.toFormattedDate
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.OrderListItem

class OrderViewHolder(
    view: View
): RecyclerView.ViewHolder(view) {
    private val gradientView: View = view.findViewById(R.id.list_item_order_gradient_view)
    private val dateTextView: AppCompatTextView = view.findViewById(R.id.list_item_order_date_text_view)
    private val helpTextView: AppCompatTextView = view.findViewById(R.id.list_item_order_help_text_view)
    private val orderItemRecyclerView: RecyclerView = view.findViewById(R.id.list_item_order_order_items_recycler_view)
    private val totalTextView: AppCompatTextView = view.findViewById(R.id.list_item_order_total_title_text_view)
    private val priceTextView: AppCompatTextView = view.findViewById(R.id.list_item_order_total_price_text_view)
    private val orderIdTextView: AppCompatTextView = view.findViewById(R.id.list_item_order_id_text_view)


    /**
     * Installs one closure on both the row and the help label; the caller tells them apart by the
     * clicked view's id.
     */
    fun setOnClickListener(closure: (View) -> Unit) {
        itemView.setOnClickListener(closure)
        helpTextView.setOnClickListener(closure)
    }

    fun bind(position: Int, listItem: OrderListItem, clickListener: AdapterClickListener?) {
        // Parses the stored timestamp with the first pattern and renders only the month name, day
        // and year.
        dateTextView.text = listItem.order.createdAt.toFormattedDate("yyyy-MM-dd HH:mm:ss","MMMM dd, yyyy")
        priceTextView.text = listItem.order.amount.toCurrencyString(true)

        gradientView.visibility = when {
            listItem.shouldShowOverlay -> View.VISIBLE
            else -> View.GONE
        }

        helpTextView.visibility = when {
            listItem.shouldShowHelp -> View.VISIBLE
            else -> View.GONE
        }

        // Nested rows report clicks through this wrapper, which replaces whatever item they pass
        // (OrderItemCell passes null) with this order's list item but keeps the nested row's
        // position.
        val passThroughListener = object: AdapterClickListener {
            override fun onClick(position: Int, item: AdapterClickItem?) {
                clickListener?.onClick(position, (listItem as AdapterClickItem))
            }
        }

        when {
            listItem.shouldShowDetails -> bindWithDetails(listItem.order, passThroughListener)
            else -> bindNoDetails(position, listItem.order)
        }
    }

    private fun bindWithDetails(order: Order, clickListener: AdapterClickListener) {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorTransparent))
        orderItemRecyclerView.visibility = View.VISIBLE
        orderIdTextView.visibility = View.VISIBLE
        orderItemRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

        orderItemRecyclerView.adapter = OrderItemsAdapter(order.items.toMutableList(), clickListener)

        // replace drops every occurrence, not only a leading one, so or_123 becomes 123; gp_ is
        // stripped the same way before formatting.
        val orderId = order.id.replace("or_", "")
        orderIdTextView.text = String.format(VSSystem.getString(R.string.order_id_format), orderId.replace("gp_", ""))
        totalTextView.text = VSSystem.getString(R.string.order_total_title)
    }

    private fun bindNoDetails(position: Int, order: Order) {
        // Summary rows alternate colours by adapter position: even positions get the dark shade,
        // odd ones stay transparent.
        val backgroundColor = when {
            position % 2 == 0 -> R.color.colorRecentOrderListDark
            else -> R.color.colorTransparent
        }
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, backgroundColor))
        orderItemRecyclerView.visibility = View.GONE
        orderIdTextView.visibility = View.GONE
        // Tax lines are not counted, so an order with three items of which one has itemableType
        // taxes shows a count of 2.
        val items = order.items.filter{ it.itemableType != "taxes"}.size

        val titleFormat = VSSystem.getString(
            when {
                // Only a count of exactly one uses the singular format; zero and larger counts use
                // the plural one.
                items == 1 -> R.string.orders_item_format_single
                else -> R.string.orders_item_format_plural
        })
        totalTextView.text = titleFormat.format(items)
    }
}
