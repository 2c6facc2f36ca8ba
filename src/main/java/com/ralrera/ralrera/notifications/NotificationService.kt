package com.ralrera.ralrera.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.ralrera.ralrera.app.VSApp

/**
 * Posts system notifications through the NotificationManager. Each post takes a new id from
 * NotificationId, so no post replaces an earlier one.
 */
object NotificationService {

    private val notificationManager: NotificationManager
        get() = VSApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels exist from Android O on; IndividualNotification posts on the channel id
     * "com.ralrera.ralrera.notifications".
     */
    fun createNotificationChannel(id: String, name: String, description: String, importance: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, name, importance)
        channel.description = description
        notificationManager.createNotificationChannel(channel)
    }

    fun sendNotification(notification: Notification) {
        notificationManager.notify(NotificationId.getId(), notification)
    }

    /**
     * Posts the children first, then the summary that groups them.
     */
    fun sendGroupNotification(group: GroupNotification) {
        group.children.forEach { sendNotification(it) }
        sendNotification(group.notification)
    }
}
