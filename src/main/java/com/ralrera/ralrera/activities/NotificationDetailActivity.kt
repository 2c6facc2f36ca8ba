/*
 * Shows a notification detail screen whose only wiring here is a transparent toolbar with a back
 * chevron. The controller is created at the top of onCreate, and the up arrow closes the screen
 * with a from-left transition.
 */
package com.ralrera.ralrera.activities

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.NotificationDetailView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.NotificationDetailController
import com.ralrera.ralrera.databinding.ActivityNotificationDetailBinding
import com.ralrera.ralrera.library.activities.VSActivity

class NotificationDetailActivity : VSActivity<NotificationDetailController>(),
    NotificationDetailView {
    // region - Members

    private lateinit var binding: ActivityNotificationDetailBinding

    // endregion

    //region - Initializers

    override fun onCreate(savedInstanceState: Bundle?) {
        // Create the controller
        createController(ControllerType.NOTIFICATION_DETAIL, this)

        // The binding is made before super.onCreate, but its view is only attached by
        // setContentView after it.
        binding = ActivityNotificationDetailBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupSupportBar()
    }

    //endregion

    //region - Options Item Selected

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                pop(Transition.fromLeft)
                // Returning true consumes the up press; other items go to super.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    //endregion

    //region - Setup Methods

    private fun setupSupportBar() {
        // The background is cleared before the toolbar becomes the action bar, so whatever lies
        // behind it shows through.
        binding.notificationCenterToolbar.componentActionToolbar.setBackgroundColor(
            Color.TRANSPARENT
        )
        // Setup action bar
        setSupportActionBar(binding.notificationCenterToolbar.componentActionToolbar)
        // These calls act on the toolbar installed just above, so they must follow
        // setSupportActionBar.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's own title text view is blanked, so this layout shows no text title.
        binding.notificationCenterToolbar.componentActionToolbarText.text = ""
    }

    //endregion
}
