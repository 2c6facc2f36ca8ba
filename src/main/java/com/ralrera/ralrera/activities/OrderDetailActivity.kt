/*
 * Shows an order's details as a vertical list of the controller's orders, with close and contact
 * buttons whose taps go to the ORDER_DETAIL controller. The controller calls back through
 * sendEmail and displayEmailAlert, and activity results are passed to its onResult.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.activities.interfaces.OrderDetailView
import com.ralrera.ralrera.adapters.OrdersAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.OrderDetailController
import com.ralrera.ralrera.databinding.ActivityOrderDetailBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem

class OrderDetailActivity:VSActivity<OrderDetailController>(), OrderDetailView
{
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        this.controller.onResult(requestCode, resultCode, data)
    }

    // Assigned in onCreate before any view work; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var binding:ActivityOrderDetailBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        this.createController(ControllerType.ORDER_DETAIL, this)
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set click listeners
        binding.orderDetailCloseButtonImageView.setOnClickListener(this)
        binding.orderDetailContactButton.setOnClickListener(this)

        // The list is vertical and not reversed, so the first order in the controller's list
        // appears at the top.
        binding.orderDetailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.orderDetailRecyclerView.adapter = OrdersAdapter(this.controller.orders, null)
    }

    override fun sendEmail(email: String, subject: String, message: String)
    {
        // Passes the address, subject and body to VSSystem.email unchanged.
        VSSystem.email(this, email, subject, message)
    }

    override fun displayEmailAlert(requestCode: Int, title: String, message: String, cancelButton: String, okButton: String)
    {
        // The requestCode passes through unchanged, so the controller can tell this alert's answer
        // apart from others.
        displayActionCancelAlert(requestCode, title, message, cancelButton, okButton)
    }
}
