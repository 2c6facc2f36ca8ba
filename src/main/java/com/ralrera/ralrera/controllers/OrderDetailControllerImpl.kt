/*
 * Holds one Order taken from a Bundle and shows it as a one-row list on the order detail screen,
 * handling the close and contact clicks. setParams must run before onClick or orders are used,
 * because mOrder is lateinit. When the bundle or order is missing, the view is popped and mOrder
 * stays unset. Activity results are passed on to the email delegate.
 */
package com.ralrera.ralrera.controllers

import android.content.Intent
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.OrderDetailView
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.controllers.interfaces.OrderDetailController
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.OrderListItem
import com.ralrera.ralrera.widgets.EmailSupportDelegate

/**
 * View Controller for the OrderDetailView.
 */
class OrderDetailControllerImpl(viewParam: VSActivityView) : OrderDetailController {

    // Model
    private lateinit var mOrder: Order

    // View
    private val view: OrderDetailView = viewParam as OrderDetailView

    // Email delegate
    private val emailDelegate = EmailSupportDelegate(view as EmailSupportDelegate.EmailSupportView)

    // region Initializers

    override fun setParams(bundle: Bundle?) {
        if (bundle == null) {
            view.pop()
            return
        }

        // The safe cast gives null for a value of any other type, so a wrong type is handled like
        // a missing order.
        val order = bundle.getSerializable("modal_date_key") as? Order

        if (order == null) {
            view.pop()
            return
        }

        mOrder = order
    }

    // endregion

    // region Click listeners

    override fun onClick(id: Int) {
        when (id) {
            R.id.order_detail_close_button_image_view -> view.pop()
            // If setParams popped without assigning mOrder, reading it here throws.
            R.id.order_detail_contact_button -> emailDelegate.displayAlert(mOrder.id)
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes are passed on; the data Intent is dropped.
        emailDelegate.onResult(requestCode, resultCode)
    }

    // endregion

    // region Accessors

    override val orders: List<RecyclerItem>
        get() = getOrderArray()

    // endregion

    // region Private methods

    private fun getOrderArray(): List<RecyclerItem> {
        // The list always has exactly one item, built from mOrder with shouldShowHelp turned off.
        return arrayListOf(OrderListItem(mOrder, true, false, shouldShowHelp = false))
    }

    // endregion

}
