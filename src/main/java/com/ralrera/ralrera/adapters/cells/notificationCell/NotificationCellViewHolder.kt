/*
 * Fills one notification row from a UserInAppNotification: title and body from its nested
 * inAppNotification, a relative time from createdAt, an unread dot driven by viewedAt, and an
 * optional picture loaded with Glide. Null nested fields leave the matching text views empty.
 */
package com.ralrera.ralrera.adapters.cells.notificationCell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.timeAgo
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.UserInAppNotification

class NotificationCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val subject: AppCompatTextView = view.findViewById(R.id.notification_subject)
    private val body: AppCompatTextView = view.findViewById(R.id.notification_short)
    private val goLiveDate: AppCompatTextView = view.findViewById(R.id.notification_go_live_date)
    private val image: AppCompatImageView = view.findViewById(R.id.notification_image)
    private val imageContainer: CardView = view.findViewById(R.id.notification_image_card)
    private val indicator: View = view.findViewById(R.id.notification_indicator)
    /**
     * Unlike the other views, foreground and background are public, so code outside this holder
     * can reach these two layers of the row.
     */
    val foreground: ConstraintLayout = view.findViewById(R.id.notification_foreground)
    val background: ConstraintLayout = view.findViewById(R.id.notification_background)

    fun bind(notificationCard: UserInAppNotification) {
        subject.text = notificationCard.inAppNotification?.title
        body.text = notificationCard.inAppNotification?.body
        goLiveDate.text = notificationCard.createdAt?.timeAgo()
        // A non-blank viewedAt marks the notification as read and hides the dot; INVISIBLE keeps
        // the dot's space, so the text does not shift.
        if (!notificationCard.viewedAt.isNullOrBlank()) {
            indicator.visibility = View.INVISIBLE
        } else {
            indicator.visibility = View.VISIBLE
        }
        if (notificationCard.inAppNotification?.image.isNullOrBlank()) {
            imageContainer.visibility = View.INVISIBLE
        } else {
            imageContainer.visibility = View.VISIBLE
            // Glide.with(itemView) ties the request to the row's view. A null or blank image value
            // never reaches this call.
            Glide.with(itemView)
                .load(notificationCard.inAppNotification?.image)
                .diskCaching()
                .into(image)
        }
    }

}
