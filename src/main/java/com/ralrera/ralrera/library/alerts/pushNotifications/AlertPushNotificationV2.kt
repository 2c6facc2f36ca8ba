/*
 * Shows an in-app notification as an animated alert that can offer either a single accept button
 * or a primary and secondary pair. Setup reads the InAppNotification from the intent extra
 * push_notification_key, fills in the title, body and tag, then chooses the button layout. A
 * notification without secondaryActionText always gets the single accept button, and one with it
 * gets the pair only when its designVersion is neither null nor 1. onClick sends the root, close
 * and secondary buttons to cancel, and the accept button, primary button and image to doAction,
 * which cancels or returns actionUrl as result data.
 */
package com.ralrera.ralrera.library.alerts.pushNotifications

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.ralrera.ralrera.databinding.AlertPushNotificationV2Binding
import com.ralrera.ralrera.extentions.hexToColor
import com.ralrera.ralrera.library.alerts.VSAnimatedAlert
import com.ralrera.ralrera.models.InAppNotification

class AlertPushNotificationV2 : VSAnimatedAlert<AlertPushNotificationV2Binding>() {

    /**
     * Assigned first thing in setup and read by every init method and by doAction, so none of them
     * may run before setup.
     */
    private lateinit var notification: InAppNotification

    override val bindingInflater: (LayoutInflater) -> AlertPushNotificationV2Binding
        get() = AlertPushNotificationV2Binding::inflate

    override fun setup() {
        // A missing extra or one of another type makes this non-null cast throw, so the alert
        // cannot set up without a notification.
        notification = intent.getSerializableExtra("push_notification_key") as InAppNotification

        root = binding.root
        alertCard = binding.alertBackground
        isCancelable = true

        binding.alertTitle.text = notification.title
        binding.alertMessage.text = notification.body

        initAlertTextView()

        // Example: secondaryActionText "Later" with designVersion 2 shows the pair, while the same
        // text with designVersion 1 falls back inside initButtonContainer to the single button.
        if (notification.secondaryActionText == null) {
            initSingleButton()
        } else {
            initButtonContainer()
        }

        initImageView()

        binding.alertCloseButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks on the card itself are ignored, and the single-button and pair layouts lead to
        // the same two outcomes.
        if (v != null && v != binding.alertBackground) {
            when (v) {
                binding.root, binding.alertCloseButton, binding.alertSecondaryButton -> {
                    cancel()
                }
                binding.alertAcceptButton, binding.alertImageView, binding.alertPrimaryButton -> {
                    doAction()
                }
            }
        }
    }

    /**
     * With no actionUrl the action only dismisses; otherwise the URL goes back to the caller under
     * result_data_key with RESULT_OK before the activity finishes.
     */
    private fun doAction() {
        if (notification.actionUrl == null) {
            cancel()
        } else {
            val intent = Intent()
            intent.putExtra("result_data_key", notification.actionUrl)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initImageView() {
        val imageView = binding.alertImageView
        val imageUrl = notification.imageUrl
        if (imageUrl == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.setOnClickListener(this)

            // The match is case-sensitive, so a URL ending in .GIF takes the static path.
            val isGif = imageUrl.endsWith(".gif")
            if (isGif) {
                Glide.with(imageView.context)
                    .asGif()
                    .load(imageUrl)
                    .override(imageView.width, 0)
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .override(imageView.width, 0)
                    .into(imageView)
            }
        }
    }

    private fun initButtonContainer() {
        val designVersion = notification.designVersion
        // For a null design version or version 1, the single accept button is set up instead and
        // the pair is not shown.
        if (designVersion == null || designVersion == 1) {
            initSingleButton()
            return
        }

        // The pair replaces the accept button, so the accept button is hidden; the primary text is
        // taken from actionText even when that is null.
        binding.alertButtonContainer.visibility = View.VISIBLE
        binding.alertAcceptButton.visibility = View.GONE

        binding.alertPrimaryButton.text = notification.actionText
        binding.alertPrimaryButton.setOnClickListener(this)

        // Unlike the first alert's accept button, blank color strings are not filtered here before
        // hexToColor.
        val buttonColor = notification.buttonColor
        if (buttonColor != null) {
            binding.alertPrimaryButton.backgroundTint = buttonColor.hexToColor()
        }

        val buttonTextColor = notification.buttonTextColor
        if (buttonTextColor != null) {
            binding.alertPrimaryButton.textColor = buttonTextColor.hexToColor()
        }

        binding.alertSecondaryButton.text = notification.secondaryActionText
        binding.alertSecondaryButton.setOnClickListener(this)

        // The secondary button takes buttonColor for its text and buttonTextColor for its tint,
        // the inverse of the primary button.
        if (buttonColor != null) {
            binding.alertSecondaryButton.textColor = buttonColor.hexToColor()
            // The secondary tint is set only when both colors exist: a null buttonColor with a set
            // buttonTextColor leaves the secondary button at its layout defaults.
            buttonTextColor?.let {
                binding.alertSecondaryButton.backgroundTint = it.hexToColor()
            }
        }
    }

    private fun initSingleButton() {
        val acceptButton = binding.alertAcceptButton
        if (notification.actionText == null) {
            acceptButton.visibility = View.GONE
        } else {
            acceptButton.text = notification.actionText
            acceptButton.setOnClickListener(this)

            // Any non-null color string, blank ones included, is passed to hexToColor.
            notification.buttonColor?.let {
                acceptButton.backgroundTint = it.hexToColor()
            }
            notification.buttonTextColor?.let {
                acceptButton.textColor = it.hexToColor()
            }
        }
    }

    private fun initAlertTextView() {
        val tag = notification.tag
        // A null, empty or whitespace-only tag hides the label; any other value is shown as is.
        if (tag.isNullOrBlank()) {
            binding.alertTagTextView.visibility = View.GONE
        } else {
            binding.alertTagTextView.text = notification.tag
        }
    }
}
