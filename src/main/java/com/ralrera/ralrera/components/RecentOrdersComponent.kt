/*
 * Shows up to three recent orders in a vertical list, or a "no orders" layout when there are none,
 * under a fixed title. The layout is inflated and its views are bound once at construction. After
 * that, initialize decides which of the two views is visible and builds the adapter. Clicks on the
 * arrow and browse buttons go through this view's onClick to whichever listener was last passed to
 * setOnClickListener.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.OrdersAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.system.VSSystem

class RecentOrdersComponent : ConstraintLayout, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    companion object {
        // Upper limit on how many orders initialize hands to the adapter.
        const val MAX_ORDERS = 3
    }

    /**
     * Receives clicks from the arrow and browse buttons. Null until setOnClickListener is called,
     * and while it is null those clicks are ignored.
     */
    private var listener: OnClickListener? = null

    private val titleTextView: AppCompatTextView
    private val browseButton: IconButton
    private val noOrdersView: RelativeLayout
    private val arrowView: AppCompatImageView
    private val recyclerView: RecyclerView

    init {
        inflate(context, R.layout.component_recent_orders_view, this)

        titleTextView = findViewById(R.id.component_recent_orders_title_text_view)
        browseButton = findViewById(R.id.component_recent_orders_browse_supplements_button)
        noOrdersView = findViewById(R.id.component_recent_orders_no_orders_layout_view)
        arrowView = findViewById(R.id.component_recent_orders_arrow_button)
        recyclerView = findViewById(R.id.component_recent_orders_recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        titleTextView.text = VSSystem.getString(R.string.recent_orders)

        // Both buttons share one handler, so the forwarded view is the only way a receiver can
        // tell which button was tapped.
        arrowView.setOnClickListener(this)
        browseButton.setOnClickListener(this)
    }

    /**
     * Can be called again: each call sets the visibility of both views and, for a non-empty list,
     * replaces the adapter. An empty list leaves any earlier adapter in place, hidden behind the
     * no-orders view.
     */
    fun initialize(orders: List<RecyclerItem>, adapterClickListener: AdapterClickListener) {
        if (orders.isEmpty()) {
            noOrdersView.visibility = (View.VISIBLE)
            recyclerView.visibility = (View.GONE)
        } else {
            noOrdersView.visibility = (View.GONE)
            recyclerView.visibility = (View.VISIBLE)
            // The count is the smaller of the list size and MAX_ORDERS, so 5 orders give 3 rows
            // and 2 orders give 2. The copy into a mutable list is what the adapter receives.
            recyclerView.adapter = OrdersAdapter(
                orders.take(if (orders.size < MAX_ORDERS) orders.size else MAX_ORDERS)
                    .toMutableList(), adapterClickListener
            )
        }
    }

    override fun onClick(v: View?) {
        // Passes the clicked button through unchanged.
        listener?.onClick(v)
    }

    // Keeps the listener for clicks on the arrow and browse buttons rather than the component itself.
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
    }
}
