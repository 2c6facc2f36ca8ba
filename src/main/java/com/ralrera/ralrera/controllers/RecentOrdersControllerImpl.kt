/*
 * Drives a recent-orders screen. onCreate loads the saved orders from local storage into an
 * in-memory list and asks the view to redraw. A swipe refresh calls the API service with this
 * object as handler, and a successful fetch replaces that list. The view reads rows through
 * orders, which rebuilds them from the current list on every read. A tap on a row either opens the
 * email-support alert for that order or pushes a detail modal carrying the order, and result code
 * 1001 is routed back to the email delegate.
 */
package com.ralrera.ralrera.controllers

import android.content.Intent
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.OrderDetailActivity
import com.ralrera.ralrera.activities.interfaces.RecentOrdersView
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.RecentOrdersController
import com.ralrera.ralrera.extentions.allOrders
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.OrderListItem
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.EmailSupportDelegate

class RecentOrdersControllerImpl(viewParam: VSActivityView, private val apiService: APIService, private val storageService: LocalStorage): RecentOrdersController, GetOrdersHandler {
    /**
     * The constructor argument must also implement RecentOrdersView, or this cast throws
     * ClassCastException when the controller is built.
     */
    private val view: RecentOrdersView = viewParam as RecentOrdersView
    private var mOrders: ArrayList<Order> = arrayListOf()
    private val emailDelegate: EmailSupportDelegate

    init {
        // The view must also implement EmailSupportView; onClick and onResult share this one
        // delegate.
        emailDelegate = EmailSupportDelegate(view as EmailSupportDelegate.EmailSupportView)
    }

    override val orders: List<RecyclerItem> get() { return getOrdersList() }

    override fun onCreate() {
        super.onCreate()
        // Clearing before adding keeps a repeated onCreate from duplicating the stored orders.
        mOrders.clear()
        mOrders.addAll(storageService.allOrders)
        view.updateOrders()
    }

    override fun onGetOrdersSuccess(orders: ArrayList<Order>) {
        // The handler's list object is kept as is rather than copied into the existing one.
        mOrders = orders
        // The refresh indicator is ended on both success and error, so a failed fetch does not
        // leave it spinning.
        view.onSwipeComplete()
        view.updateOrders()
    }

    override fun onError(error: VSNetworkError) {
        view.onSwipeComplete()
        (view as VSView).displayInfoAlert(error.title, error.message,
            VSSystem.getString(R.string.ok_button))
    }

    override fun onSwipeRefresh() {
        apiService.getOrders(this)
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        if(item is OrderListItem) {
            if(item.wasHelpClicked) {
                emailDelegate.displayAlert(item.order.id)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("modal_date_key", item.order)
                (view as VSActivityView).pushModal(OrderDetailActivity::class.java, bundle)
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1001 is handled; any other result is ignored.
        when(requestCode) {
            1001 -> emailDelegate.onResult(requestCode, resultCode)
        }
    }

    private fun getOrdersList(): List<RecyclerItem> {
        val list = arrayListOf<RecyclerItem>()

        for((index, order) in mOrders.withIndex()) {
            // Each order becomes one row, and the third argument alternates with position: true
            // for indexes 0, 2, 4 and false for 1, 3, 5.
            list.add(
                OrderListItem(
                    order, true,
                index % 2 == 0
                )
            )
        }

        return list
    }
}
