/*
 * Shows an InAppNotification as an animated alert. onCreate reads the notification from the
 * intent, picks a layout by design version, then fills the title, message, tag, action button and
 * image, hiding the parts that have no data. Every click goes through onClick. Taps on the card
 * are ignored, taps on the backdrop cancel, and the button or image run doAction. doAction opens
 * actionUrl in an external browser and dismisses, or cancels when there is no URL.
 */
package com.ralrera.ralrera.library.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.databinding.AlertPushNotificationBinding
import com.ralrera.ralrera.extentions.hexToColor
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.InAppNotification

class PushNotificationAlert : VSAnimatedAlert<AlertPushNotificationBinding>() {
    private lateinit var notification: InAppNotification

    override val bindingInflater: (LayoutInflater) -> AlertPushNotificationBinding
        get() = AlertPushNotificationBinding::inflate

    override fun setup() {}

    private lateinit var acceptButton: IconButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later step reads this field, so it must be set before the layout is chosen or any
        // view is filled.
        notification = intent.getSerializableExtra("push_notification_key") as InAppNotification
        // A designVersion of 2 picks the v2 layout; null or any other value falls back to the
        // default one.
        setContentView(getLayout(notification.designVersion))

        isCancelable = true
        root = findViewById(R.id.alert_root)
        alertCard = findViewById(R.id.alert_background)

        acceptButton = findViewById(R.id.alert_accept_button)
        // The card gets its own listener so taps inside it are consumed there and are not taken as
        // backdrop taps that cancel.
        root.setOnClickListener(this)
        alertCard.setOnClickListener(this)

        findViewById<AppCompatTextView>(R.id.alert_title)?.setText(notification.title)

        findViewById<AppCompatTextView>(R.id.alert_message)?.setText(notification.body)

        findViewById<AppCompatTextView>(R.id.alert_tag_text_view)?.let {
            // A null, empty or whitespace-only tag hides the label.
            if (notification.tag.isNullOrBlank()) {
                it.visibility = View.GONE
            } else {
                it.text = notification.tag
            }
        }

        findViewById<IconButton>(R.id.alert_accept_button)?.let {
            if (notification.actionText == null) {
                acceptButton.visibility = View.GONE
                // This returns only from the let block, so the image view is still loaded or
                // hidden without action text.
                return@let
            } else {
                acceptButton.text = notification.actionText
                acceptButton.setOnClickListener(this)
                // Both colors are hex strings converted by hexToColor; a missing one keeps the
                // layout's default.
                notification.buttonColor?.let { color ->
                    acceptButton.backgroundTint = color.hexToColor()
                }
                notification.buttonTextColor?.let { color ->
                    acceptButton.textColor = color.hexToColor()
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.alert_image_view)?.let {
            if (notification.imageUrl == null) {
                it.visibility = View.GONE
            } else {
                it.setOnClickListener(this)
                // The suffix check is case-sensitive, so "banner.GIF" is loaded through the static
                // path.
                if (notification.imageUrl!!.endsWith(".gif")) {
                    Glide
                        .with(it.context)
                        .asGif()
                        .load(notification.imageUrl!!)
                        .override(it.width, 0)
                        .into(it)
                } else {
                    Glide
                        .with(it.context)
                        .load(notification.imageUrl!!)
                        .override(it.width, 0)
                        .into(it)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps on the card itself do nothing, so only the surrounding root dismisses.
        if(v == null || v == alertCard) {
            return
        } else if(v == root) {
            cancel()
        } else if(v == acceptButton || v == findViewById<AppCompatImageView>(R.id.alert_image_view)) {
            doAction()
        }
    }

    private fun doAction() {
        // Without a URL the action behaves like a backdrop tap and just cancels.
        if (notification.actionUrl == null) {
            cancel()
        } else {
            VSSystem.launchExternalBrowser(this, notification.actionUrl!!)
            this.dismiss()
        }
    }

    /**
     * The nullable version goes straight into the when, so null falls into the else branch.
     */
    private fun getLayout(version: Int?): Int = when(version) {
            2 -> R.layout.alert_push_notification_v2
            else -> R.layout.alert_push_notification
        }
}
