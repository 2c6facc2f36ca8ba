/*
 * Wraps one Notification.Builder per instance, created on the app channel with the launcher icon.
 * Callers set the content, optionally add an action or a direct reply, then read notification.
 * Each read builds a fresh Notification from the builder's current state.
 */
package com.ralrera.ralrera.notifications

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.graphics.drawable.Icon
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp

open class IndividualNotification (
) {

    protected val notificationBuilder = Notification.Builder( VSApp.context, "com.ralrera.ralrera.notifications" )
    protected val icon = Icon.createWithResource( VSApp.context, R.mipmap.ic_launcher )

    val notification: Notification get() = notificationBuilder.build()

    open fun setNotificationContent( title: String, content: String ) {
        notificationBuilder
            .setContentTitle( title )
            .setContentText( content )
            .setSmallIcon( icon )

    }

    @Deprecated ("Will update later based on products needs. Should display an action item and perform action.")
    fun extendWithPendingIntent( clazz: Class <*>, requestCode: Int, actionText: String ) {
        val actionIntent = Intent( VSApp.context, clazz )
        // An immutable intent is enough here because the system only launches it.
        // FLAG_UPDATE_CURRENT reuses and updates an existing matching PendingIntent instead of
        // creating a second one.
        val actionPendingIntent = PendingIntent.getActivity(
            VSApp.context, requestCode, actionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val action = Notification.Action.Builder(
            icon, actionText, actionPendingIntent
        ).build()

        notificationBuilder
            .setContentIntent( actionPendingIntent )
            .addAction( action )
    }

    @Deprecated ("Will update later based on products needs. Should allow user input from notification and send user input to the application.")
    fun extendWithDirectReply( clazz: Class <*>, requestCode: Int, replyLabel: String, actionText: String ) {
        val remoteInput = RemoteInput.Builder( "remote_input" )
            .setLabel( replyLabel ).build()

        val actionIntent = Intent( VSApp.context, clazz )
        // The intent must be mutable so the system can add the typed reply to it. The target
        // activity reads that reply under the "remote_input" key.
        val actionPendingIntent = PendingIntent.getActivity(
            VSApp.context, requestCode, actionIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val action = Notification.Action.Builder(
            icon, actionText, actionPendingIntent
        ).addRemoteInput(remoteInput).build()


        notificationBuilder
            .setContentIntent( actionPendingIntent )
            .addAction( action )

    }

    fun setAsGroup() {
        // Uses the same group key as GroupNotification's summary, so once posted this notification
        // is bundled under that summary.
        notificationBuilder.setGroup( "ralrera_group_notification_key" )
    }

    fun setChannelId() {
        notificationBuilder.let {
            builder: Notification.Builder -> builder.setChannelId( "com.ralrera.ralrera.notifications" )
        }
    }

}
