/*
 * Lists the controller's notifications vertically, with dividers, swipe handling and a message for
 * when the list is empty. setupRecyclerView hands the same controller.notifications list and the
 * controller itself to the adapter and to the swipe callback, so removals happen in the
 * controller. The controller then calls back through NotificationCenterView: handleItemRemoval
 * updates the list and the empty message, and launchUrl opens a link. The controller also reads
 * notificationAdapter, which this class exposes. The toolbar's up arrow closes the screen with a
 * from-left transition.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.NotificationCenterView
import com.ralrera.ralrera.adapters.NotificationAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.animations.SwipeLeftNotificationCellAnimation
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.NotificationCenterController
import com.ralrera.ralrera.databinding.ActivityNotificationCenterBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem

class NotificationCenterActivity: VSActivity<NotificationCenterController>(),
    NotificationCenterView, AdapterClickListener {
    // region - Members

    private lateinit var binding: ActivityNotificationCenterBinding

    /**
     * Declared by NotificationCenterView so the controller can reach it. It is assigned only in
     * setupRecyclerView, and reading it earlier throws.
     */
    override lateinit var notificationAdapter: NotificationAdapter
    private lateinit var notificationLayoutManager: LinearLayoutManager
    private lateinit var itemTouchHelper: ItemTouchHelper

    // endregion

    //region - Initializers

    override fun onCreate(savedInstanceState: Bundle?) {
        // Create the controller
        createController(ControllerType.NOTIFICATION_CENTER, this)

        binding = ActivityNotificationCenterBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupSupportBar()

        setupRecyclerView()

        handleNoNotifications()
    }

    //endregion

    //region - AdapterClickListener

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // Passes the adapter click straight to the controller; item may be null.
        controller.onClick(position = position, item = item)
    }

    //endregion

    //region - Options Item Selected

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            android.R.id.home -> {
                // Returning true marks the up press as handled; other menu items fall through to
                // the default handling.
                pop(Transition.fromLeft)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    //endregion

    //region - Helper Method

    override fun launchUrl(url: String) {
        VSSystem.launchExternalBrowser(activity = this, url = url)
    }

    /**
     * Because notifyItemRemoved expects the backing list to have already lost the item, the empty
     * check reflects the list after removal. For example, removing the only notification at
     * position 0 leaves an empty list, shows the no messages label, then animates row 0 out.
     */
    override fun handleItemRemoval(position: Int) {
        if (controller.notifications.isEmpty()) {
            binding.notificationCenterNoMessages.visibility = View.VISIBLE
        }

        notificationAdapter.notifyItemRemoved(position)
    }

    //endregion

    //region - Setup Methods

    private fun setupSupportBar() {
        // Setup action bar
        setSupportActionBar(binding.notificationCenterToolbar.componentActionToolbar)
        // supportActionBar refers to the toolbar set just above, so these calls must come after
        // setSupportActionBar.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.notificationCenterToolbar.componentActionToolbarText.text =
            VSSystem.getString(R.string.menu_notifications)
    }

    private fun setupRecyclerView() {
        binding.notificationCenterRecyclerView.also {
            // Vertical and not reversed, so the first notification sits at the top.
            notificationLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            notificationAdapter =
                NotificationAdapter(
                    controller.notifications,
                    controller
                )

            itemTouchHelper =
                ItemTouchHelper(SwipeLeftNotificationCellAnimation(controller))
            // Row swipes go to the callback, which is given the controller rather than the
            // adapter.
            itemTouchHelper.attachToRecyclerView(it)


            it.layoutManager = notificationLayoutManager
            it.adapter = notificationAdapter
            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun handleNoNotifications() {
        // Covers only the list as it is at creation; emptying it later is handled in
        // handleItemRemoval.
        if (controller.notifications.isEmpty()) {
            binding.notificationCenterNoMessages.visibility = View.VISIBLE
        }
    }

    //endregion
}
