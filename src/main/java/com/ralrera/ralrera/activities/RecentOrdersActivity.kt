/*
 * Shows the user's recent orders in a vertical list, with pull to refresh and an empty-state
 * label. The controller owns the order list. The adapter is built from it once, and on each
 * updateOrders call the adapter is handed the controller's current list again. A swipe asks the
 * controller to refresh, and the controller ends the spinner through onSwipeComplete. Email
 * actions come back from the controller as a confirm alert or as a call to open the email app.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrera.ralrera.activities.interfaces.RecentOrdersView
import com.ralrera.ralrera.adapters.OrdersAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.RecentOrdersController
import com.ralrera.ralrera.databinding.ActivityRecentOrdersBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem

class RecentOrdersActivity:
    VSActivity<RecentOrdersController>(),
    RecentOrdersView,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityRecentOrdersBinding
    private lateinit var adapter: OrdersAdapter

    /**
     * Unlike the other screens, the base onCreate runs last here, after the controller, binding,
     * adapter and empty label are all set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Create controller
        createController(ControllerType.RECENT_ORDERS, this)

        // Set view
        binding = ActivityRecentOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set listeners
        binding.recentOrdersSwipeLayout.setOnRefreshListener(this)

        // Set recycler view
        adapter = OrdersAdapter(controller.orders, controller)
        binding.recentOrdersRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recentOrdersRecyclerView.adapter = adapter

        // Sets the empty label for the first list before any refresh has happened.
        handleNoOrders()
        super.onCreate(savedInstanceState)

    }

    // RecentOrdersView
    override fun onRefresh() { controller.onSwipeRefresh() }
    /**
     * Without this call the refresh spinner keeps turning after the controller finishes.
     */
    override fun onSwipeComplete() { binding.recentOrdersSwipeLayout.isRefreshing = false }

    /****************/
    /** VSActivity **/
    /****************/
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller.onResult(requestCode, resultCode, data)
    }

    /**********************/
    /** RecentOrdersView **/
    /**********************/

    override fun updateOrders() {

        // The empty label is checked again on each update, so it appears whenever a refresh
        // returns no orders.
        handleNoOrders()
        adapter.updateList(controller.orders)

    }

    override fun sendEmail(email: String, subject: String, message: String) {

        VSSystem.email(this, email, subject, message)

    }

    override fun displayEmailAlert(requestCode: Int, title: String, message: String, cancelButton: String,
                          okButton: String) {

        // The request code is handed through unchanged, so the answer to this alert can be told
        // apart from others.
        displayActionCancelAlert(requestCode, title, message, cancelButton, okButton)

    }

    private fun handleNoOrders() {

        // INVISIBLE rather than GONE keeps the label's space in the layout when orders exist.
        binding.recentOrdersNoOrders.visibility = if (controller.orders.isEmpty()) View.VISIBLE else View.INVISIBLE

    }
}
