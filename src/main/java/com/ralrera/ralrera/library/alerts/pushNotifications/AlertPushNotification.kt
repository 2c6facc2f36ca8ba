/*
 * Shows an in-app notification as an animated alert. During setup it reads an InAppNotification
 * from the launching intent under push_notification_key, fills in the title and body, then sets up
 * the tag label, the accept button and the image. Each of these hides its view when the matching
 * field is absent. All clickable views share one onClick: the root and close button call cancel,
 * while the accept button and image go through doAction, which either cancels or hands the action
 * URL back as a result.
 */
package com.ralrera.ralrera.library.alerts.pushNotifications

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.ralrera.ralrera.databinding.AlertPushNotificationBinding
import com.ralrera.ralrera.extentions.hexToColor
import com.ralrera.ralrera.library.alerts.VSAnimatedAlert
import com.ralrera.ralrera.models.InAppNotification

class AlertPushNotification : VSAnimatedAlert<AlertPushNotificationBinding>() {

    /**
     * Assigned first thing in setup and read by every init method and by doAction, so none of them
     * may run before setup.
     */
    private lateinit var notification: InAppNotification

    override val bindingInflater: (LayoutInflater) -> AlertPushNotificationBinding
        get() = AlertPushNotificationBinding::inflate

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
        initAcceptButton()
        initImageView()

        binding.alertCloseButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks reported for the card itself are ignored; the root and close button dismiss, and
        // the accept button and image run the action.
        if (v != null && v != binding.alertBackground) {
            when (v) {
                binding.root, binding.alertCloseButton -> {
                    cancel()
                }
                binding.alertAcceptButton, binding.alertImageView -> {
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

            // The match is case-sensitive: a URL ending in .gif loads as an animated GIF, while
            // one ending in .GIF takes the static path; both pass the view's current width and 0
            // as the override size.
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

    private fun initAcceptButton() {
        val acceptButton = binding.alertAcceptButton
        if (notification.actionText == null) {
            acceptButton.visibility = View.GONE
        } else {
            acceptButton.text = notification.actionText
            acceptButton.setOnClickListener(this)

            // Blank color strings are skipped, so a buttonColor of spaces leaves the layout's
            // default tint.
            notification.buttonColor?.takeIf { it.isNotBlank() }?.hexToColor()?.let {
                acceptButton.backgroundTint = it
            }
            notification.buttonTextColor?.takeIf { it.isNotBlank() }?.hexToColor()?.let {
                acceptButton.textColor = it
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
