/*
 * Builds the summary notification of a notification group by reusing IndividualNotification
 * through an inner Delegate. The Delegate's content setter also marks the notification as the
 * group summary, under the key that setAsGroup gives individual notifications.
 */
package com.ralrera.ralrera.notifications

import android.app.Notification

class GroupNotification constructor() {

    private val delegate = Delegate()
    val notification: Notification get() = delegate.notification
    val children: ArrayList < Notification > = arrayListOf()

    fun setNotificationContent( title: String, content: String ) {
        delegate.setNotificationContent( title, content )
    }

    inner class Delegate () : IndividualNotification() {

        override fun setNotificationContent( title: String, content: String ) {
            notificationBuilder
                .setContentTitle( title )
                .setContentText( content )
                .setSmallIcon( icon )
                .setGroup( "ralrera_group_notification_key" )
                .setGroupSummary( true )
        }

    }
}
